/*
 * Gson request body for a note tied to two registration ids, carrying the note text and a privacy
 * flag. The ids are primitive longs and are always written, as 0 when unset. The text and flag are
 * object types, so they can be null, and Gson by default omits null fields. Nothing here checks
 * that the text is non-empty or that the two ids differ.
 */
package com.library.api.request.base.contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddUserNoteRequest {

    @SerializedName("registration_id")
    @Expose
    public long registrationId;
    /**
     * A second id, separate from registrationId; both must be set explicitly or they are sent as
     * 0.
     */
    @SerializedName("contact_registration_id")
    @Expose
    public long contactRegistrationId;
    @SerializedName("user_note")
    @Expose
    public String userNote;
    /**
     * A boxed Boolean, unlike the long ids, so it may be null, and an unset flag drops is_private
     * from the JSON instead of sending false.
     */
    @SerializedName("is_private")
    @Expose
    public Boolean isPrivate;

    /**
     * 
     * @return
     *     The registrationId
     */
    public long getRegistrationId() {
        return registrationId;
    }

    /**
     * 
     * @param registrationId
     *     The registration_id
     */
    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    /**
     * 
     * @return
     *     The contactRegistrationId
     */
    public long getContactRegistrationId() {
        return contactRegistrationId;
    }

    /**
     * 
     * @param contactRegistrationId
     *     The contact_registration_id
     */
    public void setContactRegistrationId(long contactRegistrationId) {
        this.contactRegistrationId = contactRegistrationId;
    }

    /**
     * 
     * @return
     *     The userNote
     */
    public String getUserNote() {
        return userNote;
    }

    /**
     * 
     * @param userNote
     *     The user_note
     */
    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    /**
     * 
     * @return
     *     The isPrivate
     */
    public Boolean getIsPrivate() {
        // May return null, so unboxing the result into a boolean throws NullPointerException when
        // the flag was never set.
        return isPrivate;
    }

    /**
     * 
     * @param isPrivate
     *     The is_private
     */
    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }
}
