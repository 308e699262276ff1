/*
 * Carries one appointment notification that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the seven
 * fields in the same order. CREATOR uses that constructor to rebuild instances on the receiving
 * side. The getters and setters work on the same public fields.
 */
package com.library.api.response.base.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppNotificationsItem implements Parcelable {

	@SerializedName("Status")
	public String status;

	@SerializedName("ServiceTypeName")
	public String serviceTypeName;

	@SerializedName("CalDate")
	public String calDate;

	@SerializedName("ServiceLocation")
	public String serviceLocation;

	@SerializedName("BookingID")
	public int bookingID;

	@SerializedName("ProfessionalName")
	public String professionalName;

	@SerializedName("PatientName")
	public String patientName;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them: four strings, the booking
	 * int, then two strings. If either method is reordered alone, the values land in the wrong
	 * fields, or the read runs past the data. This is the only constructor, so Gson cannot call a
	 * no-argument one and creates instances without running a constructor.
	 */
	public AppNotificationsItem(Parcel in) {
		status = in.readString();
		serviceTypeName = in.readString();
		calDate = in.readString();
		serviceLocation = in.readString();
		bookingID = in.readInt();
		professionalName = in.readString();
		patientName = in.readString();
	}

	/**
	 * Android finds this public static field by the name CREATOR when it unparcels the type, so
	 * the name must stay as it is.
	 */
	public static final Creator<AppNotificationsItem> CREATOR = new Creator<AppNotificationsItem>() {
		@Override
		public AppNotificationsItem createFromParcel(Parcel in) {
			return new AppNotificationsItem(in);
		}

		@Override
		public AppNotificationsItem[] newArray(int size) {
			return new AppNotificationsItem[size];
		}
	};

	public int getBookingID() {
		return bookingID;
	}

	public String getCalDate() {
		return calDate;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getProfessionalName() {
		return professionalName;
	}

	public String getServiceLocation() {
		return serviceLocation;
	}

	public String getServiceTypeName() {
		return serviceTypeName;
	}

	public String getStatus() {
		return status;
	}

	public void setBookingID(int bookingID) {
		this.bookingID = bookingID;
	}

	public void setCalDate(String calDate) {
		this.calDate = calDate;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setProfessionalName(String professionalName) {
		this.professionalName = professionalName;
	}

	public void setServiceLocation(String serviceLocation) {
		this.serviceLocation = serviceLocation;
	}

	public void setServiceTypeName(String serviceTypeName) {
		this.serviceTypeName = serviceTypeName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString(){
		return 
			"AppNotificationsItem{" + 
			"status = '" + status + '\'' + 
			",serviceTypeName = '" + serviceTypeName + '\'' + 
			",calDate = '" + calDate + '\'' + 
			",serviceLocation = '" + serviceLocation + '\'' + 
			",bookingID = '" + bookingID + '\'' + 
			",professionalName = '" + professionalName + '\'' + 
			",patientName = '" + patientName + '\'' + 
			"}";
		}

	/**
	 * Returns 0 because the object holds only strings and an int, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is ignored, since no field needs special handling when written.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(status);
		parcel.writeString(serviceTypeName);
		parcel.writeString(calDate);
		parcel.writeString(serviceLocation);
		parcel.writeInt(bookingID);
		parcel.writeString(professionalName);
		parcel.writeString(patientName);
	}
}
