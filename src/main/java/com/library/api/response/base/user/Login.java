/*
 * Holds the account data that Gson reads from a login reply. It covers display name, email,
 * organisation, logo and photo URL strings, a user type string, a message count and a registration
 * id. Plain getters and setters expose each field, and nothing is validated or derived here.
 */
package com.library.api.response.base.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login {

    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * As a primitive long, this stays 0 when "message_count" is missing or null, so callers cannot
     * tell an absent count from a real zero.
     */
    @SerializedName("message_count")
    @Expose
    public long messageCount;
    /**
     * URL strings are stored exactly as received; loading them or checking their format is left to
     * callers.
     */
    @SerializedName("org_logo_url")
    @Expose
    public String orgLogoUrl;
    @SerializedName("organisation")
    @Expose
    public String organisation;
    @SerializedName("photo_url")
    @Expose
    public String photoUrl;
    /**
     * Also a primitive long, so an absent registration id reads as 0.
     */
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * Free text; this class enforces no set of allowed user types.
     */
    @SerializedName("user_type")
    @Expose
    public String userType;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(long messageCount) {
        this.messageCount = messageCount;
    }

    public String getOrgLogoUrl() {
        return orgLogoUrl;
    }

    public void setOrgLogoUrl(String orgLogoUrl) {
        this.orgLogoUrl = orgLogoUrl;
    }

    public String getOrganisation() {
        return organisation;
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
