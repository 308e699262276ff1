/*
 * The full profile of one contact as Gson reads it: names, type, address, contact details, gender,
 * an active flag, a birth date split into three ints, a photo link and invite state, each exposed
 * through a plain getter.
 */
package com.library.api.response.base.contacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcareContactDetail {

    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("user_type")
    @Expose
    public String userType;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("gender")
    @Expose
    public String gender;
    /**
     * Active is a string, not a boolean, so callers compare the text the server sends.
     */
    @SerializedName("active")
    @Expose
    public String active;
    /**
     * Birth date parts are ints that read as 0 when the key is missing, so an absent date looks
     * the same as zeros.
     */
    @SerializedName("birth_day")
    @Expose
    public int birthDay;
    @SerializedName("birth_month")
    @Expose
    public int birthMonth;
    @SerializedName("birth_year")
    @Expose
    public int birthYear;
    @SerializedName("photo_url")
    @Expose
    public String photoUrl;
    /**
     * Invite and its date are strings that the class passes on without interpretation.
     */
    @SerializedName("invite")
    @Expose
    public String invite;
    @SerializedName("invite_date")
    @Expose
    public String inviteDate;

    public String getDisplayName() {
        return displayName;
    }

    public String getUserType() {
        return userType;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getActive() {
        return active;
    }

    public int getBirthDay() {
        return birthDay;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getInvite() {
        return invite;
    }

    public String getInviteDate() {
        return inviteDate;
    }
}
