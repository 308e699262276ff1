/*
 * Holds the fuller user profile that Gson reads from a user-details reply. It has the same account
 * fields as the login payload, plus an app-version flag, a count for today's notifications and a
 * profile-completeness flag. Every field is public with a matching getter and setter, so callers
 * may read or overwrite fields directly. Nothing here checks or computes values.
 */
package com.library.api.response.base.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetails {

    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * Stored as an int rather than a boolean, so the JSON must send a number for this key. This
     * class gives the value no meaning, so callers decide which numbers signal that an update is
     * needed.
     */
    @SerializedName("is_update_android_version")
    @Expose
    public int is_update_android_version;
    /**
     * Defaults to 0 when the key is absent, because a primitive long cannot hold null.
     */
    @SerializedName("message_count")
    @Expose
    public long messageCount;
    @SerializedName("org_logo_url")
    @Expose
    public String orgLogoUrl;
    @SerializedName("organisation")
    @Expose
    public String organisation;
    @SerializedName("photo_url")
    @Expose
    public String photoUrl;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    @SerializedName("user_type")
    @Expose
    public String userType;
    /**
     * Also a primitive long, so a missing "today_nf_count" leaves 0, which reads the same as
     * having no notifications today.
     */
    @SerializedName("today_nf_count")
    @Expose
    public long todayNfCount;
    /**
     * Defaults to false when the key is absent, so a reply without it treats the profile as
     * complete.
     */
    @SerializedName("profile_incomplete")
    @Expose
    public boolean profileIncomplete;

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

    public int getIs_update_android_version() {
        return is_update_android_version;
    }

    public void setIs_update_android_version(int is_update_android_version) {
        this.is_update_android_version = is_update_android_version;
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

    public long getTodayNfCount() {
        return todayNfCount;
    }

    public void setTodayNfCount(long todayNfCount) {
        this.todayNfCount = todayNfCount;
    }

    /**
     * Uses the "is" prefix for the boolean getter, so bean-style access sees the property as
     * profileIncomplete.
     */
    public boolean isProfileIncomplete() {
        return profileIncomplete;
    }

    public void setProfileIncomplete(boolean profileIncomplete) {
        this.profileIncomplete = profileIncomplete;
    }

}
