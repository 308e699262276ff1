/*
 * Adds a generic data payload, read from the JSON key data, to the fields of BaseResponse;
 * subclasses fix T so that Gson knows which type to build.
 */
package com.library.api.response.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseObjectResponse<T> extends BaseResponse {

    @SerializedName("data")
    @Expose
    public T data;

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseObjectResponse{" +
                "data=" + data +
                "} " + super.toString();
    }
}
