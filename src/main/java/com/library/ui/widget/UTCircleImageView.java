/*
 * Rebuilds a circular clip path on each draw, so it follows size changes, and clips the canvas to
 * it before the image draws.
 */
package com.library.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image clipped to the largest centred circle.
 */
public class UTCircleImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();

    public UTCircleImageView(Context context) {
        super(context);
    }

    public UTCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        // The circle is centred with a radius of half the shorter side, e.g. a 100 by 60 view
        // gives centre 50,30 and radius 30.
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip must be set before super.onDraw so the image is painted only inside it.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
    }
}
