/*
 * Splits the enquiries returned for a user into two lists, sent and received, each of EnquiryList
 * rows filled by Gson from its own JSON key. Either list is null when its key is absent.
 */
package com.library.api.response.base.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnquiryListResponseDetails {
    /**
     * An absent "sent_enquiries" key leaves this null, while an empty JSON array gives an empty
     * list.
     */
    @SerializedName("sent_enquiries")
    @Expose
    public List<EnquiryList> sentEnquiries = null;
    @SerializedName("received_enquiries")
    @Expose
    public List<EnquiryList> receivedEnquiries = null;

    public List<EnquiryList> getReceivedEnquiries() {
        return receivedEnquiries;
    }

    public List<EnquiryList> getSentEnquiries() {
        return sentEnquiries;
    }

    public void setReceivedEnquiries(List<EnquiryList> receivedEnquiries) {
        this.receivedEnquiries = receivedEnquiries;
    }

    public void setSentEnquiries(List<EnquiryList> sentEnquiries) {
        this.sentEnquiries = sentEnquiries;
    }

}
