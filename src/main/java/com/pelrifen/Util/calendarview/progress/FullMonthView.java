/*
 * Draws each day cell of a month grid: a thin bordered rectangle with the day number near its top,
 * and below that a stack of coloured bars, one per scheme, each labelled with its text. When the
 * cell runs out of room, the stack ends with an ellipsis. Cell size, text baseline and most paints
 * come from MonthView. onDrawSelected fills the cell, and onDrawText picks a number paint by
 * selection, scheme, today, month and range.
 */
package com.pelrifen.Util.calendarview.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelrifen.R;
import com.pelrifen.Util.calendarview.Calendar;
import com.pelrifen.Util.calendarview.MonthView;

import java.util.List;

public class FullMonthView extends MonthView {

    /*自定义的矩形画笔*/
    public Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mSchemeBasicPaint = new Paint();

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; e.g. 10dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    public FullMonthView(Context context) {
        super(context);

        mRectPaint.setStyle(Paint.Style.STROKE);//空心矩形
        int customThickness = dipToPx(context, 0.3f); //线宽为0.3dp
        mRectPaint.setStrokeWidth(customThickness);
        mRectPaint.setColor(ContextCompat.getColor(context, R.color.color_calendar_border));

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);

        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        List<Calendar.Scheme> scheme = calendar.getSchemes();
        if (scheme == null || scheme.size() == 0) return;
        int SPACING = dipToPx(getContext(), 1.6f);
        int schemeHeight = dipToPx(getContext(), 10);
        // The first bar starts just below the day number. For example, with y = 0, a 120px cell
        // and a baseline of 40, minSchemePos is -20 and the start offset is 40 - 3.08 - 20 = 16.9.
        int minSchemePos = y - mItemHeight / 6;
        float initialEventOffset = mTextBaseLine - mTextBaseLine / 13.0f + minSchemePos;
        float currentSchemeOffset = initialEventOffset;

        // one bar per scheme on that day
        for (int i = 0; i < scheme.size(); i++) {
            // no more room for another bar: draw an ellipsis and stop
            if (currentSchemeOffset >= y + mItemHeight - (2 * schemeHeight)) {
                // The check keeps two bar heights free at the cell bottom. With 28px bars in a
                // 120px cell, bars stop at offset 64: bars are drawn at 16.9 and 44.9, and 72.9
                // gets the ellipsis.
                Paint schemeBasictextpaint = new Paint();
                schemeBasictextpaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                schemeBasictextpaint.setTextSize(dipToPx(getContext(), 25));
                canvas.drawText("...", x + mItemWidth * 2 / 7, currentSchemeOffset + (schemeHeight - SPACING * 2), schemeBasictextpaint);
                break;
            }
            Calendar.Scheme s = scheme.get(i);
            mSchemePaint.setColor(s.getShcemeColor());
            canvas.drawRect(x, currentSchemeOffset, x + mItemWidth, currentSchemeOffset + schemeHeight, mSchemePaint);
            // Labels of 12 or more characters are cut to their first 12. The text is placed at
            // half the cell width, with its baseline SPACING above the bar's bottom edge.
            if (scheme.get(i).getScheme().length() >= 12) {
                canvas.drawText(scheme.get(i).getScheme(), 0, 12,
                        x + mItemWidth * 2 / 4, currentSchemeOffset + (schemeHeight - SPACING), mSelectedLunarTextPaint);
            } else {
                canvas.drawText(scheme.get(i).getScheme(),
                        x + mItemWidth * 2 / 4, currentSchemeOffset + (schemeHeight - SPACING), mSelectedLunarTextPaint);
            }
            // Bars stack with no gap, each one bar height below the last.
            currentSchemeOffset += schemeHeight;
        }

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                                  boolean multi) {
        // Covers the whole cell rectangle, not just the number.
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                           boolean isSelected) {
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mRectPaint); //边框矩形
        int cx = x + mItemWidth / 2;
        // Lifts the number by a third of the cell height so it sits near the top, leaving space
        // for the scheme bars.
        int cy = y - mItemHeight / 3;
        boolean isInRange = isInRange(calendar);
        if (isSelected) { //选中：实心圆

            Paint circlePaint = new Paint();
            circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.app_blue));
            circlePaint.setStyle(Paint.Style.FILL);
            // The centre sits a twelfth of the baseline above the text baseline, so the 10dp
            // circle surrounds the digits.
            canvas.drawCircle(cx,
                    mTextBaseLine - mTextBaseLine / 12.0f + cy,
                    dipToPx(getContext(), 10),
                    circlePaint);

            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + cy,
                    mSelectTextPaint);
        } else if (hasScheme) { // check if there is event on that day
            // Days with schemes that are outside the shown month or outside the range fall back to
            // the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + cy,
                    calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint); //whether in currentmonth(because some day will skip to next month)
        } else {
            // Today's paint takes precedence over the month and range check.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);//for setting different color for other month day
        }
    }

}
