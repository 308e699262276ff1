/*
 * Holds one notification entry for the day as Gson reads it from JSON: a title, a description, a
 * type string with its date string, and a numeric reference id. Entries reach callers as the list
 * held by the array response type in the same package.
 */
package com.library.api.response.base.todaysnotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodayNotification {

    @SerializedName("desc")
    @Expose
    public String desc;
    /**
     * As a primitive long, this stays 0 when "ref_id" is missing or null, so an absent id looks
     * the same as id 0.
     */
    @SerializedName("ref_id")
    @Expose
    public long refId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * Kept as raw text, so any date parsing is left to callers.
     */
    @SerializedName("type_date")
    @Expose
    public String typeDate;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getRefId() {
        return refId;
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeDate() {
        return typeDate;
    }

    public void setTypeDate(String typeDate) {
        this.typeDate = typeDate;
    }

}
