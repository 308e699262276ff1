/*
 * Gson model for one entry of the prof_type array, pairing a numeric people subtype code with its
 * text description; the fields are public and also reachable through plain getters and setters.
 */
package com.library.api.response.base.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfType {

    /**
     * Primitive int, so when people_subtype_codeid is absent from the JSON the code reads as 0
     * rather than null.
     */
    @SerializedName("people_subtype_codeid")
    @Expose
    public int peopleSubtypeCodeid;
    @SerializedName("people_subtype_desc")
    @Expose
    public String peopleSubtypeDesc;

    public int getPeopleSubtypeCodeid() {
        return peopleSubtypeCodeid;
    }

    public String getPeopleSubtypeDesc() {
        return peopleSubtypeDesc;
    }

    public void setPeopleSubtypeCodeid(int peopleSubtypeCodeid) {
        this.peopleSubtypeCodeid = peopleSubtypeCodeid;
    }

    public void setPeopleSubtypeDesc(String peopleSubtypeDesc) {
        this.peopleSubtypeDesc = peopleSubtypeDesc;
    }

}
