package com.library.api;

/**
 * An API failure that carries the error text to show to the user.
 */
public class CustomApiError extends Exception {
    private final String mError;

    public CustomApiError(String error) {
        super(error);
        mError = error;
    }

    public String getError() {
        return mError;
    }
}
