/*
 * One row of the care-plan list as Gson reads it: a numeric id, a name, and start and expiry dates
 * left as unparsed strings.
 */
package com.library.api.response.base.careplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarePlanList {

    /**
     * This is a long that reads as 0 when the key is missing.
     */
    @SerializedName("careplan_id")
    @Expose
    public long carePlanId;
    @SerializedName("careplan_name")
    @Expose
    public String carePlanName;
    @SerializedName("start_date")
    @Expose
    public String startDate;
    @SerializedName("expiry_date")
    @Expose
    public String expiryDate;

    public long getCarePlanId() {
        return carePlanId;
    }

    public String getCarePlanName() {
        return carePlanName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
