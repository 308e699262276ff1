/*
 * Binds the array response's element type to UserNotesList and adds no members.
 */
package com.library.api.response.base.contacts;

import com.library.api.response.base.BaseArrayResponse;

public class UserNotesListResponse extends BaseArrayResponse<UserNotesList> {
}
