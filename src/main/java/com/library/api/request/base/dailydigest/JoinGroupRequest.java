/*
 * Gson request body with the same fields and keys as GroupDetailsRequest, registration_id and
 * group_id. The JSON is identical, and only the Java type tells the two requests apart.
 */
package com.library.api.request.base.dailydigest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinGroupRequest {
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * Sent as 0 when setGroupId is never called, since a primitive long cannot be null.
     */
    @SerializedName("group_id")
    @Expose
    public long groupId;

    /**
     * @return The registrationId
     */
    public long getRegistrationId() {
        return registrationId;
    }

    /**
     * @param registrationId The registration_id
     */
    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * @return The groupId
     */
    public long getGroupId() {
        return groupId;
    }

    /**
     * @param groupId The group_id
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
