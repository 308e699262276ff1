/*
 * Gson model for an error body, holding the string read from the JSON key "error".
 */
package com.library.api.response.base.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("error")
    @Expose
    public String error;

    public String getError() {
        return error;
    }

}
