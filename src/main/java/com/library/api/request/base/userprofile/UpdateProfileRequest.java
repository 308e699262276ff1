/*
 * Collects the profile fields that an update call sends, and Gson names each one by its
 * annotation. The setters store values as given without checks, so anything a caller leaves unset
 * goes out as null for text or 0 for numbers.
 */
package com.library.api.request.base.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequest {

    /**
     * This is declared long, while the donation request uses int for the same key, so callers must
     * pass a value that fits this type.
     */
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("gender")
    @Expose
    public String gender;
    /**
     * The birth date travels as three separate ints. An unset part goes out as 0, which this class
     * cannot tell apart from a value deliberately set to 0.
     */
    @SerializedName("birth_year")
    @Expose
    public int birthYear;
    @SerializedName("birth_month")
    @Expose
    public int birthMonth;
    @SerializedName("birth_day")
    @Expose
    public int birthDay;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("postcode")
    @Expose
    public String postcode;
    /**
     * The wire key is the annotation string, not the field name. Renaming the field leaves the
     * JSON unchanged, while editing the string changes what the server receives.
     */
    @SerializedName("preffered_notification")
    @Expose
    public String prefferedNotification;
    /**
     * Subtype code and name are sent side by side; nothing here keeps them consistent with each
     * other.
     */
    @SerializedName("people_subtype_code")
    @Expose
    public String peopleSubtypeCode;
    @SerializedName("people_subtype_name")
    @Expose
    public String peopleSubtypeName;

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setPrefferedNotification(String prefferedNotification) {
        this.prefferedNotification = prefferedNotification;
    }

    public void setPeopleSubtypeCode(String peopleSubtypeCode) {
        this.peopleSubtypeCode = peopleSubtypeCode;
    }

    public void setPeopleSubtypeName(String peopleSubtypeName) {
        this.peopleSubtypeName = peopleSubtypeName;
    }
}
