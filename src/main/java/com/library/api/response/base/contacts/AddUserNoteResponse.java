/*
 * Uses only BaseResponse's code and message and has no data of its own.
 */
package com.library.api.response.base.contacts;

import com.library.api.response.base.BaseResponse;

public class AddUserNoteResponse extends BaseResponse {
}
