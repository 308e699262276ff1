/*
 * A program entry of a care plan: program name, module name and enrollment date, each a string
 * that Gson fills and its getter returns as is.
 */
package com.library.api.response.base.careplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Program {

    @SerializedName("program_name")
    @Expose
    public String programName;
    @SerializedName("module_name")
    @Expose
    public String moduleName;
    @SerializedName("enroll_date")
    @Expose
    public String enrollDate;

    public String getProgramName() {
        return programName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getEnrollDate() {
        return enrollDate;
    }
}
