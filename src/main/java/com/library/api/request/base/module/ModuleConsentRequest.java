/*
 * Identifies a module within a program for a registration, written by Gson with the keys
 * module_id, Program_id and registration_id.
 */
package com.library.api.request.base.module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleConsentRequest {
    @SerializedName("module_id")
    @Expose
    public long moduleId;
    /**
     * The key is written with a capital P exactly as the annotation gives it. JSON keys are
     * case-sensitive, and the field name programId does not change the key.
     */
    @SerializedName("Program_id")
    @Expose
    public long programId;

    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    public long getModuleId() {
        return moduleId;
    }

    public long getProgramId() {
        return programId;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }
}
