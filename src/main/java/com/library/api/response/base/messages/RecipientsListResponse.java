/*
 * Binds the BaseArrayResponse wrapper's element type to Recipient, one entry per recipient.
 */
package com.library.api.response.base.messages;

import com.library.api.response.base.BaseArrayResponse;

public class RecipientsListResponse extends BaseArrayResponse<Recipient> {
}
