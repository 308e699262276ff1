/*
 * setProgress clamps the value and invalidates the view. onDraw works out the stroke width and the
 * ring bounds from the current size on each pass, then draws a light grey full circle with a blue
 * arc swept over it.
 */
package com.library.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top in proportion to a progress of 0 to 100.
 */
public class DonutProgress extends View {
    private static final float MAX = 100f;
    private final Paint mUnfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    /**
     * Stays within 0 to 100 because setProgress clamps it; 0 until first set.
     */
    private float mProgress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mUnfinishedPaint.setStyle(Paint.Style.STROKE);
        mUnfinishedPaint.setColor(Color.LTGRAY);
        mFinishedPaint.setStyle(Paint.Style.STROKE);
        mFinishedPaint.setColor(Color.rgb(66, 165, 245));
    }

    /**
     * Values outside 0 to 100 are clamped.
     */
    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side, e.g. 20 for a 200 by 300 view.
        final float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mUnfinishedPaint.setStrokeWidth(stroke);
        mFinishedPaint.setStrokeWidth(stroke);
        // One stroke width is taken off so half a stroke on each side of the oval stays inside the
        // view: 200 minus 20 gives 180, and the bounds become 10,60 to 190,240.
        final float size = Math.min(getWidth(), getHeight()) - stroke;
        mBounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        canvas.drawOval(mBounds, mUnfinishedPaint);
        // A start angle of -90 is twelve o'clock; progress 25 sweeps 360 times 25 over 100, or 90
        // degrees, and useCenter false draws only the arc.
        canvas.drawArc(mBounds, -90, 360 * mProgress / MAX, false, mFinishedPaint);
    }
}
