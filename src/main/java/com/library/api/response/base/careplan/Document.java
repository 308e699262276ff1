/*
 * One document attached to a care plan: a title, a type label, a link and a date, all kept as the
 * strings the server sent with no parsing.
 */
package com.library.api.response.base.careplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("document_type")
    @Expose
    public String documentType;
    /**
     * Not checked as a URL here.
     */
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("date")
    @Expose
    public String date;

    public String getTitle() {
        return title;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getUrl() {
        return url;
    }

    public String getDate() {
        return date;
    }
}
