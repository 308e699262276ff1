// Stand-in for MPAndroidChart's LineChart: draws each data set as a line through its entries, with a circle
// (or the entry's icon) on each point and, if asked, the area below filled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    line.moveTo(xPx(e.getX()), yPx(e.getY() * phaseY));
                } else {
                    line.lineTo(xPx(e.getX()), yPx(e.getY() * phaseY));
                }
            }
            if (set.isDrawFilledEnabled()) {
                // Fills with the set's first line colour at alpha 85 and always down to y 0;
                // MPAndroidChart uses the set's own fill colour and its fill formatter for the
                // bottom edge.
                Path fill = new Path(line);
                fill.lineTo(xPx(set.getEntryForIndex(set.getEntryCount() - 1).getX()), yPx(0f));
                fill.lineTo(xPx(set.getEntryForIndex(0).getX()), yPx(0f));
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(0));
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            float radius = set.getCircleRadius() * density;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xPx(e.getX());
                float y = yPx(e.getY() * phaseY);
                Drawable icon = e.getIcon();
                // Here an icon replaces the circle and is forced into a 24 dp square, whereas
                // MPAndroidChart draws both, the icon at its intrinsic size.
                if (icon != null && set.isDrawIconsEnabled()) {
                    int size = (int) (24 * density);
                    icon.setBounds((int) x - size / 2, (int) y - size / 2, (int) x + size / 2, (int) y + size / 2);
                    icon.draw(canvas);
                } else {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, radius / 2, paint);
                    }
                }
                if (drawsValues(set)) {
                    drawValue(canvas, set, e.getY(), x, y - radius);
                }
            }
        }
    }
}
