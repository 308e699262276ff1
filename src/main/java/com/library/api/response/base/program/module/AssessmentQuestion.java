/*
 * Carries one assessment question parsed from JSON, with its type, unit, mandatory flag and a
 * nested list of Answer options, and moves it through a Parcel. writeToParcel emits a long, four
 * strings, two flag bytes and the answer list. The Parcel constructor reads the same sequence
 * back, and CREATOR exposes that constructor to Android. The nested list relies on Answer being
 * Parcelable itself.
 */
package com.library.api.response.base.program.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AssessmentQuestion implements Parcelable {

    @SerializedName("assessment_result_id")
    @Expose
    public long assessmentResultId;
    @SerializedName("question_text")
    @Expose
    public String questionText;
    @SerializedName("question_type")
    @Expose
    public String questionType;
    @SerializedName("answer_value")
    @Expose
    public String answerValue;
    @SerializedName("measure_unit")
    @Expose
    public String measureUnit;
    @SerializedName("detail_text")
    @Expose
    public boolean detailText;
    @SerializedName("mandatory")
    @Expose
    public boolean mandatory;
    /**
     * Stays null until Gson fills it or setAnswers runs.
     */
    @SerializedName("answers")
    @Expose
    public List<Answer> answers = null;

    public AssessmentQuestion() {
    }

    public AssessmentQuestion(Parcel in) {
        assessmentResultId = in.readLong();
        questionText = in.readString();
        questionType = in.readString();
        answerValue = in.readString();
        measureUnit = in.readString();
        // Flags travel as single bytes, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        detailText = in.readByte() != 0;
        mandatory = in.readByte() != 0;
        // readList appends into the list it is given, so a fresh ArrayList is needed here. When
        // the written list was null its count is -1, nothing is appended, and answers comes back
        // empty rather than null.
        answers = new ArrayList<>();
        // Answer's class loader lets the Parcel find Answer's CREATOR for each element, using the
        // class name that writeList stored with it.
        in.readList(answers, Answer.class.getClassLoader());
    }

    public static final Creator<AssessmentQuestion> CREATOR = new Creator<AssessmentQuestion>() {
        @Override
        public AssessmentQuestion createFromParcel(Parcel in) {
            return new AssessmentQuestion(in);
        }

        @Override
        public AssessmentQuestion[] newArray(int size) {
            return new AssessmentQuestion[size];
        }
    };

    public String getAnswerValue() {
        return answerValue;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public long getAssessmentResultId() {
        return assessmentResultId;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public boolean isDetailText() {
        return detailText;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public void setAssessmentResultId(long assessmentResultId) {
        this.assessmentResultId = assessmentResultId;
    }

    public void setDetailText(boolean detailText) {
        this.detailText = detailText;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(assessmentResultId);
        dest.writeString(questionText);
        dest.writeString(questionType);
        dest.writeString(answerValue);
        dest.writeString(measureUnit);
        dest.writeByte((byte) (detailText ? 1 : 0));
        dest.writeByte((byte) (mandatory ? 1 : 0));
        // writeList stores each Answer through writeValue, tagging it with its class name so that
        // readList can rebuild it.
        dest.writeList(answers);
    }
}
