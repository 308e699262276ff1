/*
 * Object response typed to ModuleConsentMain; toString puts a fixed label before the parent
 * class's string.
 */
package com.library.api.response.base.program.module;

import com.library.api.response.base.BaseObjectResponse;

public class ModuleConsentResponse extends BaseObjectResponse<ModuleConsentMain> {

    @Override
    public String toString() {
        return "getModuleResponse{} " + super.toString();
    }
}
