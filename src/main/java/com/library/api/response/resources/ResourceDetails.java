/*
 * Full detail record for one resource, filled by Gson from JSON and carried as the payload of
 * GetResourceDetailResponse. It holds the resource's id, name, type, short and long descriptions,
 * content and share links, hit count, booking state and video meeting details. Fields are public
 * but have no setters, so values come from the JSON or from direct field access. toString renders
 * every field in one line.
 */
package com.library.api.response.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResourceDetails {

    /**
     * Boxed Boolean: null means booking_required was absent, which is not the same as false, and
     * unboxing it in a condition throws NullPointerException.
     */
    @SerializedName("booking_required")
    @Expose
    public Boolean bookingRequired;

    @SerializedName("description")
    @Expose
    public String description;

    /**
     * Also boxed, so a missing has_booked must be handled apart from false.
     */
    @SerializedName("has_booked")
    @Expose
    public Boolean hasBooked;

    /**
     * Primitive int, whereas ResourceList holds resource_id as a String; a missing key here gives
     * 0.
     */
    @SerializedName("resource_id")
    @Expose
    public int resourceId;

    @SerializedName("resource_name")
    @Expose
    public String resourceName;

    @SerializedName("resource_share_url")
    @Expose
    public String resourceShareUrl;

    @SerializedName("resource_type")
    @Expose
    public String resourceType;

    @SerializedName("resource_url")
    @Expose
    public String resourceUrl;

    @SerializedName("short_desc")
    @Expose
    public String shortDesc;

    /**
     * Boxed Integer, unlike resourceId, so a count of 0 and an absent count stay distinguishable.
     */
    @SerializedName("total_hits")
    @Expose
    public Integer totalHits;

    @SerializedName("video_meeting_password")
    @Expose
    public String videoMeetingPassword;

    @SerializedName("video_meeting_url")
    @Expose
    public String videoMeetingUrl;

    /**
     * Empty constructor for Gson to create the object before assigning fields.
     */
    public ResourceDetails() {}

    public Boolean getBookingRequired() {
        return bookingRequired;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getHasBooked() {
        return hasBooked;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceShareUrl() {
        return resourceShareUrl;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    /**
     * Null when total_hits was missing from the response.
     */
    public Integer getTotalHits() {
        return totalHits;
    }

    public String getVideoMeetingPassword() {
        return videoMeetingPassword;
    }

    public String getVideoMeetingUrl() {
        return videoMeetingUrl;
    }

    @Override
    public String toString() {
        // Prints fields in a different order from their declarations: id and name first, then
        // text, links, counters, booking and meeting fields; boxed fields print as null when
        // absent.
        return "ResourceDetails{" +
                "resourceId=" + resourceId +
                ", resourceName='" + resourceName + '\'' +
                ", shortDesc='" + shortDesc + '\'' +
                ", description='" + description + '\'' +
                ", resourceType='" + resourceType + '\'' +
                ", resourceUrl='" + resourceUrl + '\'' +
                ", resourceShareUrl='" + resourceShareUrl + '\'' +
                ", totalHits=" + totalHits +
                ", bookingRequired=" + bookingRequired +
                ", hasBooked=" + hasBooked +
                ", videoMeetingUrl='" + videoMeetingUrl + '\'' +
                ", videoMeetingPassword='" + videoMeetingPassword + '\'' +
                '}';
    }
}
