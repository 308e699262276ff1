/*
 * Gson request body pairing a registration id with a forum id, sent as registration_id and
 * forum_id.
 */
package com.library.api.request.base.dailydigest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForumsDetailsRequest {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * A primitive long, so it cannot be null and goes out as 0 if setForumId is skipped; nothing
     * here checks for that case.
     */
    @SerializedName("forum_id")
    @Expose
    public long forumId;

    /**
     * 
     * @return
     *     The registrationId
     */
    public long getRegistrationId() {
        return registrationId;
    }

    /**
     * 
     * @param registrationId
     *     The registration_id
     */
    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * 
     * @return
     *     The forumId
     */
    public long getForumId() {
        return forumId;
    }

    /**
     * 
     * @param forumId
     *     The forum_id
     */
    public void setForumId(long forumId) {
        this.forumId = forumId;
    }
}
