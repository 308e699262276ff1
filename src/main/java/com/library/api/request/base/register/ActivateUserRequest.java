/*
 * Gson body for activating a user, carrying three strings whose JSON keys match the field names
 * exactly, filled through setters only and printed by toString.
 */
package com.library.api.request.base.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivateUserRequest{
    /**
     * These keys are PascalCase, unlike the snake_case keys of most other request classes, so the
     * serialized names must stay as written.
     */
    @SerializedName("UserName")
    @Expose
    public  String UserName;
    @SerializedName("Password")
    @Expose
    public  String Password;
    @SerializedName("RegistrationID")
    @Expose
    public  String RegistrationID;


    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setRegistrationID(String RegistrationID) {
        this.RegistrationID = RegistrationID;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    @Override
    public String toString() {
        // Each field is printed in quotes, and a field that was never set prints as the text null.
        return "ActivateUserRequest{" +
                "UserName='" + UserName + '\'' +
                ", Password='" + Password + '\'' +
                ", RegistrationID='" + RegistrationID + '\'' +
                '}';
    }
}
