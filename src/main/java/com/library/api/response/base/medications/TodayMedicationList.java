package com.library.api.response.base.medications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodayMedicationList {
	@SerializedName("care_time")
	@Expose
	public String careTime;
	@SerializedName("direction")
	@Expose
	public String direction;
	@SerializedName("medication_name")
	@Expose
	public String medicationName;
	/**
	 * Primitive long: stays 0 when the key is missing or null.
	 */
	@SerializedName("medication_sch_id")
	@Expose
	public long medicationSchId;
	/**
	 * Has neither SerializedName nor Expose: a Gson set to require Expose skips it, otherwise it
	 * maps to the key medication_view_type. It defaults to 0.
	 */
	public int medication_view_type;
	/**
	 * Same 0 default as medicationSchId when taken_id is absent.
	 */
	@SerializedName("taken_id")
	@Expose
	public long takenId;
	
	/**
	 * @return The careTime
	 */
	public String getCareTime() {
		return careTime;
	}
	
	/**
	 * @return The direction
	 */
	public String getDirection() {
		return direction;
	}
	
	/**
	 * @return The medicationName
	 */
	public String getMedicationName() {
		return medicationName;
	}
	
	/**
	 * @return The medicationSchId
	 */
	public long getMedicationSchId() {
		return medicationSchId;
	}
	
	public int getMedication_view_type() {
		return medication_view_type;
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
	 * @param direction The direction
	 */
	public void setDirection(String direction) {
		this.direction = direction;
	}
	
	/**
	 * @param medicationName The medication_name
	 */
	public void setMedicationName(String medicationName) {
		this.medicationName = medicationName;
	}
	
	/**
	 * @param medicationSchId The medication_sch_id
	 */
	public void setMedicationSchId(long medicationSchId) {
		this.medicationSchId = medicationSchId;
	}
	
	public void setMedication_view_type(int medication_view_type) {
		this.medication_view_type = medication_view_type;
	}
	
	/**
	 * @param takenId The taken_id
	 */
	public void setTakenId(long takenId) {
		this.takenId = takenId;
	}
	
}
