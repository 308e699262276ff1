// Stand-in for MPAndroidChart's ChartTouchListener: names the chart's touch gestures.
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {

    public enum ChartGesture {
        SINGLE_TAP
    }

    private ChartTouchListener() {
    }
}
