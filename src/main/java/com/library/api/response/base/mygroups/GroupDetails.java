/*
 * Carries one group's detail as Gson reads it: text fields, image and document links, two
 * membership flags, and five lists for members, sub-groups, articles, blogs and activities.
 * Getters hand back the fields themselves with no copying, so a caller that edits a returned list
 * edits this object. Articles, blogs and activities share the DetailsResponse element type, so
 * code that must tell them apart has to go by which getter it used.
 */
package com.library.api.response.base.mygroups;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupDetails {

    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("short_description")
    @Expose
    public String shortDescription;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("image_url")
    @Expose
    public String imageUrl;
    @SerializedName("document_url")
    @Expose
    public String documentUrl;
    @SerializedName("document_linkname")
    @Expose
    public String documentLinkname;
    @SerializedName("group_leader")
    @Expose
    public String groupLeader;
    /**
     * Both flags default to false when their key is missing, so an absent is_joined or
     * is_requested reads the same as an explicit false.
     */
    @SerializedName("is_joined")
    @Expose
    public boolean joined;
    @SerializedName("is_requested")
    @Expose
    public boolean requested;
    /**
     * Each of the five lists below is null rather than empty when its key is missing, so callers
     * must null-check before iterating or taking a size.
     */
    @SerializedName("members")
    @Expose
    public List<Members> members = null;
    @SerializedName("sub_group")
    @Expose
    public List<SubGroup> subGroup = null;
    @SerializedName("articles")
    @Expose
    public List<DetailsResponse> articles = null;
    @SerializedName("blogs")
    @Expose
    public List<DetailsResponse> blogs = null;
    @SerializedName("activities")
    @Expose
    public List<DetailsResponse> activities = null;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public String getDocumentLinkname() {
        return documentLinkname;
    }

    public String getGroupLeader() {
        return groupLeader;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isRequested() {
        return requested;
    }

    public List<Members> getMembers() {
        return members;
    }

    public List<SubGroup> getSubGroup() {
        return subGroup;
    }

    public List<DetailsResponse> getArticles() {
        return articles;
    }

    public List<DetailsResponse> getBlogs() {
        return blogs;
    }

    public List<DetailsResponse> getActivities() {
        return activities;
    }
}
