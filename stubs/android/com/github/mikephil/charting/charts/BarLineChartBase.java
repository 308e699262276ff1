// Stand-in for MPAndroidChart's BarLineChartBase: a plain chart drawing its x axis (bottom), left y axis,
// limit lines and description, with the data drawn by the subclass. It has no touch handling, legend,
// highlighting or right axis, so those settings are accepted and change nothing.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private float extraBottomOffset;
    private float extraLeftOffset;
    private int maxVisibleValueCount = 100;
    protected float phaseY = 1f;
    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat numberFormat = new DecimalFormat("0.#");
    private float xMin, xMax, yMin, yMax, left, top, right, bottom;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp;
    }

    public void setExtraLeftOffset(float offsetDp) {
        extraLeftOffset = offsetDp;
    }

    /** Values are written only while the chart has at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Grows the values from zero to their height over the duration. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
    }

    public void highlightValues(Highlight[] highlights) {
    }

    protected abstract void drawData(Canvas canvas, T data);

    protected float xPx(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    protected float yPx(float y) {
        return bottom - (Math.max(yMin, Math.min(yMax, y)) - yMin) / (yMax - yMin) * (bottom - top);
    }

    protected boolean drawsValues(IDataSet<?> set) {
        // At exactly the maximum count values are still drawn in this stub; MPAndroidChart draws
        // them only below that count, scaled by the zoom.
        return set.isDrawValuesEnabled() && data.getEntryCount() <= maxVisibleValueCount;
    }

    protected void drawValue(Canvas canvas, IDataSet<?> set, float value, float x, float y) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(set.getValueTextSize() * density);
        textPaint.setTypeface(set.getValueTypeface());
        // Value text is always dark grey in this stub, unlike MPAndroidChart, which paints it in
        // the data set's value text colour.
        textPaint.setColor(Color.DKGRAY);
        canvas.drawText(numberFormat.format(value), x, y - 4 * density, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(12 * density);
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTypeface(null);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        xMin = data.getXMin() - 0.5f;
        xMax = data.getXMax() + 0.5f;
        yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? Math.min(0f, data.getYMin()) : axisLeft.getAxisMinimum();
        yMax = axisLeft.getAxisMaximum();
        if (Float.isNaN(yMax)) {
            yMax = data.getYMax() + (data.getYMax() - yMin) * axisLeft.getSpaceTop() / 100f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        List<Float> xValues = new ArrayList<>();
        List<String> xLabels = new ArrayList<>();
        float step = Math.max(1f, xAxis.getGranularity());
        float xLabelSpace = 0f;
        useText(xAxis);
        for (float x = data.getXMin(); x <= data.getXMax(); x += step) {
            String label = label(xAxis, x);
            xValues.add(x);
            xLabels.add(label);
            xLabelSpace = Math.max(xLabelSpace, xAxis.getLabelRotationAngle() % 180 != 0
                    ? textPaint.measureText(label) : textPaint.getTextSize());
        }
        int yCount = Math.max(2, axisLeft.getLabelCount());
        String[] yLabels = new String[yCount];
        float yLabelSpace = 0f;
        useText(axisLeft);
        for (int i = 0; i < yCount; i++) {
            // Labels are spread evenly from the bottom to the top of the range, while
            // MPAndroidChart rounds its label steps to tidy intervals.
            yLabels[i] = label(axisLeft, yMin + i * (yMax - yMin) / (yCount - 1));
            yLabelSpace = Math.max(yLabelSpace, textPaint.measureText(yLabels[i]));
        }

        left = getPaddingLeft() + extraLeftOffset * density + (axisLeft.isEnabled() ? yLabelSpace + 6 * density : 0);
        top = getPaddingTop() + 12 * density;
        right = getWidth() - getPaddingRight() - 8 * density;
        bottom = getHeight() - getPaddingBottom() - extraBottomOffset * density
                - (xAxis.isEnabled() ? xLabelSpace + 6 * density : 0);

        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        // Axis and grid lines are always grey here, whereas MPAndroidChart uses each axis's own
        // axis line and grid colours.
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled()) {
            useText(xAxis);
            textPaint.setTextAlign(xAxis.getLabelRotationAngle() % 180 != 0 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            for (int i = 0; i < xValues.size(); i++) {
                float x = xPx(xValues.get(i));
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setStrokeWidth(density);
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                float y = bottom + 4 * density;
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(xLabels.get(i), x, xAxis.getLabelRotationAngle() % 180 != 0 ? y : y + textPaint.getTextSize(), textPaint);
                canvas.restore();
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
        }
        if (axisLeft.isEnabled()) {
            useText(axisLeft);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < yCount; i++) {
                float y = yPx(yMin + i * (yMax - yMin) / (yCount - 1));
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setStrokeWidth(density);
                    canvas.drawLine(left, y, right, y, paint);
                }
                canvas.drawText(yLabels[i], left - 4 * density, y + textPaint.getTextSize() / 3, textPaint);
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setStrokeWidth(axisLeft.getAxisLineWidth() * density);
                canvas.drawLine(left, top, left, bottom, paint);
            }
        }

        paint.setStyle(Paint.Style.FILL);
        drawData(canvas, data);

        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = yPx(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            // Limit lines are always red in this stub; MPAndroidChart draws each in its own line
            // colour.
            paint.setColor(Color.RED);
            paint.setStrokeWidth(line.getLineWidth() * density);
            paint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(left, y, right, y, paint);
            useText(line);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(line.getLabel(), right, y + line.getLineWidth() * density + textPaint.getTextSize(), textPaint);
        }
        paint.setPathEffect(null);
        if (description.isEnabled() && !description.getText().isEmpty()) {
            useText(description);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), textPaint);
        }
    }

    private void useText(ComponentBase component) {
        textPaint.setTextSize(component.getTextSize() * density);
        textPaint.setColor(component.getTextColor());
        textPaint.setTypeface(component.getTypeface());
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis)
                : numberFormat.format(value);
    }
}
