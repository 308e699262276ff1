/*
 * Models one answer option from the JSON keys answer_id, answer_text, answer_score and
 * answer_number. It flattens into a Parcel so that lists of answers can be carried inside an
 * AssessmentQuestion. The Parcel constructor, used by CREATOR, reads the values back in exactly
 * the order writeToParcel writes them.
 */
package com.library.api.response.base.program.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Answer implements Parcelable {

    @SerializedName("answer_id")
    @Expose
    public long answerId;
    @SerializedName("answer_text")
    @Expose
    public String answerText;
    /**
     * Score and number arrive as strings, so a caller must parse them before doing any arithmetic.
     */
    @SerializedName("answer_score")
    @Expose
    public String answerScore;
    @SerializedName("answer_number")
    @Expose
    public String answerNumber;

    public Answer() {
    }

    /**
     * The order is id, text, score, number, mirroring writeToParcel. Reordering only one side
     * assigns the strings to the wrong fields without raising any error.
     */
    public Answer(Parcel in) {
        answerId = in.readLong();
        answerText = in.readString();
        answerScore = in.readString();
        answerNumber = in.readString();
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public long getAnswerId() {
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

    public void setAnswerId(long answerId) {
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

    /**
     * Only answerText is shown; id, score and number are left out of the string.
     */
    @Override
    public String toString() {
        return "Answer{" +
                "answerText='" + answerText + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(answerId);
        dest.writeString(answerText);
        dest.writeString(answerScore);
        dest.writeString(answerNumber);
    }
}
