/*
 * Gson request body pairing a registration id with an article id, sent as registration_id and
 * article_id.
 */
package com.library.api.request.base.dailydigest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleDetailsRequest {
    @SerializedName("registration_id")
    @Expose
    public String registrationId;
    /**
     * registrationId above is a String here, so it is sent quoted, e.g. "12", and left out when
     * null. This long is always sent, as 0 when unset.
     */
    @SerializedName("article_id")
    @Expose
    public long articleId;

    /**
     * @return The registration_id
     */
    public String getRegistrationId() {
        return registrationId;
    }

    /**
     * @param registrationId The registration_id
     */
    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * @return The articleId
     */
    public long getArticleId() {
        return articleId;
    }

    /**
     * @param articleId The article_id
     */
    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }
}
