package com.pelrifen.model;

/**
 * Steps of one day (or one week): short day name, percent of the goal, step count and the date
 * label ("MMM dd, yyyy", or two such dates joined by "-" for a week).
 */
public class StepProgressModel {

    private String day;
    private int progress;
    private int step_value;
    private String measure_date;

    public StepProgressModel(String day, int progress, int stepValue, String measureDate) {
        this.day = day;
        this.progress = progress;
        this.step_value = stepValue;
        this.measure_date = measureDate;
    }

    public StepProgressModel(String day, int progress, int stepValue) {
        this(day, progress, stepValue, null);
    }

    public StepProgressModel(int progress, int stepValue, String measureDate) {
        this(null, progress, stepValue, measureDate);
    }

    public String getDay() {
        return day;
    }

    public int getProgress() {
        return progress;
    }

    public int getStep_value() {
        return step_value;
    }

    public void setStep_value(int step_value) {
        this.step_value = step_value;
    }

    public String getMeasure_date() {
        return measure_date;
    }

    public void setMeasure_date(String measure_date) {
        this.measure_date = measure_date;
    }
}
