/*
 * Gson model for one resource category: its id and name as strings plus a count, read through
 * getters only, with a toString for logging.
 */
package com.library.api.response.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @goal: To list the catorgory..
 */
public class ResourceCategoryList {

    @SerializedName("category_id")
    @Expose
    public String categoryId;

    @SerializedName("category_name")
    @Expose
    public String categoryName;

    /**
     * Primitive long, so a missing total_count reads as 0 and cannot be told apart from an empty
     * category.
     */
    @SerializedName("total_count")
    @Expose
    public long totalCount;

    /**
     * Gson uses this empty constructor; there are no setters, so fields change only through JSON
     * mapping or direct public access.
     */
    public ResourceCategoryList() {

    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getTotalCount() {
        return totalCount;
    }

    @Override
    public String toString() {
        // Ids and names are printed inside single quotes, so a null field appears as 'null'.
        return "ResourceCategoryList{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", totalCount=" + totalCount +
                '}';
    }
}
