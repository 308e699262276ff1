/*
 * Gson request body naming one calendar entry by a cal_type string and a numeric cal_id, each sent
 * under that snake_case key.
 */
package com.library.api.request.base.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentDetailRequest {

    @SerializedName("cal_type")
    @Expose
    public String calType;
    /**
     * A long, so it is sent as 0 if setCalId is never called.
     */
    @SerializedName("cal_id")
    @Expose
    public long calId;

    public String getCalType() {
        return calType;
    }

    public void setCalType(String calType) {
        this.calType = calType;
    }

    public long getCalId() {
        return calId;
    }

    public void setCalId(long calId) {
        this.calId = calId;
    }
}
