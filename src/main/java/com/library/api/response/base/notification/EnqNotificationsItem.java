/*
 * Carries one enquiry notification that Gson fills from JSON and that Android can pass as a
 * Parcelable. The Parcel constructor and writeToParcel must process the seven fields in the same
 * order, and CREATOR uses the constructor to rebuild instances. The getters and setters work on
 * the same public fields.
 */
package com.library.api.response.base.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EnqNotificationsItem implements Parcelable {

	@SerializedName("EnquiryDate")
	public String enquiryDate;

	@SerializedName("Description")
	public String description;

	@SerializedName("EnquirersName")
	public String enquirersName;

	@SerializedName("EnquiryType")
	public String enquiryType;

	/**
	 * The ID is the only int field here, so it defaults to 0 when the JSON lacks "EnquiryID".
	 */
	@SerializedName("EnquiryID")
	public int enquiryID;

	@SerializedName("ContactNumber")
	public String contactNumber;

	@SerializedName("ContactEmail")
	public String contactEmail;

	/**
	 * The read order must match writeToParcel exactly: four strings, the enquiry ID int, then the
	 * contact number and the email. Swapping two reads of the same type shifts the values
	 * silently, for example the number into the email field. This is the only constructor, so Gson
	 * creates instances without calling a constructor.
	 */
	public EnqNotificationsItem(Parcel in) {
		enquiryDate = in.readString();
		description = in.readString();
		enquirersName = in.readString();
		enquiryType = in.readString();
		enquiryID = in.readInt();
		contactNumber = in.readString();
		contactEmail = in.readString();
	}

	/**
	 * Android looks up this public static field by the name CREATOR when it unparcels the type.
	 */
	public static final Creator<EnqNotificationsItem> CREATOR = new Creator<EnqNotificationsItem>() {
		@Override
		public EnqNotificationsItem createFromParcel(Parcel in) {
			return new EnqNotificationsItem(in);
		}

		@Override
		public EnqNotificationsItem[] newArray(int size) {
			return new EnqNotificationsItem[size];
		}
	};

	public String getContactEmail() {
		return contactEmail;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public String getDescription() {
		return description;
	}

	public String getEnquirersName() {
		return enquirersName;
	}

	public String getEnquiryDate() {
		return enquiryDate;
	}

	public int getEnquiryID() {
		return enquiryID;
	}

	public String getEnquiryType() {
		return enquiryType;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnquirersName(String enquirersName) {
		this.enquirersName = enquirersName;
	}

	public void setEnquiryDate(String enquiryDate) {
		this.enquiryDate = enquiryDate;
	}

	public void setEnquiryID(int enquiryID) {
		this.enquiryID = enquiryID;
	}

	public void setEnquiryType(String enquiryType) {
		this.enquiryType = enquiryType;
	}

	/**
	 * Every value is quoted, so enquiry 7 with no email prints enquiryID = '7' and contactEmail =
	 * 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"EnqNotificationsItem{" + 
			"enquiryDate = '" + enquiryDate + '\'' + 
			",description = '" + description + '\'' + 
			",enquirersName = '" + enquirersName + '\'' + 
			",enquiryType = '" + enquiryType + '\'' + 
			",enquiryID = '" + enquiryID + '\'' + 
			",contactNumber = '" + contactNumber + '\'' + 
			",contactEmail = '" + contactEmail + '\'' + 
			"}";
		}

	/**
	 * Returns 0 because no field is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is unused, and the int is written fifth to match the position the
	 * constructor reads it from.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(enquiryDate);
		parcel.writeString(description);
		parcel.writeString(enquirersName);
		parcel.writeString(enquiryType);
		parcel.writeInt(enquiryID);
		parcel.writeString(contactNumber);
		parcel.writeString(contactEmail);
	}
}
