/*
 * Gson model of a scanned QR payload: an action string, a numeric registration id and a list of
 * Pair entries, each bound to a snake_case JSON key and reached through plain getters and setters.
 */
package com.library.api.request.base.qrCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScannedQr {

    @SerializedName("action")
    @Expose
    public String action;
    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    @SerializedName("pairs")
    @Expose
    public List<Pair> pairs = null;

    public String getAction() {
        return action;
    }

    public List<Pair> getPairs() {
        return pairs;
    }

    public long getRegistrationId() {
        return registrationId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setPairs(List<Pair> pairs) {
        this.pairs = pairs;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }
}
