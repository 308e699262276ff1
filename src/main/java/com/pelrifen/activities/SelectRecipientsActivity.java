package com.pelrifen.activities;

/**
 * The recipients screen under its older name, which only its binding still names; the screen itself
 * is SelectRecipientsTabActivity, which ComposeMessageActivity opens.
 */
public class SelectRecipientsActivity extends SelectRecipientsTabActivity {
}
