/*
 * Binds the BaseObjectResponse wrapper's object payload to a single MessageView.
 */
package com.library.api.response.base.messages;

import com.library.api.response.base.BaseObjectResponse;

public class MessagesViewResponse extends BaseObjectResponse<MessageView> {
}
