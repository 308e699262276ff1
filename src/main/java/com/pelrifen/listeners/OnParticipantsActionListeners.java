package com.pelrifen.listeners;

/**
 * Row actions of the activity participants list; each gets the participant's registration id.
 */
public interface OnParticipantsActionListeners {

    void onParticipantCheckInListener(long registrationId);

    void onParticipantCheckOutListener(long registrationId);

    void onParticipantCheckInCancelListener(long registrationId);

    void onParticipantDeleteListener(long registrationId);
}
