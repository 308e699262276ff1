/*
 * Checked exception that carries, next to its message, an int code naming which permission was
 * refused, using the constants CAMERA to CALL, numbered 1 to 6.
 */
package com.library.util.permission;

public class PermissionDeniedException extends Exception {

    public static final int CAMERA = 1;
    public static final int GALLERY = 2;
    public static final int LOCATION = 3;
    public static final int CONTACTS = 4;
    public static final int STORAGE = 5;
    public static final int CALL = 6;
    public final int mDeniedPermission;

    public PermissionDeniedException(final String message, final int deniedPermission) {
        super(message);
        mDeniedPermission = deniedPermission;
    }

    public int getDeniedPermission() {
        return mDeniedPermission;
    }
}
