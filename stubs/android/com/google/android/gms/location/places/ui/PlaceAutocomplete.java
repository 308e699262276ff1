// Stand-in for Google Places' PlaceAutocomplete: the Intent for Play services' place picker, and the place
// (extras "name", "address", "latLng") or error status (extras "status_code", "status_message") it returns.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

public final class PlaceAutocomplete {
    public static final int MODE_OVERLAY = 2;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private PlaceAutocomplete() {
    }

    public static Place getPlace(Context context, Intent intent) {
        return new Place(intent.getCharSequenceExtra("name"), intent.getCharSequenceExtra("address"),
                intent.getParcelableExtra("latLng"));
    }

    public static Status getStatus(Context context, Intent intent) {
        return new Status(intent.getIntExtra("status_code", RESULT_ERROR), intent.getStringExtra("status_message"));
    }

    public static class IntentBuilder {
        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        /**
         * This never throws, while Play services throws these exceptions when Play services is
         * missing or needs repair.
         */
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent("com.google.android.gms.location.places.ui.PICK_PLACE")
                    .setPackage("com.google.android.gms")
                    .putExtra("mode", mode);
        }
    }
}
