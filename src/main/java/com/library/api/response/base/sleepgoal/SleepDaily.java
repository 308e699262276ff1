/*
 * Carries one day's sleep value with its date string. Gson fills it from JSON, and it implements
 * Parcelable so it can move between Android components. The Parcel constructor must read fields in
 * the same order that writeToParcel writes them.
 */
package com.library.api.response.base.sleepgoal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SleepDaily implements Parcelable {

    @SerializedName("measure_date")
    @Expose
    public String measureDate;
    @SerializedName("sleep_value")
    @Expose
    public int sleepValue;

    /**
     * Reads the date string first, then the int value, matching writeToParcel. Swapping either
     * side would read the bytes into the wrong fields.
     */
    public SleepDaily(Parcel in) {
        measureDate = in.readString();
        sleepValue = in.readInt();
    }

    /**
     * The empty constructor lets Gson, or code that sets fields afterwards, create an instance
     * without a Parcel.
     */
    public SleepDaily() {

    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<SleepDaily> CREATOR = new Creator<SleepDaily>() {
        @Override
        public SleepDaily createFromParcel(Parcel in) {
            return new SleepDaily(in);
        }

        @Override
        public SleepDaily[] newArray(int size) {
            return new SleepDaily[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(measureDate);
        parcel.writeInt(sleepValue);
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public int getSleepValue() {
        return sleepValue;
    }

    public void setSleepValue(int sleepValue) {
        this.sleepValue = sleepValue;
    }

}
