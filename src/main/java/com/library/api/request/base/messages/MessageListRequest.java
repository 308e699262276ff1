/*
 * Asks for one page of messages for a registration; Gson writes page_no and registration_id as
 * JSON numbers.
 */
package com.library.api.request.base.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageListRequest {
    /**
     * This is a primitive int, so a page number that is never set is sent as 0.
     */
    @SerializedName("page_no")
    @Expose
    public int page_no;
    @SerializedName("registration_id")
    @Expose
    public long registration_id;

    public int getPage_no() {
        return page_no;
    }

    public long getRegistration_id() {
        return registration_id;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setRegistration_id(long registration_id) {
        this.registration_id = registration_id;
    }
}
