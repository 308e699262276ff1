/*
 * Carries one to-do notification that Gson fills from JSON and that Android can pass as a
 * Parcelable. The Parcel constructor and writeToParcel must process the seven fields in the same
 * order, and CREATOR uses that constructor. This class also has a no-argument constructor, which
 * Gson can call and other code can use to build an item before setting its fields.
 */
package com.library.api.response.base.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ToDoNotificationsItem implements Parcelable {

	@SerializedName("ActionTime")
	public String actionTime;

	@SerializedName("ToDoID")
	public int toDoID;

	@SerializedName("ActionType")
	public String actionType;

	/**
	 * The priority arrives and stays as a string, so sorting on it compares text: "10" sorts
	 * before "9".
	 */
	@SerializedName("PriorityOrder")
	public String priorityOrder;

	@SerializedName("ShortDetails")
	public String shortDetails;

	@SerializedName("PatientName")
	public String patientName;

	@SerializedName("StatusCode")
	public String statusCode;

	/**
	 * With this no-argument constructor, Gson builds instances through it instead of allocating
	 * them without a constructor.
	 */
	public ToDoNotificationsItem() {
	}

	/**
	 * Here the ID int is read second, right after the action time, which differs from the other
	 * Parcelable items in this package. Only this class's writeToParcel order matters, and the two
	 * methods must change together.
	 */
	public ToDoNotificationsItem(Parcel in) {
		actionTime = in.readString();
		toDoID = in.readInt();
		actionType = in.readString();
		priorityOrder = in.readString();
		shortDetails = in.readString();
		patientName = in.readString();
		statusCode = in.readString();
	}

	/**
	 * Android looks up this public static field by the name CREATOR when it unparcels the type.
	 */
	public static final Creator<ToDoNotificationsItem> CREATOR = new Creator<ToDoNotificationsItem>() {
		@Override
		public ToDoNotificationsItem createFromParcel(Parcel in) {
			return new ToDoNotificationsItem(in);
		}

		@Override
		public ToDoNotificationsItem[] newArray(int size) {
			return new ToDoNotificationsItem[size];
		}
	};

	public String getActionTime() {
		return actionTime;
	}

	public String getActionType() {
		return actionType;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getPriorityOrder() {
		return priorityOrder;
	}

	public String getShortDetails() {
		return shortDetails;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public int getToDoID() {
		return toDoID;
	}

	public void setActionTime(String actionTime) {
		this.actionTime = actionTime;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setPriorityOrder(String priorityOrder) {
		this.priorityOrder = priorityOrder;
	}

	public void setShortDetails(String shortDetails) {
		this.shortDetails = shortDetails;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void setToDoID(int toDoID) {
		this.toDoID = toDoID;
	}

	@Override
 	public String toString(){
		return 
			"ToDoNotificationsItem{" + 
			"actionTime = '" + actionTime + '\'' + 
			",toDoID = '" + toDoID + '\'' + 
			",actionType = '" + actionType + '\'' + 
			",priorityOrder = '" + priorityOrder + '\'' + 
			",shortDetails = '" + shortDetails + '\'' + 
			",patientName = '" + patientName + '\'' + 
			",statusCode = '" + statusCode + '\'' + 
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
	 * The flags argument is unused. The write order mirrors the Parcel constructor: the action
	 * time, the ID, then five strings.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(actionTime);
		parcel.writeInt(toDoID);
		parcel.writeString(actionType);
		parcel.writeString(priorityOrder);
		parcel.writeString(shortDetails);
		parcel.writeString(patientName);
		parcel.writeString(statusCode);
	}
}
