package com.library.api.response.base.measures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification schedule as sent by the server. Gson fills fields by their SerializedName keys;
 * Expose matters only if the Gson instance excludes unannotated fields.
 */
public class MeasureNotification {
	@SerializedName("freq_annualdate")
	@Expose
	public String freqAnnualdate;
	/**
	 * Primitive long: a missing or null key leaves 0, so 0 cannot be told apart from absent.
	 * Quoted numbers still parse; other text makes Gson throw.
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
	 * Each weekday is a separate raw string; nothing here ties them to frequency.
	 */
	@SerializedName("fri")
	@Expose
	public String fri;
	/**
	 * Dates stay as text; the order of from_date and to_date is not checked.
	 */
	@SerializedName("from_date")
	@Expose
	public String fromDate;
	@SerializedName("measure_name")
	@Expose
	public String measureName;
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
	/**
	 * Kept as one raw string; any list of times inside it is not split here.
	 */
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
	
	/**
	 * @return The freqAnnualdate
	 */
	public String getFreqAnnualdate() {
		return freqAnnualdate;
	}
	
	/**
	 * @return The freqMonthlydate
	 */
	public long getFreqMonthlydate() {
		return freqMonthlydate;
	}
	
	/**
	 * @return The freqXdays
	 */
	public long getFreqXdays() {
		return freqXdays;
	}
	
	/**
	 * @return The frequency
	 */
	public String getFrequency() {
		return frequency;
	}
	
	/**
	 * @return The fri
	 */
	public String getFri() {
		return fri;
	}
	
	/**
	 * @return The fromDate
	 */
	public String getFromDate() {
		return fromDate;
	}
	
	/**
	 * @return The measureName
	 */
	public String getMeasureName() {
		return measureName;
	}
	
	/**
	 * @return The mon
	 */
	public String getMon() {
		return mon;
	}
	
	/**
	 * @return The sat
	 */
	public String getSat() {
		return sat;
	}
	
	/**
	 * @return The sun
	 */
	public String getSun() {
		return sun;
	}
	
	/**
	 * @return The thu
	 */
	public String getThu() {
		return thu;
	}
	
	/**
	 * @return The times
	 */
	public String getTimes() {
		return times;
	}
	
	/**
	 * @return The toDate
	 */
	public String getToDate() {
		return toDate;
	}
	
	/**
	 * @return The tue
	 */
	public String getTue() {
		return tue;
	}
	
	/**
	 * @return The wed
	 */
	public String getWed() {
		return wed;
	}
	
	/**
	 * @param freqAnnualdate The freq_annualdate
	 */
	public void setFreqAnnualdate(String freqAnnualdate) {
		this.freqAnnualdate = freqAnnualdate;
	}
	
	/**
	 * @param freqMonthlydate The freq_monthlydate
	 */
	public void setFreqMonthlydate(long freqMonthlydate) {
		// Setters store values as given, with no range or null checks.
		this.freqMonthlydate = freqMonthlydate;
	}
	
	/**
	 * @param freqXdays The freq_xdays
	 */
	public void setFreqXdays(long freqXdays) {
		this.freqXdays = freqXdays;
	}
	
	/**
	 * @param frequency The frequency
	 */
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
	
	/**
	 * @param fri The fri
	 */
	public void setFri(String fri) {
		this.fri = fri;
	}
	
	/**
	 * @param fromDate The from_date
	 */
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}
	
	/**
	 * @param measureName The measure_name
	 */
	public void setMeasureName(String measureName) {
		this.measureName = measureName;
	}
	
	/**
	 * @param mon The mon
	 */
	public void setMon(String mon) {
		this.mon = mon;
	}
	
	/**
	 * @param sat The sat
	 */
	public void setSat(String sat) {
		this.sat = sat;
	}
	
	/**
	 * @param sun The sun
	 */
	public void setSun(String sun) {
		this.sun = sun;
	}
	
	/**
	 * @param thu The thu
	 */
	public void setThu(String thu) {
		this.thu = thu;
	}
	
	/**
	 * @param times The times
	 */
	public void setTimes(String times) {
		this.times = times;
	}
	
	/**
	 * @param toDate The to_date
	 */
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
	
	/**
	 * @param tue The tue
	 */
	public void setTue(String tue) {
		this.tue = tue;
	}
	
	/**
	 * @param wed The wed
	 */
	public void setWed(String wed) {
		this.wed = wed;
	}
	
}
