/*
 * Array response typed to ModuleList elements; toString puts a fixed label before the inherited
 * string form.
 */
package com.library.api.response.base.program.module;

import com.library.api.response.base.BaseArrayResponse;

public class ModuleListResponse extends BaseArrayResponse<ModuleList> {
    public ModuleListResponse() {
    }

    @Override
    public String toString() {
        return "getModuleResponse{} " + super.toString();
    }

}
