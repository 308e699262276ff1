// Stand-in for MPAndroidChart's Legend: the plain chart draws no legend, so its settings change nothing.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        LINE, CIRCLE
    }

    public enum LegendPosition {
        BELOW_CHART_LEFT
    }

    public void setForm(LegendForm form) {
    }

    public void setPosition(LegendPosition position) {
    }

    public void setFormSize(float size) {
    }
}
