/*
 * Gson data holder for one entry of the array that MedicationListResponse carries, mapping five
 * snake_case JSON keys onto String fields. Getters and setters only read or write the matching
 * public field, and nothing is parsed, so a missing key simply leaves null.
 */
package com.library.api.response.base.medications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicationList {
    @SerializedName("care_time")
    @Expose
    public String careTime;
    @SerializedName("medication_date")
    @Expose
    public String medicationDate;
    @SerializedName("medication_name")
    @Expose
    public String medicationName;
    /**
     * Kept as one String even though the key name is plural; any splitting into separate ids is
     * left to callers.
     */
    @SerializedName("medication_sch_ids")
    @Expose
    public String medicationSchIds;
    @SerializedName("medication_time")
    @Expose
    public String medicationTime;
    
    public String getCareTime() {
        return careTime;
    }
    
    public String getMedicationDate() {
        return medicationDate;
    }
    
    public String getMedicationName() {
        return medicationName;
    }
    
    public String getMedicationSchIds() {
        return medicationSchIds;
    }
    
    public String getMedicationTime() {
        return medicationTime;
    }
    
    public void setCareTime(String careTime) {
        this.careTime = careTime;
    }
    
    public void setMedicationDate(String medicationDate) {
        this.medicationDate = medicationDate;
    }
    
    public void setMedicationName(String medicationName) {
        this.medicationName = medicationName;
    }
    
    public void setMedicationSchIds(String medicationSchIds) {
        this.medicationSchIds = medicationSchIds;
    }
    
    public void setMedicationTime(String medicationTime) {
        this.medicationTime = medicationTime;
    }
}
