/*
 * Holds one assessment in a care plan: its title text, a date kept as an unparsed string, and a
 * list of question/answer pairs.
 */
package com.library.api.response.base.careplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Assessment {

    @SerializedName("assessment")
    @Expose
    public String assessment;
    @SerializedName("date")
    @Expose
    public String date;
    /**
     * Stays null when the JSON omits qa.
     */
    @SerializedName("qa")
    @Expose
    public List<Qa> qa = null;

    public String getAssessment() {
        return assessment;
    }

    public String getDate() {
        return date;
    }

    public List<Qa> getQa() {
        return qa;
    }
}
