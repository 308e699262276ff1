// Stand-in for Google Fit's HistoryApi: the device's recorded step history (empty until steps are recorded),
// read as per-bucket or daily step totals.
package com.google.android.gms.fitness;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Play services' HistoryApi is an interface over the Fit store. This class keeps its own samples
 * instead, and recordSteps exists only here.
 */
public class HistoryApi {
    private final List<long[]> stepSamples = new ArrayList<>();

    /** Records steps the device counted at a time (ms since the epoch). */
    public synchronized void recordSteps(long timeMillis, int steps) {
        stepSamples.add(new long[]{timeMillis, steps});
    }

    /**
     * Only the request's time range and bucket size are used. Sums come from the recorded samples
     * whatever data types the request names, while Play services reads the requested types.
     */
    public synchronized PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long bucket = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        List<DataSet> dataSets = new ArrayList<>();
        if (bucket > 0) {
            for (long s = start; s < end; s += bucket) {
                long e = Math.min(s + bucket, end);
                buckets.add(new Bucket(s, e, Collections.singletonList(totalSteps(s, e))));
            }
        } else {
            dataSets.add(totalSteps(start, end));
        }
        return new PendingResult<>(new DataReadResult(buckets, dataSets));
    }

    /**
     * The data type is ignored, so step totals come back for any type asked for. Play services
     * totals the requested type.
     */
    public synchronized PendingResult<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType dataType) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long start = midnight.getTimeInMillis();
        return new PendingResult<>(new DailyTotalResult(new Status(ConnectionResult.SUCCESS),
                totalSteps(start, start + TimeUnit.DAYS.toMillis(1))));
    }

    private DataSet totalSteps(long start, long end) {
        List<DataPoint> points = new ArrayList<>();
        long total = 0;
        boolean any = false;
        for (long[] sample : stepSamples) {
            if (sample[0] >= start && sample[0] < end) {
                total += sample[1];
                any = true;
            }
        }
        if (any) {
            points.add(new DataPoint(DataType.AGGREGATE_STEP_COUNT_DELTA, (int) total));
        }
        return new DataSet(points);
    }
}
