/*
 * Object response whose payload is a ProgramEnrollResponseList; toString places a fixed label
 * before the inherited string form.
 */
package com.library.api.response.base.program.module;

import com.library.api.response.base.BaseObjectResponse;

public class ProgramEnrollResponse extends BaseObjectResponse<ProgramEnrollResponseList> {
    public ProgramEnrollResponse() {
    }

    @Override
    public String toString() {
        return "getProgramEnrollResponse{} " + super.toString();
    }

}
