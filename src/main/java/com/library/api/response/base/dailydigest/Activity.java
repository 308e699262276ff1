/*
 * Holds one activity entry of the daily digest as Gson reads it from JSON. Each public field is
 * filled from the JSON key named in its @SerializedName, and the getters and setters read and
 * replace those same fields with no checks. String fields stay null when their key is absent.
 */
package com.library.api.response.base.dailydigest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Activity {
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("display_date")
    @Expose
    public String displayDate;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("short_description")
    @Expose
    public String shortDescription;
    @SerializedName("image_url")
    @Expose
    public String imageUrl;
    /**
     * This is a primitive long, so an absent or null "id" leaves it at 0, and a missing id cannot
     * be told apart from an id of 0.
     */
    @SerializedName("id")
    @Expose
    public long id;
    /**
     * Fees are kept as the raw string from the JSON; nothing here parses or checks them as a
     * number.
     */
    @SerializedName("fees")
    @Expose
    public String fees;


    public String getDisplayDate() {
        return displayDate;
    }

    public String getFees() {
        return fees;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
