package com.pelrifen.model;

import com.p_v.flexiblecalendar.entity.Event;

/**
 * A calendar day marker: a colour resource and a short label.
 */
public class CustomEvent implements Event {

    private final int color;
    private final String text;

    public CustomEvent(int color, String text) {
        this.color = color;
        this.text = text;
    }

    @Override
    public int getColor() {
        return color;
    }
}
