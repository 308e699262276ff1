/*
 * Bundles a consent type with project, registration and resource ids into a Gson JSON body under
 * the keys consent_type, project_id, registration_id and resource_id.
 */
package com.library.api.request.base.module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleConsentReadRequest {

    @SerializedName("consent_type")
    @Expose
    public String consentType;
    /**
     * The three ids are primitive longs, so any that are never set are written as 0, while a null
     * consent_type is left out by default Gson.
     */
    @SerializedName("project_id")
    @Expose
    public long projectId;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    @SerializedName("resource_id")
    @Expose
    public long resourceId;

    public String getConsentType() {
        return consentType;
    }

    public long getProjectId() {
        return projectId;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setConsentType(String consentType) {
        this.consentType = consentType;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }
}
