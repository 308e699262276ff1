/*
 * A FrameLayout whose only child at construction is a SurfaceView filling it, which CodeScanner
 * uses as its preview target.
 */
package com.pelrifen.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Hosts the SurfaceView that CodeScanner draws the camera preview on.
 */
public final class CodeScannerView extends FrameLayout {

    /**
     * Package-private so that CodeScanner can reach its holder directly.
     */
    final SurfaceView mPreviewView;

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreviewView = new SurfaceView(context);
        addView(mPreviewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
