// Stand-in for DecoView's SeriesItem: one arc series with a colour, a range and its current position.
package com.hookedonplay.decoviewlib.charts;

import java.util.ArrayList;
import java.util.List;

public class SeriesItem {

    public interface SeriesItemListener {
        void onSeriesItemAnimationProgress(float percentComplete, float currentPosition);

        void onSeriesItemDisplayProgress(float percentComplete);
    }

    private final int color;
    private final float minValue;
    private final float maxValue;
    private float position;
    private final List<SeriesItemListener> listeners = new ArrayList<>();

    private SeriesItem(Builder builder) {
        color = builder.color;
        minValue = builder.minValue;
        maxValue = builder.maxValue;
        position = builder.initialValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getColor() {
        return color;
    }

    public float getFilledFraction() {
        return maxValue == minValue ? 0f : (position - minValue) / (maxValue - minValue);
    }

    public void addArcSeriesItemListener(SeriesItemListener listener) {
        listeners.add(listener);
    }

    /** Moves the series to a position (kept within its range) and tells the listeners. */
    public void setPosition(float newPosition) {
        position = Math.max(minValue, Math.min(maxValue, newPosition));
        // Each listener gets one call with full completion, while DecoView reports progress
        // repeatedly as the arc animates.
        for (SeriesItemListener listener : listeners) {
            listener.onSeriesItemAnimationProgress(1f, position);
            listener.onSeriesItemDisplayProgress(getFilledFraction());
        }
    }

    public static class Builder {
        private final int color;
        private float minValue = 0f;
        private float maxValue = 100f;
        private float initialValue = 0f;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float minValue, float maxValue, float initialValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
