/*
 * One daily weight reading, a measure_date string and a weight_value double, that Gson fills from
 * JSON and that can pass between Android components as a Parcelable.
 */
package com.library.api.response.base.weightgoal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Daily implements Parcelable {

    @SerializedName("measure_date")
    @Expose
    public String measureDate;
    @SerializedName("weight_value")
    @Expose
    public double weightValue;

    /**
     * No-argument constructor used when the object is built empty and then filled, as Gson does.
     */
    public Daily() {

    }

    /**
     * Reads in the same order writeToParcel writes, string then double; changing one order without
     * the other would mix up both values.
     */
    public Daily(Parcel in) {
        measureDate = in.readString();
        weightValue = in.readDouble();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild Daily objects and arrays from a
     * Parcel.
     */
    public static final Creator<Daily> CREATOR = new Creator<Daily>() {
        @Override
        public Daily createFromParcel(Parcel in) {
            return new Daily(in);
        }

        @Override
        public Daily[] newArray(int size) {
            return new Daily[size];
        }
    };

    public String getMeasureDate() {
        return measureDate;
    }

    public double getWeightValue() {
        return weightValue;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public void setWeightValue(double weightValue) {
        this.weightValue = weightValue;
    }

    @Override
    public int describeContents() {
        // The fields hold no file descriptors, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(measureDate);
        dest.writeDouble(weightValue);
    }
}
