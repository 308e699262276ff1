/*
 * Represents one user or organisation entry from JSON with display fields, two service flags and
 * their messages, and implements Parcelable so it can move between Android components. Gson fills
 * the annotated fields, while latLng and latLong are set through setters. The Parcel constructor
 * reads fields in the same order writeToParcel writes them, and CREATOR rebuilds single instances
 * and arrays from a Parcel.
 */
package com.library.api.response.base.servicedetaillist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserList implements Parcelable {

    /**
     * Primitive long, so a missing or null "id" reads as 0.
     */
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("organisation")
    @Expose
    public String organisation;
    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("user_type")
    @Expose
    public String userType;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("logo")
    @Expose
    public String logo;
    /**
     * Primitive boolean, so this and enquiry default to false when their keys are absent or null.
     */
    @SerializedName("book_service")
    @Expose
    public boolean bookService;
    @SerializedName("enquiry")
    @Expose
    public boolean enquiry;
    @SerializedName("book_service_message")
    @Expose
    public String bookServiceMessage;
    @SerializedName("enquiry_message")
    @Expose
    public String enquiryMessage;
    /**
     * Not mapped by any SerializedName; carried through setters and the Parcel. Here the Parcel
     * handles latLng before latLong, the reverse of ProfessionalList, so each class's own read and
     * write order must be kept in step.
     */
    public LatLng latLng;
    public String latLong;

    /**
     * No-argument constructor for building instances without a Parcel; fields start null, 0 or
     * false.
     */
    public UserList() {
    }

    public String getAddress() {
        return address;
    }

    public String getBookServiceMessage() {
        return bookServiceMessage;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEnquiryMessage() {
        return enquiryMessage;
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getLatLong() {
        return latLong;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrganisation() {
        return organisation;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isBookService() {
        return bookService;
    }

    public boolean isEnquiry() {
        return enquiry;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBookService(boolean bookService) {
        this.bookService = bookService;
    }

    public void setBookServiceMessage(String bookServiceMessage) {
        this.bookServiceMessage = bookServiceMessage;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEnquiry(boolean enquiry) {
        this.enquiry = enquiry;
    }

    public void setEnquiryMessage(String enquiryMessage) {
        this.enquiryMessage = enquiryMessage;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Mirrors writeToParcel step by step: long id, five strings, two flag bytes, two message
     * strings, the LatLng, then latLong. A Parcel holds no field names, so each read must match
     * the position and type of its write or every later field shifts.
     */
    public UserList(Parcel in) {
        id = in.readLong();
        organisation = in.readString();
        displayName = in.readString();
        userType = in.readString();
        address = in.readString();
        logo = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back true and the 0 for
        // false comes back false.
        bookService = in.readByte() != 0;
        enquiry = in.readByte() != 0;
        bookServiceMessage = in.readString();
        enquiryMessage = in.readString();
        // The class loader lets the Parcel resolve the LatLng class recorded by writeParcelable; a
        // null value round-trips as null.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        latLong = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(organisation);
        dest.writeString(displayName);
        dest.writeString(userType);
        dest.writeString(address);
        dest.writeString(logo);
        // Each flag goes out as one byte, 1 for true and 0 for false, matching the nonzero test in
        // the constructor.
        dest.writeByte((byte) (bookService ? 1 : 0));
        dest.writeByte((byte) (enquiry ? 1 : 0));
        dest.writeString(bookServiceMessage);
        dest.writeString(enquiryMessage);
        // writeParcelable records LatLng's class name along with its data, which is why the
        // constructor must pass a class loader that can find LatLng.
        dest.writeParcelable(latLng, flags);
        dest.writeString(latLong);
    }

    /**
     * Android finds this public static field by name when unparcelling UserList, including arrays
     * and lists of them.
     */
    public static final Creator<UserList> CREATOR = new Creator<UserList>() {
        @Override
        public UserList createFromParcel(Parcel in) {
            return new UserList(in);
        }

        @Override
        public UserList[] newArray(int size) {
            // Allocates an array of nulls of the given size that the Parcel then fills one entry
            // at a time.
            return new UserList[size];
        }
    };
}
