/*
 * Groups a list of ModuleConsentList entries with a mobile number and an email id, read from the
 * JSON keys module_consent, mobile and email_id, and parcels them as one unit. The list is written
 * first and read first, followed by the two strings.
 */
package com.library.api.response.base.program.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModuleConsentMain implements Parcelable {

    @SerializedName("module_consent")
    @Expose
    public List<ModuleConsentList> moduleConsent = null;
    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("email_id")
    @Expose
    public String emailId;

    public ModuleConsentMain() {
    }

    public ModuleConsentMain(Parcel in) {
        // readList fills an existing list, so one is created first. A null list written by
        // writeToParcel therefore comes back as an empty list.
        moduleConsent = new ArrayList<>();
        // Each element is rebuilt using ModuleConsentList's class loader, so elements must be a
        // kind that writeValue accepts.
        in.readList(moduleConsent, ModuleConsentList.class.getClassLoader());
        mobile = in.readString();
        emailId = in.readString();
    }

    public static final Creator<ModuleConsentMain> CREATOR = new Creator<ModuleConsentMain>() {
        @Override
        public ModuleConsentMain createFromParcel(Parcel in) {
            return new ModuleConsentMain(in);
        }

        @Override
        public ModuleConsentMain[] newArray(int size) {
            return new ModuleConsentMain[size];
        }
    };

    public String getEmailId() {
        return emailId;
    }

    public String getMobile() {
        return mobile;
    }

    public List<ModuleConsentList> getModuleConsent() {
        return moduleConsent;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModuleConsent(List<ModuleConsentList> moduleConsent) {
        this.moduleConsent = moduleConsent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(moduleConsent);
        dest.writeString(mobile);
        dest.writeString(emailId);
    }
}
