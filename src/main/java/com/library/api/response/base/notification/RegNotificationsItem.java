/*
 * Holds one registration notification that Gson fills from JSON using the annotated key names. Its
 * two numeric IDs are ints and the other fields are kept as plain strings. The getters and setters
 * work on the same public fields, and the class is not Parcelable.
 */
package com.library.api.response.base.notification;

import com.google.gson.annotations.SerializedName;

public class RegNotificationsItem{

	/**
	 * Both "PeopleID" and "RegistrationID" default to 0 when they are missing, so a 0 does not
	 * show whether the server sent the key.
	 */
	@SerializedName("PeopleID")
	public int peopleID;

	@SerializedName("Email")
	public String email;

	@SerializedName("RegistrationID")
	public int registrationID;

	/**
	 * The date is kept as the server's text, with no parsing done here.
	 */
	@SerializedName("RegisteredDate")
	public String registeredDate;

	@SerializedName("UserType")
	public String userType;

	@SerializedName("Mobile")
	public String mobile;

	@SerializedName("Name")
	public String name;

	public String getEmail(){
		return email;
	}

	public String getMobile(){
		return mobile;
	}

	public String getName(){
		return name;
	}

	public int getPeopleID(){
		return peopleID;
	}

	public String getRegisteredDate(){
		return registeredDate;
	}

	public int getRegistrationID(){
		return registrationID;
	}

	public String getUserType(){
		return userType;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPeopleID(int peopleID) {
		this.peopleID = peopleID;
	}

	public void setRegisteredDate(String registeredDate) {
		this.registeredDate = registeredDate;
	}

	public void setRegistrationID(int registrationID) {
		this.registrationID = registrationID;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * Every value is quoted: a registration with ID 12 and no mobile prints registrationID = '12'
	 * and mobile = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"RegNotificationsItem{" + 
			"peopleID = '" + peopleID + '\'' + 
			",email = '" + email + '\'' + 
			",registrationID = '" + registrationID + '\'' + 
			",registeredDate = '" + registeredDate + '\'' + 
			",userType = '" + userType + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",name = '" + name + '\'' + 
			"}";
		}
}
