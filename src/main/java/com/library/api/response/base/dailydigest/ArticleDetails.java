/*
 * The detail of one article as Gson reads it: title, short and full text, an image, a video link,
 * the author, an attached document's link and name, and a source, all strings returned unchanged
 * by getters.
 */
package com.library.api.response.base.dailydigest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleDetails {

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
    /**
     * The key here is video_link, while ActivityDetails reads video_url, so the two types do not
     * share a media key.
     */
    @SerializedName("video_link")
    @Expose
    public String videoLink;
    @SerializedName("author")
    @Expose
    public String author;
    /**
     * Document link and name come as separate keys, so either can be null on its own.
     */
    @SerializedName("document_url")
    @Expose
    public String documentUrl;
    @SerializedName("document_name")
    @Expose
    public String documentName;
    @SerializedName("source")
    @Expose
    public String source;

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

    public String getVideoLink() {
        return videoLink;
    }

    public String getAuthor() {
        return author;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getSource() {
        return source;
    }
}
