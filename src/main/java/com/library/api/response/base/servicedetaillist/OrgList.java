/*
 * Maps one JSON object into a resource's id, name, picture and address plus a nested list of
 * UserList entries, with plain getters and setters. Gson fills the public fields by their
 * SerializedName keys and recurses into "user_list" to build each UserList with its own mapping.
 */
package com.library.api.response.base.servicedetaillist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgList {

    /**
     * Boxed Long, so a missing or null id stays null instead of 0; unboxing the result of
     * getPastBookingResourceId into a long would throw NullPointerException.
     */
    @SerializedName("past_booking_resource_id")
    @Expose
    public Long pastBookingResourceId;
    @SerializedName("past_booking_resource_name")
    @Expose
    public String pastBookingResourceName;
    @SerializedName("past_booking_resource_pic")
    @Expose
    public String pastBookingResourcePic;
    @SerializedName("past_booking_resource_address")
    @Expose
    public String pastBookingResourceAddress;
    /**
     * Starts null and stays null if the key is missing, while an empty JSON array yields an empty
     * list, so both cases need handling.
     */
    @SerializedName("user_list")
    @Expose
    public List<UserList> userList = null;

    public String getPastBookingResourceAddress() {
        return pastBookingResourceAddress;
    }

    public Long getPastBookingResourceId() {
        return pastBookingResourceId;
    }

    public String getPastBookingResourceName() {
        return pastBookingResourceName;
    }

    public String getPastBookingResourcePic() {
        return pastBookingResourcePic;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<UserList> getUserList() {
        return userList;
    }

    public void setPastBookingResourceAddress(String pastBookingResourceAddress) {
        this.pastBookingResourceAddress = pastBookingResourceAddress;
    }

    public void setPastBookingResourceId(Long pastBookingResourceId) {
        this.pastBookingResourceId = pastBookingResourceId;
    }

    public void setPastBookingResourceName(String pastBookingResourceName) {
        this.pastBookingResourceName = pastBookingResourceName;
    }

    public void setPastBookingResourcePic(String pastBookingResourcePic) {
        this.pastBookingResourcePic = pastBookingResourcePic;
    }

    public void setUserList(List<UserList> userList) {
        this.userList = userList;
    }
}
