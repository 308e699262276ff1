// Stand-in for Google Fit's DataReadResult: the buckets (or, unbucketed, the data sets) of a history read;
// Parcelable, holding step counts only.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadResult implements Result, Parcelable {
    private final List<Bucket> buckets;
    private final List<DataSet> dataSets;

    public DataReadResult(List<Bucket> buckets, List<DataSet> dataSets) {
        this.buckets = buckets;
        this.dataSets = dataSets;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    /**
     * This is always success. In Play services the result carries the read's actual status, such
     * as a failure or timeout.
     */
    @Override
    public Status getStatus() {
        return new Status(ConnectionResult.SUCCESS);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only bucket times and step values are written, in the order createFromParcel reads them
     * back. Play services' parcel also keeps data types and sources, so here every point returns
     * typed as the aggregate step delta.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buckets.size());
        for (Bucket bucket : buckets) {
            dest.writeLong(bucket.getStartTime(TimeUnit.MILLISECONDS));
            dest.writeLong(bucket.getEndTime(TimeUnit.MILLISECONDS));
            writeDataSets(dest, bucket.getDataSets());
        }
        writeDataSets(dest, dataSets);
    }

    private static void writeDataSets(Parcel dest, List<DataSet> sets) {
        dest.writeInt(sets.size());
        for (DataSet set : sets) {
            dest.writeInt(set.getDataPoints().size());
            for (DataPoint point : set.getDataPoints()) {
                dest.writeInt(point.getValue(Field.FIELD_STEPS).asInt());
            }
        }
    }

    private static List<DataSet> readDataSets(Parcel in) {
        List<DataSet> sets = new ArrayList<>();
        for (int s = in.readInt(); s > 0; s--) {
            List<DataPoint> points = new ArrayList<>();
            for (int p = in.readInt(); p > 0; p--) {
                points.add(new DataPoint(DataType.AGGREGATE_STEP_COUNT_DELTA, in.readInt()));
            }
            sets.add(new DataSet(points));
        }
        return sets;
    }

    public static final Creator<DataReadResult> CREATOR = new Creator<DataReadResult>() {
        @Override
        public DataReadResult createFromParcel(Parcel in) {
            List<Bucket> buckets = new ArrayList<>();
            for (int b = in.readInt(); b > 0; b--) {
                long start = in.readLong();
                long end = in.readLong();
                buckets.add(new Bucket(start, end, readDataSets(in)));
            }
            return new DataReadResult(buckets, readDataSets(in));
        }

        @Override
        public DataReadResult[] newArray(int size) {
            return new DataReadResult[size];
        }
    };
}
