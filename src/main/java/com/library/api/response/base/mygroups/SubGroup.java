package com.library.api.response.base.mygroups;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubGroup {

    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("short_description")
    @Expose
    public String shortDescription;
    @SerializedName("image_url")
    @Expose
    public String imageUrl;
    @SerializedName("display_date")
    @Expose
    public String displayDate;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDisplayDate() {
        return displayDate;
    }
}
