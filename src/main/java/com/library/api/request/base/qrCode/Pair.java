package com.library.api.request.base.qrCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One name/value entry of a scanned code; passed on to the server as read.
 */
public class Pair {

    @SerializedName("key")
    @Expose
    public String key;
    @SerializedName("value")
    @Expose
    public String value;
}
