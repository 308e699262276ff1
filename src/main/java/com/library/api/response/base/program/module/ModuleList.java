/*
 * Describes one module as Gson reads it from JSON: its own id, the ids of its project and
 * assessment type, several text fields and a joined date. It is Parcelable, writing three longs
 * first and then five strings. The Parcel constructor, reached via CREATOR, reads them back in
 * that same sequence.
 */
package com.library.api.response.base.program.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleList implements Parcelable {

    @SerializedName("module_id")
    @Expose
    public long moduleId;
    @SerializedName("project_id")
    @Expose
    public long projectId;
    @SerializedName("assessment_type_id")
    @Expose
    public long assessmentTypeId;
    @SerializedName("module_name")
    @Expose
    public String moduleName;
    @SerializedName("short_description")
    @Expose
    public String shortDescription;
    @SerializedName("module_desc")
    @Expose
    public String moduleDesc;
    @SerializedName("terms_conditions")
    @Expose
    public String termsConditions;
    /**
     * Kept as the raw string from JSON; this class does no date parsing.
     */
    @SerializedName("joined_date")
    @Expose
    public String joinedDate;

    public ModuleList() {
    }

    /**
     * The three ids come first, in the order moduleId, projectId, assessmentTypeId, followed by
     * the five strings. Swapping two longs would silently exchange ids, since both sides hold the
     * same type.
     */
    public ModuleList(Parcel in) {
        moduleId = in.readLong();
        projectId = in.readLong();
        assessmentTypeId = in.readLong();
        moduleName = in.readString();
        shortDescription = in.readString();
        moduleDesc = in.readString();
        termsConditions = in.readString();
        joinedDate = in.readString();
    }

    public static final Creator<ModuleList> CREATOR = new Creator<ModuleList>() {
        @Override
        public ModuleList createFromParcel(Parcel in) {
            return new ModuleList(in);
        }

        @Override
        public ModuleList[] newArray(int size) {
            return new ModuleList[size];
        }
    };

    public long getAssessmentTypeId() {
        return assessmentTypeId;
    }

    public String getJoinedDate() {
        return joinedDate;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public long getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public long getProjectId() {
        return projectId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public void setAssessmentTypeId(long assessmentTypeId) {
        this.assessmentTypeId = assessmentTypeId;
    }

    public void setJoinedDate(String joinedDate) {
        this.joinedDate = joinedDate;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTermsConditions(String termsConditions) {
        this.termsConditions = termsConditions;
    }

    /**
     * Zero means no file descriptors are carried in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * field after it is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(moduleId);
        dest.writeLong(projectId);
        dest.writeLong(assessmentTypeId);
        dest.writeString(moduleName);
        dest.writeString(shortDescription);
        dest.writeString(moduleDesc);
        dest.writeString(termsConditions);
        dest.writeString(joinedDate);
    }
}
