/*
 * A category with its id, its name and the services it groups, read by Gson from one element of
 * the category list response.
 */
package com.library.api.response.base.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryParent {

    @SerializedName("category_id")
    @Expose
    public long categoryId;
    @SerializedName("category_name")
    @Expose
    public String categoryName;
    /**
     * Null when the JSON lacks the service key.
     */
    @SerializedName("service")
    @Expose
    public List<Services> service = null;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Services> getService() {
        return service;
    }
}
