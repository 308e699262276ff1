/*
 * Represents one dated step reading that Gson maps from JSON. It is Parcelable so readings can
 * travel in Android Intents or Bundles. The Parcel constructor reads the long value and then the
 * date, mirroring writeToParcel.
 */
package com.library.api.response.base.stepsgoal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMeasure implements Parcelable {

    @SerializedName("step_value")
    @Expose
    public long stepValue;
    @SerializedName("measure_date")
    @Expose
    public String measureDate;

    /**
     * Builds a reading directly in app code, for example new UserMeasure(8000, date), instead of
     * parsing it.
     */
    public UserMeasure(long stepValue, String measureDate) {
        this.stepValue = stepValue;
        this.measureDate = measureDate;
    }

    /**
     * Reads the long before the string; this order must mirror writeToParcel, or values land in
     * the wrong fields.
     */
    public UserMeasure(Parcel in) {
        stepValue = in.readLong();
        measureDate = in.readString();
    }

    /**
     * Android looks up this required static field to recreate instances and to size arrays when
     * unparcelling.
     */
    public static final Creator<UserMeasure> CREATOR = new Creator<UserMeasure>() {
        @Override
        public UserMeasure createFromParcel(Parcel in) {
            return new UserMeasure(in);
        }

        @Override
        public UserMeasure[] newArray(int size) {
            return new UserMeasure[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(stepValue);
        parcel.writeString(measureDate);
    }

    public long getStepValue() {
        return stepValue;
    }

    public void setStepValue(long stepValue) {
        this.stepValue = stepValue;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

}
