/*
 * Holds the full content of one care plan as Gson reads it: two text fields plus six lists of
 * nested records, each returned as-is through a plain getter.
 */
package com.library.api.response.base.careplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarePlanDetail {

    @SerializedName("primary_needs")
    @Expose
    public String primaryNeeds;
    @SerializedName("summary")
    @Expose
    public String summary;
    /**
     * Every list starts as null and stays null if its key is missing from the JSON, so readers
     * must check for null before iterating. An empty array gives an empty list instead.
     */
    @SerializedName("goals")
    @Expose
    public List<Goal> goals = null;
    @SerializedName("documents")
    @Expose
    public List<Document> documents = null;
    @SerializedName("measures")
    @Expose
    public List<Measure> measures = null;
    @SerializedName("medications")
    @Expose
    public List<Medication> medications = null;
    /**
     * The key is singular but holds a list of Assessment records.
     */
    @SerializedName("assessment")
    @Expose
    public List<Assessment> assessment = null;
    @SerializedName("programs")
    @Expose
    public List<Program> programs = null;

    public String getPrimaryNeeds() {
        return primaryNeeds;
    }

    public String getSummary() {
        return summary;
    }

    public List<Goal> getGoals() {
        return goals;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public List<Measure> getMeasures() {
        return measures;
    }

    public List<Medication> getMedications() {
        return medications;
    }

    public List<Assessment> getAssessment() {
        return assessment;
    }

    public List<Program> getPrograms() {
        return programs;
    }
}
