/*
 * Carries the user's profile as Gson reads it from snake_case keys: name, contact numbers, email,
 * country, postcode, address, gender, the birth date in three parts, a photo link and two codes.
 * Each getter returns its field unchanged, and there are no setters, so any change goes straight
 * through the public fields. Missing string keys leave their fields null, and missing number keys
 * leave theirs 0.
 */
package com.library.api.response.base.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profiledetails {

    @SerializedName("user_name")
    @Expose
    public String userName;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("country_code")
    @Expose
    public String countryCode;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("postcode")
    @Expose
    public String postcode;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("gender")
    @Expose
    public String gender;
    /**
     * The birth date comes as three separate numbers, not one date; each is 0 when its key is
     * missing, which a getter cannot tell apart from a 0 the server sent.
     */
    @SerializedName("birth_day")
    @Expose
    public long birthDay;
    @SerializedName("birth_month")
    @Expose
    public long birthMonth;
    @SerializedName("birth_year")
    @Expose
    public long birthYear;
    @SerializedName("photo_url")
    @Expose
    public String photoUrl;
    @SerializedName("people_subtype_code")
    @Expose
    public String peopleSubtypeCode;
    /**
     * Gson matches this key letter for letter, so the annotation string and the server's key must
     * stay identical; changing the spelling on only one side leaves the field null.
     */
    @SerializedName("preffered_notificaion")
    @Expose
    public String prefferedNotificaion;

    public String getUserName() {
        return userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public long getBirthDay() {
        return birthDay;
    }

    public long getBirthMonth() {
        return birthMonth;
    }

    public long getBirthYear() {
        return birthYear;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPeopleSubtypeCode() {
        return peopleSubtypeCode;
    }

    public String getPrefferedNotificaion() {
        return prefferedNotificaion;
    }
}
