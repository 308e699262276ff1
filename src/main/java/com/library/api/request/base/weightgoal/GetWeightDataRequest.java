/*
 * Names a page number and a numeric registration id for Gson to send under page_no and
 * registration_id.
 */
package com.library.api.request.base.weightgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWeightDataRequest {
    /**
     * Both fields are primitive longs, so any value not set is sent as 0 rather than left out.
     */
    @SerializedName("page_no")
    @Expose
    public long pageNo;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    public long getPageNo() {
        return pageNo;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setPageNo(long pageNo) {
        this.pageNo = pageNo;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

}
