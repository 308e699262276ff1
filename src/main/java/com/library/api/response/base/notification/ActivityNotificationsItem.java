/*
 * Holds one activity booking entry that Gson fills from JSON, keyed by the names in each
 * @SerializedName annotation. The public fields and the matching getters and setters read and
 * write the same values, so either path can be used. The times and fees stay as the raw text the
 * server sent.
 */
package com.library.api.response.base.notification;

import com.google.gson.annotations.SerializedName;

public class ActivityNotificationsItem{

	/**
	 * An int field keeps 0 when the JSON omits "BookingID", so 0 cannot be told apart from a
	 * missing ID.
	 */
	@SerializedName("BookingID")
	public int bookingID;

	@SerializedName("TimeEnd")
	public String timeEnd;

	@SerializedName("Activity")
	public String activity;

	@SerializedName("Fees")
	public String fees;

	@SerializedName("TimeStart")
	public String timeStart;

	public int getBookingID(){
		return bookingID;
	}

	public String getTimeEnd(){
		return timeEnd;
	}

	public String getActivity(){
		return activity;
	}

	public String getFees(){
		return fees;
	}

	public String getTimeStart(){
		return timeStart;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setBookingID(int bookingID) {
		this.bookingID = bookingID;
	}

	public void setFees(String fees) {
		this.fees = fees;
	}

	public void setTimeEnd(String timeEnd) {
		this.timeEnd = timeEnd;
	}

	public void setTimeStart(String timeStart) {
		this.timeStart = timeStart;
	}

	/**
	 * Every value is wrapped in single quotes, the int included: booking 42 with a null activity
	 * prints bookingID = '42' and activity = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"ActivityNotificationsItem{" + 
			"bookingID = '" + bookingID + '\'' + 
			",timeEnd = '" + timeEnd + '\'' + 
			",activity = '" + activity + '\'' + 
			",fees = '" + fees + '\'' + 
			",timeStart = '" + timeStart + '\'' + 
			"}";
		}
}
