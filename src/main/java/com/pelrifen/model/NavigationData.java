/*
 * Mutable holder of one navigation drawer row's title and icon resource id, filled through setters
 * after construction.
 */
package com.pelrifen.model;

/**
 * One drawer row: its title and icon.
 */
public class NavigationData {

    private String name;
    private int drawableId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
