package com.pelrifen.model;

/**
 * One measure tile: title, its colour as "#RRGGBB", the last added date ("" when never) and an
 * image (a drawable id).
 */
public class MeasureModel {

    private String title;
    private String titleTextColor;
    private String date;
    private int image;

    public MeasureModel(String title, String titleTextColor, String date, int image) {
        this.title = title;
        this.titleTextColor = titleTextColor;
        this.date = date;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getDate() {
        return date;
    }

    public int getImage() {
        return image;
    }
}
