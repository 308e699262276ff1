/*
 * Turns a year and month into a flat list of day cells and paints them through three subclass
 * hooks. setup must run first: it fills mItems, which onMeasure, onDraw and onTouchEvent all read,
 * and it asks for a new layout because the number of rows can change. onDraw works out the cell
 * size from the view's current size and stores it in fields that the touch code later uses to map
 * a tap to a cell. mCalendarView supplies the scheme map, the current selection, the scroll switch
 * and the select and scroll callbacks.
 */
package com.pelrifen.Util.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelrifen.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws one month as a grid of weeks (Sunday first), including the days of the neighbouring
 * months that fill the first and last week. Each cell is drawn through the hooks a subclass
 * supplies. A tap on a day of the shown month selects it; a horizontal swipe changes the month
 * when CalendarView allows it.
 */
public abstract class MonthView extends View {

    /**
     * Cell size in pixels. It stays 0 until the first onDraw sets it, and onTouchEvent uses it to
     * map a touch to a cell.
     */
    protected int mItemWidth;
    protected int mItemHeight;
    /**
     * Distance from a cell's top edge to the text baseline that places the day number in the
     * vertical middle of the cell. It is recomputed on every draw.
     */
    protected float mTextBaseLine;

    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemeTextPaint = textPaint(Color.BLACK);
    protected Paint mSelectedLunarTextPaint = textPaint(Color.WHITE);
    /**
     * Assigned in the constructor and not at its declaration, because its colour comes from a
     * resource and that lookup needs the Context.
     */
    protected Paint mCurDayTextPaint;
    protected Paint mCurMonthTextPaint = textPaint(Color.BLACK);
    protected Paint mOtherMonthTextPaint = textPaint(Color.LTGRAY);

    /**
     * Read by onDraw and onTouchEvent without a null check, so it must be assigned before the view
     * draws or receives touches.
     */
    CalendarView mCalendarView;
    /**
     * Cells in row-major order, seven per week. The size is always a multiple of 7 once setup has
     * run.
     */
    private final List<Calendar> mItems = new ArrayList<>();
    /**
     * X position of the last ACTION_DOWN, kept so that ACTION_UP can measure how far the finger
     * travelled horizontally.
     */
    private float mDownX;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mCurDayTextPaint = textPaint(ContextCompat.getColor(context, R.color.app_blue));
        // Sizes are given in dp and scaled by screen density. At density 2, for example, 14
        // becomes 28 px and the lunar text's 8 becomes 16 px.
        for (Paint paint : new Paint[]{mSelectTextPaint, mSchemeTextPaint, mCurDayTextPaint, mCurMonthTextPaint, mOtherMonthTextPaint}) {
            paint.setTextSize(14 * density);
        }
        mSelectedLunarTextPaint.setTextSize(8 * density);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // ARGB colour whose top byte, 0x33, is the alpha, so the selection fill stays translucent
        // over the cell.
        mSelectedPaint.setColor(0x3300A0E4);
    }

    /**
     * Centre alignment means a hook's drawText x has to be the middle of the cell, not its left
     * edge.
     */
    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** Fills the grid for year/month (1-based). */
    void setup(int year, int month) {
        // Clearing first lets setup be called again for another month without keeping cells from
        // the previous one.
        mItems.clear();
        java.util.Calendar day = java.util.Calendar.getInstance();
        // clear() resets every field, including the time of day, so only the date set next affects
        // the result. java.util.Calendar months are 0-based, hence month - 1.
        day.clear();
        day.set(year, month - 1, 1);
        // Steps back to the Sunday on or before the 1st. If the 1st is a Wednesday (DAY_OF_WEEK
        // 4), this adds SUNDAY (1) minus 4, which is -3 days. YEAR is read per cell, so a January
        // grid correctly shows December days of the previous year.
        day.add(java.util.Calendar.DATE, java.util.Calendar.SUNDAY - day.get(java.util.Calendar.DAY_OF_WEEK));
        do {
            for (int i = 0; i < 7; i++) {
                Calendar item = new Calendar();
                item.setYear(day.get(java.util.Calendar.YEAR));
                item.setMonth(day.get(java.util.Calendar.MONTH) + 1);
                item.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
                // Comparing the month number alone is enough, since a grid of six weeks at most
                // can never reach the same month number in another year.
                item.currentMonth = item.getMonth() == month;
                mItems.add(item);
                day.add(java.util.Calendar.DATE, 1);
            }
        } while (day.get(java.util.Calendar.MONTH) == month - 1);
        // requestLayout is needed because the row count, and with it the wrapped height, can
        // differ from the last month shown.
        requestLayout();
        invalidate();
    }

    protected boolean isInRange(Calendar calendar) {
        // this calendar sets no minimum or maximum date
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // At least one row, so an empty grid still measures to a nonzero height.
        int rows = Math.max(1, mItems.size() / 7);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : rows * width / 7 * 3 / 2;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) return;
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / (mItems.size() / 7);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Half the cell height, minus the descent, plus half the full font height, which centres
        // the digits vertically in the cell.
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        Map<String, Calendar> schemes = mCalendarView.mSchemeDates;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar item = mItems.get(i);
            // A date that has scheme data is drawn from the map's Calendar, matched by its
            // toString key, not from the plain grid cell.
            Calendar calendar = schemes.containsKey(item.toString()) ? schemes.get(item.toString()) : item;
            // The map's Calendar may be shared with other grids, so the currentMonth flag is
            // copied onto it each time before drawing.
            calendar.currentMonth = item.currentMonth;
            boolean hasScheme = !calendar.getSchemes().isEmpty();
            // Both sides are compared as strings. String.valueOf turns a null selection into the
            // text "null" instead of throwing.
            boolean isSelected = item.toString().equals(String.valueOf(mCalendarView.mSelected));
            // Turns the list index into the cell's top-left corner: index 9 is column 2, row 1.
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            // The order matters: selection background first, then the scheme mark, then the text
            // on top so it stays readable.
            if (isSelected) onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme) onDrawScheme(canvas, calendar, x, y);
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            // A move counts as a swipe only when it is wider than one cell and scrolling is
            // enabled. Moving right (dx > 0) goes to the previous month.
            if (Math.abs(dx) > mItemWidth && mCalendarView.mScrollable) {
                if (dx > 0) mCalendarView.scrollToPre(true);
                else mCalendarView.scrollToNext(true);
            } else if (mItemWidth > 0 && mItemHeight > 0) {
                // The column is capped at 6 because of integer division. With width 1000, cells
                // are 142 wide, so x = 995 gives 7 and is clamped to 6. The row is not clamped, so
                // the bounds check on the next line is needed.
                int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
                // Only days of the shown month can be selected. A tap on a neighbouring month's
                // day does nothing.
                if (index >= 0 && index < mItems.size() && mItems.get(index).currentMonth) {
                    mCalendarView.select(mItems.get(index));
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, makes Android deliver the matching
        // ACTION_UP to this view.
        return true;
    }

    /**
     * The hooks get the cell's top-left corner in pixels and can read mItemWidth, mItemHeight and
     * mTextBaseLine to place what they draw.
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
