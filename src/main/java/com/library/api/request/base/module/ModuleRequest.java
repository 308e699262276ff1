/*
 * Selects a program for a registration as a Gson JSON body with numeric Program_id and
 * registration_id. The capitalised key is sent exactly as written, and ids that are never set are
 * sent as 0.
 */
package com.library.api.request.base.module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleRequest {
    @SerializedName("Program_id")
    @Expose
    public long programId;

    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    public long getProgramId() {
        return programId;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }
}
