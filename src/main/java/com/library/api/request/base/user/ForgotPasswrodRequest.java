/*
 * Wraps the one value a password-reset call sends, written by Gson under the key username.
 */
package com.library.api.request.base.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswrodRequest {

    @SerializedName("username")
    @Expose
    public String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
