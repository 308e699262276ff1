/*
 * Holds medication schedule entries for a registration as a Gson JSON body with the keys
 * med_sch_ids, registration_id and is_delete.
 */
package com.library.api.request.base.medication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicationTakenRequest {

    @SerializedName("med_sch_ids")
    @Expose
    public String medSchIds;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * This is false unless it is set. Gson takes the JSON key from the annotation, so the getter
     * name isIsDelete has no effect on the output.
     */
    @SerializedName("is_delete")
    @Expose
    public boolean isDelete;

    public String getMedSchIds() {
        return medSchIds;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setMedSchIds(String medSchIds) {
        this.medSchIds = medSchIds;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }
}
