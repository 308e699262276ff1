package com.library.api.response.base.medications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayMedication {
	
	@SerializedName("care_time")
	@Expose
	public String careTime;
	@SerializedName("taken_id")
	@Expose
	public long takenId;
	/**
	 * Stays null when the list key is absent, so callers must check before iterating.
	 */
	@SerializedName("list")
	@Expose
	public List<TodayMedicationList> list = null;
	
	/**
	 * @return The careTime
	 */
	public String getCareTime() {
		return careTime;
	}
	
	/**
	 * @return The list
	 */
	public List<TodayMedicationList> getList() {
		// Returns the stored list itself; changes made through it alter this object.
		return list;
	}
	
	/**
	 * @return The takenId
	 */
	public long getTakenId() {
		return takenId;
	}
	
	/**
	 * @param careTime The care_time
	 */
	public void setCareTime(String careTime) {
		this.careTime = careTime;
	}
	
	/**
	 * @param list The list
	 */
	public void setList(List<TodayMedicationList> list) {
		this.list = list;
	}
	
	/**
	 * @param takenId The taken_id
	 */
	public void setTakenId(long takenId) {
		this.takenId = takenId;
	}
	
}
