/*
 * One goal in a care plan: a description, an action, a measure and a date, each a raw string read
 * by Gson and returned unchanged by its getter.
 */
package com.library.api.response.base.careplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Goal {

    @SerializedName("desc")
    @Expose
    public String desc;
    @SerializedName("action")
    @Expose
    public String action;
    @SerializedName("measure")
    @Expose
    public String measure;
    @SerializedName("date")
    @Expose
    public String date;

    public String getDesc() {
        return desc;
    }

    public String getAction() {
        return action;
    }

    public String getMeasure() {
        return measure;
    }

    public String getDate() {
        return date;
    }
}
