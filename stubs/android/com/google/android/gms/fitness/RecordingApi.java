// Stand-in for Google Fit's RecordingApi: subscribes the app to the device's recording of a data type.
package com.google.android.gms.fitness;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

import java.util.HashSet;
import java.util.Set;

public class RecordingApi {
    private final Set<DataType> subscribed = new HashSet<>();

    public synchronized PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType) {
        boolean added = subscribed.add(dataType);
        return new PendingResult<>(new Status(added ? ConnectionResult.SUCCESS : FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED));
    }
}
