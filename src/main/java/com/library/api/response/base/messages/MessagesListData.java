/*
 * Gson fills maxpagesize and messages from the JSON keys of the same names, and the getters return
 * them unchanged; messages stays null, not empty, when its key is missing.
 */
package com.library.api.response.base.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One inbox page: the page count and that page's messages.
 */
public class MessagesListData {

    @SerializedName("maxpagesize")
    @Expose
    public int maxpagesize;
    @SerializedName("messages")
    @Expose
    public List<MessageList> messages = null;

    public int getMaxpagesize() {
        return maxpagesize;
    }

    public List<MessageList> getMessages() {
        return messages;
    }
}
