/*
 * Gson body requesting one page of a registration's sleep data, with the page number and
 * registration id as longs under snake_case JSON keys.
 */
package com.library.api.request.base.sleepgoal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSleepDataRequest {

    /**
     * Defaults to 0 if setPageNo is not called; nothing here fixes whether pages start at 0 or 1.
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
