/*
 * Groups the notifications for one date into six typed lists, each bound to its own JSON key such
 * as "App_Notifications". Gson builds the items of each list as the element type declared for that
 * list. A DataList wraps one instance of this class under its date. The getters and setters hand
 * over the list references directly.
 */
package com.library.api.response.base.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	/**
	 * Gson leaves any of these lists null when its key is missing from the JSON, so callers must
	 * check for null as well as for an empty list.
	 */
	@SerializedName("Enq_Notifications")
	public List<EnqNotificationsItem> enqNotifications;

	@SerializedName("Msg_Notifications")
	public List<MsgNotificationsItem> msgNotifications;

	@SerializedName("ToDo_Notifications")
	public List<ToDoNotificationsItem> toDoNotifications;

	@SerializedName("Activity_Notifications")
	public List<ActivityNotificationsItem> activityNotifications;

	@SerializedName("Reg_Notifications")
	public List<RegNotificationsItem> regNotifications;

	@SerializedName("App_Notifications")
	public List<AppNotificationsItem> appNotifications;

	/**
	 * Returns the stored list itself rather than a copy, so changes the caller makes to it show up
	 * in this object.
	 */
	public List<ActivityNotificationsItem> getActivityNotifications() {
		return activityNotifications;
	}

	public List<AppNotificationsItem> getAppNotifications() {
		return appNotifications;
	}

	public List<EnqNotificationsItem> getEnqNotifications() {
		return enqNotifications;
	}

	public List<MsgNotificationsItem> getMsgNotifications() {
		return msgNotifications;
	}

	public List<RegNotificationsItem> getRegNotifications() {
		return regNotifications;
	}

	public List<ToDoNotificationsItem> getToDoNotifications() {
		return toDoNotifications;
	}

	/**
	 * Stores the caller's list reference as it is, so later changes to that list are visible here.
	 */
	public void setActivityNotifications(List<ActivityNotificationsItem> activityNotifications) {
		this.activityNotifications = activityNotifications;
	}

	public void setAppNotifications(List<AppNotificationsItem> appNotifications) {
		this.appNotifications = appNotifications;
	}

	public void setEnqNotifications(List<EnqNotificationsItem> enqNotifications) {
		this.enqNotifications = enqNotifications;
	}

	public void setMsgNotifications(List<MsgNotificationsItem> msgNotifications) {
		this.msgNotifications = msgNotifications;
	}

	public void setRegNotifications(List<RegNotificationsItem> regNotifications) {
		this.regNotifications = regNotifications;
	}

	public void setToDoNotifications(List<ToDoNotificationsItem> toDoNotifications) {
		this.toDoNotifications = toDoNotifications;
	}

	/**
	 * Each list is printed through its own toString, which in turn calls each item's toString, so
	 * the output nests every item's fields. The labels reuse the JSON key names, but with a
	 * lowercase first letter.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"enq_Notifications = '" + enqNotifications + '\'' + 
			",msg_Notifications = '" + msgNotifications + '\'' + 
			",toDo_Notifications = '" + toDoNotifications + '\'' + 
			",activity_Notifications = '" + activityNotifications + '\'' + 
			",reg_Notifications = '" + regNotifications + '\'' + 
			",app_Notifications = '" + appNotifications + '\'' + 
			"}";
		}
}
