/*
 * Gson data holder that GetMeasuresResponse carries, with one date value under each of the
 * sleep_date, step_date and weight_date keys. Each value is kept as the raw JSON string without
 * parsing, and its getter and setter pass it through unchanged.
 */
package com.library.api.response.base.measures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeasureDataAddedDate {
    
    /**
     * A key missing from the JSON leaves its field null.
     */
    @SerializedName("sleep_date")
    @Expose
    public String sleepDate;
    @SerializedName("step_date")
    @Expose
    public String stepDate;
    @SerializedName("weight_date")
    @Expose
    public String weightDate;
    
    public String getSleepDate() {
        return sleepDate;
    }
    
    public String getStepDate() {
        return stepDate;
    }
    
    public String getWeightDate() {
        return weightDate;
    }
    
    public void setSleepDate(String sleepDate) {
        this.sleepDate = sleepDate;
    }
    
    public void setStepDate(String stepDate) {
        this.stepDate = stepDate;
    }
    
    public void setWeightDate(String weightDate) {
        this.weightDate = weightDate;
    }
}
