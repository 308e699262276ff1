// Stand-in for FlexibleCalendar's BaseCellView: a day cell, a TextView that draws a dot under the day for
// each of its events.
package com.p_v.flexiblecalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.p_v.flexiblecalendar.entity.Event;

import java.util.ArrayList;
import java.util.List;

public class BaseCellView extends TextView {
    public static final int TODAY = 0;
    public static final int SELECTED = 1;
    public static final int REGULAR = 2;

    private final List<Integer> eventColors = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseCellView(Context context) {
        super(context);
    }

    public BaseCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEvents(List<? extends Event> events) {
        eventColors.clear();
        if (events != null) {
            for (Event event : events) {
                eventColors.add(ContextCompat.getColor(getContext(), event.getColor()));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getTextSize() / 8f;
        float x = getWidth() / 2f - (eventColors.size() - 1) * 1.5f * radius;
        float y = getHeight() - getPaddingBottom() - 2 * radius;
        for (int color : eventColors) {
            dotPaint.setColor(color);
            canvas.drawCircle(x, y, radius, dotPaint);
            x += 3 * radius;
        }
    }
}
