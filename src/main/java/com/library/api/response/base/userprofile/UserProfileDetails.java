/*
 * Payload of GetUserProfileDetailsResponse: Gson maps the prof_type JSON array into a list of
 * ProfType entries and the profiledetails object into a Profiledetails instance.
 */
package com.library.api.response.base.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileDetails {

    /**
     * Starts as null and stays null when prof_type is missing or null in the JSON, so callers of
     * getProfType must check before iterating.
     */
    @SerializedName("prof_type")
    @Expose
    public List<ProfType> profType = null;
    @SerializedName("profiledetails")
    @Expose
    public Profiledetails profiledetails;

    public List<ProfType> getProfType() {
        return profType;
    }

    public Profiledetails getProfiledetails() {
        return profiledetails;
    }

    public void setProfType(List<ProfType> profType) {
        this.profType = profType;
    }

    public void setProfiledetails(Profiledetails profiledetails) {
        this.profiledetails = profiledetails;
    }

}
