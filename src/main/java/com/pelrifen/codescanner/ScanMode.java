package com.pelrifen.codescanner;

/**
 * SINGLE stops decoding after the first result; CONTINUOUS keeps delivering results.
 */
public enum ScanMode {
    SINGLE, CONTINUOUS
}
