// Stand-in for MPAndroidChart's BarChart: draws each entry as a bar from zero, with its value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No bar shadows are drawn, and values always go above their bars.
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float y = e.getY() * phaseY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(xPx(e.getX() - half), yPx(Math.max(0f, y)), xPx(e.getX() + half), yPx(Math.min(0f, y)), paint);
                if (drawsValues(set)) {
                    drawValue(canvas, set, e.getY(), xPx(e.getX()), yPx(Math.max(0f, y)));
                }
            }
        }
    }
}
