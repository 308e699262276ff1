package com.pelrifen.model;

/**
 * One distinct available date of the booking calendar.
 */
public class MultipleCalendarEvent {

    private String date;

    public void setDate(String date) {
        this.date = date;
    }
}
