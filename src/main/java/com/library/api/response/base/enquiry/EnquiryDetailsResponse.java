/*
 * Holds the full details of one enquiry: its id, type, date, enquirer contact data, status,
 * details text and the list of conversation messages. Gson fills it from JSON, and it is
 * Parcelable, so the whole enquiry, including its nested messages, can be flattened into a Parcel
 * and rebuilt. writeToParcel writes a long, then seven strings, then the list, and the Parcel
 * constructor must read them back in exactly that order.
 */
package com.library.api.response.base.enquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EnquiryDetailsResponse implements Parcelable {
    @SerializedName("enquiryid")
    @Expose
    public long enquiryid;
    @SerializedName("enquirytype")
    @Expose
    public String enquirytype;
    @SerializedName("enquirydate")
    @Expose
    public String enquirydate;
    @SerializedName("enquirersname")
    @Expose
    public String enquirersname;
    @SerializedName("contactnumber")
    @Expose
    public String contactnumber;
    @SerializedName("contactemail")
    @Expose
    public String contactemail;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("details")
    @Expose
    public String details;
    /**
     * This list stays null when "enquiry_conversation" is absent from the JSON; after a Parcel
     * round trip it is never null (see the Parcel constructor).
     */
    @SerializedName("enquiry_conversation")
    @Expose
    public List<EnquiryConversation> enquiryConversation = null;

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel; it delegates
     * to the Parcel constructor below.
     */
    public static final Creator<EnquiryDetailsResponse> CREATOR = new Creator<EnquiryDetailsResponse>() {
        @Override
        public EnquiryDetailsResponse createFromParcel(Parcel in) {
            return new EnquiryDetailsResponse(in);
        }

        @Override
        public EnquiryDetailsResponse[] newArray(int size) {
            return new EnquiryDetailsResponse[size];
        }
    };



    public String getContactemail() {
        return contactemail;
    }

    public String getContactnumber() {
        return contactnumber;
    }

    public String getDetails() {
        return details;
    }

    public String getEnquirersname() {
        return enquirersname;
    }

    public List<EnquiryConversation> getEnquiryConversation() {
        return enquiryConversation;
    }

    public String getEnquirydate() {
        return enquirydate;
    }

    public long getEnquiryid() {
        return enquiryid;
    }

    public String getEnquirytype() {
        return enquirytype;
    }

    public String getStatus() {
        return status;
    }

    public void setContactemail(String contactemail) {
        this.contactemail = contactemail;
    }

    public void setContactnumber(String contactnumber) {
        this.contactnumber = contactnumber;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEnquirersname(String enquirersname) {
        this.enquirersname = enquirersname;
    }

    public void setEnquiryConversation(List<EnquiryConversation> enquiryConversation) {
        this.enquiryConversation = enquiryConversation;
    }

    public void setEnquirydate(String enquirydate) {
        this.enquirydate = enquirydate;
    }

    public void setEnquiryid(long enquiryid) {
        this.enquiryid = enquiryid;
    }

    public void setEnquirytype(String enquirytype) {
        this.enquirytype = enquirytype;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-arg constructor, so this keeps an
     * empty one for Gson and other callers.
     */
    public EnquiryDetailsResponse() {
    }

    /**
     * Each read mirrors one write in writeToParcel, in the same order: one long, then the strings
     * from enquirytype through details, then the list.
     */
    public EnquiryDetailsResponse(Parcel in) {
        this.enquiryid = in.readLong();
        this.enquirytype = in.readString();
        this.enquirydate = in.readString();
        this.enquirersname = in.readString();
        this.contactnumber = in.readString();
        this.contactemail = in.readString();
        this.status = in.readString();
        this.details = in.readString();
        // readList appends into the list it is given, so the list must exist first; because
        // writeList of a null list writes no elements, a null list before parcelling comes back as
        // an empty list.
        this.enquiryConversation = new ArrayList<>();
        // This class loader lets the Parcel resolve the EnquiryConversation class, and with it its
        // CREATOR, for each element of the list.
        in.readList(this.enquiryConversation, EnquiryConversation.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format: adding, removing or reordering a field here
        // needs the same change in the Parcel constructor.
        dest.writeLong(this.enquiryid);
        dest.writeString(this.enquirytype);
        dest.writeString(this.enquirydate);
        dest.writeString(this.enquirersname);
        dest.writeString(this.contactnumber);
        dest.writeString(this.contactemail);
        dest.writeString(this.status);
        dest.writeString(this.details);
        // writeList writes each element as a tagged value, so each EnquiryConversation is written
        // through its own writeToParcel together with its class name.
        dest.writeList(this.enquiryConversation);
    }
}
