// Stand-in for Google Play services' GooglePlayServicesRepairableException (Play services need a repair).
package com.google.android.gms.common;

import android.content.Intent;

public class GooglePlayServicesRepairableException extends Exception {
    private final Intent intent;

    public GooglePlayServicesRepairableException(Intent intent) {
        this.intent = intent;
    }

    /** The screen that repairs Play services. */
    public Intent getIntent() {
        return intent;
    }
}
