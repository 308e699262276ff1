/*
 * Names an assessment and a registration for an analysis lookup. Gson writes both as JSON numbers
 * under assessment_id and registration_id, and either one that is never set is sent as 0.
 */
package com.library.api.request.base.module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAssessmentAnalysisRequest {

    @SerializedName("assessment_id")
    @Expose
    public long assessmentId;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    public long getAssessmentId() {
        return assessmentId;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setAssessmentId(long assessmentId) {
        this.assessmentId = assessmentId;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }
}
