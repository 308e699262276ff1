/*
 * Describes one professional entry read from JSON (address, names, registration id, picture) and
 * lets it pass between Android components as a Parcelable. Gson fills the annotated fields, while
 * latLong and latLng are set through setters. writeToParcel and the Parcel constructor must handle
 * the fields in the same order and with the same types, and CREATOR is what Android calls to
 * rebuild instances from a Parcel.
 */
package com.library.api.response.base.servicedetaillist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfessionalList implements Parcelable {

    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("org_name")
    @Expose
    public String orgName;
    /**
     * Primitive long, so an absent key leaves it at 0.
     */
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    @SerializedName("profile_pic")
    @Expose
    public String profilePic;
    /**
     * latLong and latLng have no SerializedName or Expose annotations, unlike the fields above,
     * yet both are still written to and read back from the Parcel.
     */
    public String latLong;
    public LatLng latLng;

    /**
     * No-argument constructor used when instances are built without a Parcel, such as by Gson or
     * by hand; fields start null or 0.
     */
    public ProfessionalList() {
    }

    public String getAddress() {
        return address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getLatLong() {
        return latLong;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: one long, five strings, then the LatLng.
     * Swapping two readString calls would silently put, say, the address into displayName, and a
     * type mismatch would misalign every value after it.
     */
    public ProfessionalList(Parcel in) {
        registrationId = in.readLong();
        address = in.readString();
        displayName = in.readString();
        orgName = in.readString();
        profilePic = in.readString();
        latLong = in.readString();
        // LatLng's class loader lets the Parcel find the class named in the data; a null latLng
        // written by writeParcelable comes back as null.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(registrationId);
        dest.writeString(address);
        dest.writeString(displayName);
        dest.writeString(orgName);
        dest.writeString(profilePic);
        dest.writeString(latLong);
        dest.writeParcelable(latLng, flags);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by name to unparcel ProfessionalList objects, for
     * example from Intent extras or parcelled lists of them.
     */
    public static final Creator<ProfessionalList> CREATOR = new Creator<ProfessionalList>() {
        @Override
        public ProfessionalList createFromParcel(Parcel in) {
            return new ProfessionalList(in);
        }

        @Override
        public ProfessionalList[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel to fill.
            return new ProfessionalList[size];
        }
    };
}
