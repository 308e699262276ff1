// Stand-in for Google Fit's FitnessStatusCodes: status codes of Fit calls.
package com.google.android.gms.fitness;

public final class FitnessStatusCodes {
    public static final int SUCCESS_ALREADY_SUBSCRIBED = -5001;

    private FitnessStatusCodes() {
    }
}
