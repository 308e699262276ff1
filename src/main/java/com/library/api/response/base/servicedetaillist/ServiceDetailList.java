/*
 * Groups two lists that Gson fills from "org_list" and "professional_list", mapping each element
 * into OrgList or ProfessionalList. Either list stays null when its key is absent, so callers
 * should check for null as well as for empty.
 */
package com.library.api.response.base.servicedetaillist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceDetailList {

    @SerializedName("org_list")
    @Expose
    public List<OrgList> orgList = null;
    @SerializedName("professional_list")
    @Expose
    public List<ProfessionalList> professionalList = null;

    public List<OrgList> getOrgList() {
        return orgList;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<ProfessionalList> getProfessionalList() {
        return professionalList;
    }

    public void setOrgList(List<OrgList> orgList) {
        this.orgList = orgList;
    }

    public void setProfessionalList(List<ProfessionalList> professionalList) {
        this.professionalList = professionalList;
    }

}
