// Stand-in for MPAndroidChart's XAxis: the horizontal axis, labelled at the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    // Labels are drawn where they fall, even at the chart's edges.
    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
