/*
 * Binds the BaseArrayResponse wrapper's element type to TeamRecipient, one entry per team.
 */
package com.library.api.response.base.messages;

import com.library.api.response.base.BaseArrayResponse;

public class TeamRecipientsListResponse extends BaseArrayResponse<TeamRecipient> {
}
