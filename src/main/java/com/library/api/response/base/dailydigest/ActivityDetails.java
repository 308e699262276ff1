/*
 * The detail view of one activity as Gson reads it: id, title, descriptions, media links, time,
 * date, fees, leader information and the list of participants, each returned unchanged by a
 * getter.
 */
package com.library.api.response.base.dailydigest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityDetails {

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
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("date")
    @Expose
    public String date;
    /**
     * Fees stays a string, so no amount parsing happens here.
     */
    @SerializedName("fees")
    @Expose
    public String fees;
    /**
     * Leaders is one string, while is_leader is a separate boolean that reads as false when
     * missing.
     */
    @SerializedName("leaders")
    @Expose
    public String leaders;
    @SerializedName("is_leader")
    @Expose
    public boolean leader;
    /**
     * Null when the participants key is absent.
     */
    @SerializedName("participants")
    @Expose
    public List<Participant> participants = null;
    @SerializedName("video_url")
    @Expose
    public String videoUrl;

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

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getFees() {
        return fees;
    }

    public String getLeaders() {
        return leaders;
    }

    /**
     * Named isLeader because the field is called leader; the JSON key is is_leader.
     */
    public boolean isLeader() {
        return leader;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
