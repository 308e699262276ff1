/*
 * Pairs a date string with the Data object that holds that date's notifications. The @Expose marks
 * take effect only when Gson is set to exclude fields that lack the annotation.
 */
package com.library.api.response.base.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataList {

	@Expose
	@SerializedName("Date")
	public String date;

	@Expose
	@SerializedName("DateNotifications")
	public Data dateNotifications;

	public String getDate() {
		return date;
	}

	public Data getDateNotifications() {
		return dateNotifications;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDateNotifications(Data dateNotifications) {
		this.dateNotifications = dateNotifications;
	}

	@Override
	public String toString() {
		return "DataList{" +
				"date='" + date + '\'' +
				", dateNotifications=" + dateNotifications +
				'}';
	}
}
