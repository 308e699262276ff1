package com.pelrifen.model;

import com.p_v.flexiblecalendar.entity.Event;

/**
 * A calendar day marker in a colour resource; the label the caller passes is not shown.
 */
public class CustomEvent implements Event {

    private final int color;

    public CustomEvent(int color, String text) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
