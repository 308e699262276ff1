/*
 * One service inside a category: a long id, a name and an int type code.
 */
package com.library.api.response.base.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Services {

    @SerializedName("service_id")
    @Expose
    public long serviceId;
    @SerializedName("service_name")
    @Expose
    public String serviceName;
    /**
     * The type code is passed on as a bare int; this class gives it no meaning.
     */
    @SerializedName("type")
    @Expose
    public int type;

    public long getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getType() {
        return type;
    }
}
