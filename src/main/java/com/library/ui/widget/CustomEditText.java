/*
 * Reports a finger lifted over the left or right compound drawable to a listener and consumes that
 * touch; every other touch, and all touches while no listener is set, go to normal edit-text
 * handling.
 */
package com.library.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that reports taps on its left or right compound drawable to a DrawableClickListener.
 */
public class CustomEditText extends AppCompatEditText {
    private DrawableClickListener mDrawableClickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        mDrawableClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested, so a tap is reported once, when the finger lifts, while DOWN
        // and MOVE still reach the superclass.
        if (mDrawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // getCompoundDrawables returns left, top, right, bottom in that order, hence indexes 0
            // and 2.
            final Drawable[] drawables = getCompoundDrawables();
            final Drawable left = drawables[0];
            final Drawable right = drawables[2];
            final float x = event.getX();
            // The left hit zone runs from the view's edge to the padding plus the drawable width,
            // e.g. padding 16 and width 48 gives x up to 64.
            if (left != null && x <= getPaddingLeft() + left.getBounds().width()) {
                mDrawableClickListener.onClick(DrawableClickListener.DrawablePosition.LEFT);
                // Returning true keeps this release away from super.onTouchEvent.
                return true;
            }
            // Mirrors the left test from the right edge: width 500, right padding 16 and drawable
            // 48 give x from 436; the left test runs first, so it wins where the zones overlap.
            if (right != null && x >= getWidth() - getPaddingRight() - right.getBounds().width()) {
                mDrawableClickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface DrawableClickListener {
        void onClick(DrawablePosition target);

        enum DrawablePosition {LEFT, RIGHT}
    }
}
