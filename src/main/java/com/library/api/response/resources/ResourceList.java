/*
 * Gson model for one resource in a list: id, name, type and short description as strings, read
 * through getters only.
 */
package com.library.api.response.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @goal: To list the resources..
 */
public class ResourceList {

    /**
     * Declared String, whereas ResourceDetails.resourceId is an int, so comparing the two ids
     * needs a conversion such as Integer.parseInt.
     */
    @SerializedName("resource_id")
    @Expose
    public String resourceId;

    @SerializedName("resource_name")
    @Expose
    public String resourceName;

    @SerializedName("resource_type")
    @Expose
    public String resourceType;

    @SerializedName("short_desc")
    @Expose
    public String shortDesc;

    /**
     * Gson uses this empty constructor; with no setters, fields change only through JSON mapping
     * or direct public access.
     */
    public ResourceList() {

    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getShortDesc() {
        return shortDesc;
    }
}
