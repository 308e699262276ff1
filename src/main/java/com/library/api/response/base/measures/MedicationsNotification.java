/*
 * Gson data holder for one medication reminder entry in the array that
 * GetMedicationsNotificationListResponse carries. Each field is filled from the snake_case JSON
 * key named on it. Every getter and setter only reads or writes that one public field, so values
 * arrive exactly as the server sent them, with no parsing or checking. Dates, weekday values and
 * times stay Strings; only the two freq_ counts are typed long.
 */
package com.library.api.response.base.measures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicationsNotification {
    @SerializedName("direction")
    @Expose
    public String direction;
    @SerializedName("freq_annualdate")
    @Expose
    public String freqAnnualdate;
    /**
     * This is a primitive long, so when freq_monthlydate is missing or null in the JSON, Gson
     * leaves the field at 0. A stored 0 therefore cannot be told apart from an absent value;
     * freq_xdays behaves the same way.
     */
    @SerializedName("freq_monthlydate")
    @Expose
    public long freqMonthlydate;
    @SerializedName("freq_xdays")
    @Expose
    public long freqXdays;
    @SerializedName("frequency")
    @Expose
    public String frequency;
    /**
     * Each weekday key, mon through sun, gets its own String field, and the code puts no rule on
     * their content.
     */
    @SerializedName("fri")
    @Expose
    public String fri;
    /**
     * from_date and to_date are kept as raw strings with no format check, so any ordering or range
     * logic lies with callers.
     */
    @SerializedName("from_date")
    @Expose
    public String fromDate;
    @SerializedName("medication_name")
    @Expose
    public String medicationName;
    @SerializedName("mon")
    @Expose
    public String mon;
    @SerializedName("sat")
    @Expose
    public String sat;
    @SerializedName("sun")
    @Expose
    public String sun;
    @SerializedName("thu")
    @Expose
    public String thu;
    @SerializedName("times")
    @Expose
    public String times;
    @SerializedName("to_date")
    @Expose
    public String toDate;
    @SerializedName("tue")
    @Expose
    public String tue;
    @SerializedName("wed")
    @Expose
    public String wed;
    
    public String getDirection() {
        return direction;
    }
    
    public String getFreqAnnualdate() {
        return freqAnnualdate;
    }
    
    public long getFreqMonthlydate() {
        return freqMonthlydate;
    }
    
    public long getFreqXdays() {
        return freqXdays;
    }
    
    public String getFrequency() {
        return frequency;
    }
    
    public String getFri() {
        return fri;
    }
    
    public String getFromDate() {
        return fromDate;
    }
    
    public String getMedicationName() {
        return medicationName;
    }
    
    public String getMon() {
        return mon;
    }
    
    public String getSat() {
        return sat;
    }
    
    public String getSun() {
        return sun;
    }
    
    public String getThu() {
        return thu;
    }
    
    public String getTimes() {
        return times;
    }
    
    public String getToDate() {
        return toDate;
    }
    
    public String getTue() {
        return tue;
    }
    
    public String getWed() {
        return wed;
    }
    
    public void setDirection(String direction) {
        this.direction = direction;
    }
    
    public void setFreqAnnualdate(String freqAnnualdate) {
        this.freqAnnualdate = freqAnnualdate;
    }
    
    public void setFreqMonthlydate(long freqMonthlydate) {
        this.freqMonthlydate = freqMonthlydate;
    }
    
    public void setFreqXdays(long freqXdays) {
        this.freqXdays = freqXdays;
    }
    
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
    
    public void setFri(String fri) {
        this.fri = fri;
    }
    
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }
    
    public void setMedicationName(String medicationName) {
        this.medicationName = medicationName;
    }
    
    public void setMon(String mon) {
        this.mon = mon;
    }
    
    public void setSat(String sat) {
        this.sat = sat;
    }
    
    public void setSun(String sun) {
        this.sun = sun;
    }
    
    public void setThu(String thu) {
        this.thu = thu;
    }
    
    public void setTimes(String times) {
        this.times = times;
    }
    
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
    
    public void setTue(String tue) {
        this.tue = tue;
    }
    
    public void setWed(String wed) {
        this.wed = wed;
    }
}
