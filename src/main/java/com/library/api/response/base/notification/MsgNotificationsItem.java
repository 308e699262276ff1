/*
 * Holds one received-message notification that Gson fills from JSON under the annotated key names.
 * The getters and setters work on the same public fields. Unlike three of the other item types in
 * this package, this class is not Parcelable, so it cannot be put into an Intent or Bundle as a
 * Parcelable.
 */
package com.library.api.response.base.notification;

import com.google.gson.annotations.SerializedName;

public class MsgNotificationsItem{

	@SerializedName("ReceivedDate")
	public String receivedDate;

	@SerializedName("MessageSubject")
	public String messageSubject;

	/**
	 * Kept as an int, so Gson fails on a non-numeric "ReceivedID" and leaves the field 0 when the
	 * key is absent.
	 */
	@SerializedName("ReceivedID")
	public int receivedID;

	@SerializedName("MessageFrom")
	public String messageFrom;

	@SerializedName("MessageBody")
	public String messageBody;

	public String getMessageBody(){
		return messageBody;
	}

	public String getMessageFrom(){
		return messageFrom;
	}

	public String getMessageSubject(){
		return messageSubject;
	}


	public String getReceivedDate(){
		return receivedDate;
	}

	public int getReceivedID(){
		return receivedID;
	}

	public void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}

	public void setMessageFrom(String messageFrom) {
		this.messageFrom = messageFrom;
	}

	public void setMessageSubject(String messageSubject) {
		this.messageSubject = messageSubject;
	}

	public void setReceivedDate(String receivedDate) {
		this.receivedDate = receivedDate;
	}

	public void setReceivedID(int receivedID) {
		this.receivedID = receivedID;
	}

	/**
	 * The int ID is quoted like the strings, so ID 3 with a null body prints receivedID = '3' and
	 * messageBody = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"MsgNotificationsItem{" + 
			"receivedDate = '" + receivedDate + '\'' + 
			",messageSubject = '" + messageSubject + '\'' + 
			",receivedID = '" + receivedID + '\'' + 
			",messageFrom = '" + messageFrom + '\'' + 
			",messageBody = '" + messageBody + '\'' + 
			"}";
		}
}
