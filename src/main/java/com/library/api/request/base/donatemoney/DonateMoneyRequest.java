/*
 * Carries the body of a money-donation call. Gson writes each field under the snake_case key in
 * its annotation. Callers fill it through plain setters, none of which check or convert their
 * input.
 */
package com.library.api.request.base.donatemoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DonateMoneyRequest {

    /**
     * This is a primitive int, so an unset id goes out as 0 rather than being left out.
     */
    @SerializedName("registration_id")
    @Expose
    public int registrationId;
    /**
     * Defaults to false when never set.
     */
    @SerializedName("recurring")
    @Expose
    public boolean recurring;
    @SerializedName("card_number")
    @Expose
    public String cardNumber;
    @SerializedName("expiry_month")
    @Expose
    public String expiryMonth;
    @SerializedName("expiry_year")
    @Expose
    public String expiryYear;
    @SerializedName("cvv")
    @Expose
    public String cvv;
    /**
     * Amount, card and expiry values are kept as text, so no numeric parsing or range check
     * happens in this class.
     */
    @SerializedName("amount")
    @Expose
    public String amount;
    @SerializedName("currency")
    @Expose
    public String currency;
    @SerializedName("notes")
    @Expose
    public String notes;

    public void setRegistrationId(int registrationId) {
        this.registrationId = registrationId;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
