// Stand-in for FlexibleCalendar's Event: a marker on a calendar day, drawn in a colour.
package com.p_v.flexiblecalendar.entity;

public interface Event {
    /** The marker's colour resource id. */
    int getColor();
}
