/*
 * Holds one answer within an assessment result as a Gson JSON body: the answer's id, number, score
 * and text, free notes, and the ids of the result and registration. Gson writes each public field
 * under its annotated key and ignores the accessors, which only let Java callers fill or read the
 * fields.
 */
package com.library.api.request.base.module;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SetAssessmentAnswerRequest {
    /**
     * The answer id, number and score are strings, so Gson sends them as quoted JSON strings even
     * when they hold digits; no parsing or range check happens here.
     */
    @SerializedName("answer_id")
    @Expose
    public String answerId;
    @SerializedName("answer_number")
    @Expose
    public String answerNumber;
    @SerializedName("answer_score")
    @Expose
    public String answerScore;
    @SerializedName("answer_text")
    @Expose
    public String answerText;
    /**
     * assessment_result_id and registration_id are primitive longs, sent as 0 if never set,
     * whereas null strings such as notes are dropped by default Gson.
     */
    @SerializedName("assessment_result_id")
    @Expose
    public long assessmentResultId;
    @SerializedName("notes")
    @Expose
    public String notes;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerNumber() {
        return answerNumber;
    }

    public String getAnswerScore() {
        return answerScore;
    }

    public String getAnswerText() {
        return answerText;
    }

    public long getAssessmentResultId() {
        return assessmentResultId;
    }

    public String getNotes() {
        return notes;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswerNumber(String answerNumber) {
        this.answerNumber = answerNumber;
    }

    public void setAnswerScore(String answerScore) {
        this.answerScore = answerScore;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setAssessmentResultId(long assessmentResultId) {
        this.assessmentResultId = assessmentResultId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

}
