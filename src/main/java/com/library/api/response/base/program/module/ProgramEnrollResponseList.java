/*
 * Holds an assessment's id, its intro and finish texts and its ordered AssessmentQuestion list as
 * returned in JSON, and parcels them together. Fields are written and read as intro text, finish
 * text, id and then the typed question list, which differs from the declaration order.
 */
package com.library.api.response.base.program.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramEnrollResponseList implements Parcelable {

    @SerializedName("assessment_id")
    @Expose
    public long assessmentId;
    @SerializedName("intro_text")
    @Expose
    public String introText;
    @SerializedName("finish_text")
    @Expose
    public String finishText;
    /**
     * Null until Gson fills it or a setter runs; the question order from JSON is kept.
     */
    @SerializedName("assessment_questions")
    @Expose
    public List<AssessmentQuestion> assessmentQuestions = null;

    public ProgramEnrollResponseList() {
    }

    /**
     * The read sequence follows writeToParcel rather than the field declarations, so both methods
     * must change together.
     */
    public ProgramEnrollResponseList(Parcel in) {
        introText = in.readString();
        finishText = in.readString();
        assessmentId = in.readLong();
        // createTypedArrayList builds each question through AssessmentQuestion.CREATOR without
        // reading class names. A null list, written as count -1, comes back as null.
        assessmentQuestions = in.createTypedArrayList(AssessmentQuestion.CREATOR);
    }

    public static final Creator<ProgramEnrollResponseList> CREATOR = new Creator<ProgramEnrollResponseList>() {
        @Override
        public ProgramEnrollResponseList createFromParcel(Parcel in) {
            return new ProgramEnrollResponseList(in);
        }

        @Override
        public ProgramEnrollResponseList[] newArray(int size) {
            return new ProgramEnrollResponseList[size];
        }
    };

    public long getAssessmentId() {
        return assessmentId;
    }

    public List<AssessmentQuestion> getAssessmentQuestions() {
        return assessmentQuestions;
    }

    public String getFinishText() {
        return finishText;
    }

    public String getIntroText() {
        return introText;
    }

    public void setAssessmentId(long assessmentId) {
        this.assessmentId = assessmentId;
    }

    public void setAssessmentQuestions(List<AssessmentQuestion> assessmentQuestions) {
        this.assessmentQuestions = assessmentQuestions;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public void setIntroText(String introText) {
        this.introText = introText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(introText);
        dest.writeString(finishText);
        dest.writeLong(assessmentId);
        // writeTypedList leaves out per-element class names, so reading must use the matching
        // CREATOR, as the constructor does.
        dest.writeTypedList(assessmentQuestions);
    }
}
