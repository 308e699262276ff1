// Stand-in for Google Play services' GooglePlayServicesRepairableException (Play services need a repair).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
