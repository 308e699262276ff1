package com.pelrifen.codescanner;

/**
 * Two autofocus modes a caller can pick: SAFE or CONTINUOUS.
 */
public enum AutoFocusMode {
    SAFE, CONTINUOUS
}
