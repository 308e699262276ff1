package com.library.api.response.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A response whose data is a JSON array; subclasses fix T so Gson can build the elements.
 */
public class BaseArrayResponse<T> extends BaseResponse {

    @SerializedName("data")
    @Expose
    public List<T> data = null;

    public List<T> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseArrayResponse{" +
                "data=" + data +
                "} " + super.toString();
    }
}
