/*
 * Unchecked error type, so code that throws it needs no throws clause. Its constructors pass
 * straight through to RuntimeException, one for each way of giving a message, a cause, both, or
 * both plus suppression and stack-trace flags.
 */
package com.pelrifen.codescanner;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Exception class which is used to report errors inside CodeScanner.
 */
public final class CodeScannerException extends RuntimeException {
    public CodeScannerException() {
    }

    public CodeScannerException(@Nullable String message) {
        super(message);
    }

    public CodeScannerException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

    /**
     * This form is marked as needing platform API level 24, so callers on older levels must not
     * use it.
     */
    @RequiresApi(24)
    public CodeScannerException(@Nullable String message, @Nullable Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public CodeScannerException(@Nullable Throwable cause) {
        super(cause);
    }
}
