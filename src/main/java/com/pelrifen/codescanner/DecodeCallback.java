package com.pelrifen.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

/**
 * Receives each decoded code. Called on the scanner's decoder thread, not the main thread.
 */
public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
