/*
 * Array response typed to ProgramsList elements; toString puts a fixed label before the inherited
 * string form.
 */
package com.library.api.response.base.program;

import com.library.api.response.base.BaseArrayResponse;

public class ProgramListResponse extends BaseArrayResponse<ProgramsList> {
    public ProgramListResponse() {
    }

    @Override
    public String toString() {
        return "getProgramresponse{} " + super.toString();
    }

}
