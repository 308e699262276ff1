package com.library.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runtime permission helper. checkMissingPermission returns true when everything is granted;
 * otherwise it requests the missing ones with the given code and returns false, and the result
 * arrives in the caller's onRequestPermissionsResult.
 */
@Singleton
public class PermissionUtils {

    @Inject
    public PermissionUtils() {
    }

    /**
     * True only for a non-empty result in which every permission was granted.
     */
    public boolean checkGrantResults(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public boolean checkMissingPermission(Activity activity, int requestCode, String... permissions) {
        final String[] missing = getMissing(activity, permissions);
        if (missing.length == 0) return true;
        ActivityCompat.requestPermissions(activity, missing, requestCode);
        return false;
    }

    public boolean checkMissingPermission(Fragment fragment, int requestCode, String... permissions) {
        final String[] missing = getMissing(fragment.requireContext(), permissions);
        if (missing.length == 0) return true;
        fragment.requestPermissions(missing, requestCode);
        return false;
    }

    private String[] getMissing(Context context, String... permissions) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
