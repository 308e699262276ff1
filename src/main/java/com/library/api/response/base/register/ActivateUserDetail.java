/*
 * A plain data holder that Gson fills from a JSON object by the snake_case keys in each
 * SerializedName, with read-only getters over the public fields.
 */
package com.library.api.response.base.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivateUserDetail {

    @SerializedName("org_logo_url")
    @Expose
    public String orgLogoUrl;
    /**
     * The Java name keeps the JSON key's underscore spelling, so its getter is getUser_name rather
     * than a camel-case name.
     */
    @SerializedName("user_name")
    @Expose
    public String user_name;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("un_mobile")
    @Expose
    public String unMobile;
    @SerializedName("organisation")
    @Expose
    public String organisation;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("display_name")
    @Expose
    public String displayName;
    /**
     * Primitive long, so a missing or null "registration_id" leaves the field at 0 rather than
     * null; callers cannot tell an absent id from an id of zero.
     */
    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrgLogoUrl() {
        return orgLogoUrl;
    }

    public String getOrganisation() {
        return organisation;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public String getUnMobile() {
        return unMobile;
    }

    public String getUser_name() {
        return user_name;
    }
}
