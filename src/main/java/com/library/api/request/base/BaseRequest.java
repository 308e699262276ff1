/*
 * Gson request body carrying a registration id plus category and resource ids. Each field has
 * @Expose, so a Gson built to skip unexposed fields still writes all three under their snake_case
 * keys.
 */
package com.library.api.request.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseRequest {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;

    @SerializedName("category_id")
    @Expose
    public String categoryId;

    @SerializedName("resource_id")
    @Expose
    public String resourceId;




    public long getRegistrationId() {
        return registrationId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getResourceId() {
        return resourceId;
    }




    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }     


    @Override
    public String toString() {
        // The text lists only registrationId and categoryId, e.g. BaseRequest{registrationId=5,
        // categoryId='7'}, and is separate from the JSON Gson builds.
        return "BaseRequest{" +
                "registrationId=" + registrationId +
                ", categoryId='" + categoryId + '\'' +
                '}';
    }
}
