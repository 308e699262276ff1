/*
 * Holds the summary of one enquiry as shown in a list: id, type, date, enquirer name and contacts,
 * status and details, without the conversation thread. Gson fills it from JSON, and Parcelable
 * support lets a single row be flattened into a Parcel and rebuilt. writeToParcel writes a long
 * followed by seven strings, and the Parcel constructor reads them back in that same order.
 */
package com.library.api.response.base.enquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnquiryList  implements Parcelable {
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
     * Android finds this static field by name to rebuild an EnquiryList from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<EnquiryList> CREATOR = new Creator<EnquiryList>() {
        @Override
        public EnquiryList createFromParcel(Parcel in) {
            return new EnquiryList(in);
        }

        @Override
        public EnquiryList[] newArray(int size) {
            return new EnquiryList[size];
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
     * An explicit no-arg constructor is needed because the Parcel constructor below removes the
     * implicit one.
     */
    public EnquiryList() {
    }

    /**
     * This reads back the long id first and then the seven strings, matching the write order in
     * writeToParcel one for one.
     */
    public EnquiryList(Parcel in) {
        this.enquiryid = in.readLong();
        this.enquirytype = in.readString();
        this.enquirydate = in.readString();
        this.enquirersname = in.readString();
        this.contactnumber = in.readString();
        this.contactemail = in.readString();
        this.status = in.readString();
        this.details = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcelled layout; any change must be mirrored in the Parcel
        // constructor, or the fields will be read into the wrong places.
        dest.writeLong(this.enquiryid);
        dest.writeString(this.enquirytype);
        dest.writeString(this.enquirydate);
        dest.writeString(this.enquirersname);
        dest.writeString(this.contactnumber);
        dest.writeString(this.contactemail);
        dest.writeString(this.status);
        dest.writeString(this.details);
    }
}
