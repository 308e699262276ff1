/*
 * Gson body holding one code string under the JSON key code, set through setCode and shown by
 * toString.
 */
package com.library.api.request.base.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRegisterDetailForCodeRequest {
    @SerializedName("code")
    @Expose
    public String code;

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "GetRegisterDetailForCodeRequest{" +
                "code='" + code + '\'' +
                '}';
    }
}
