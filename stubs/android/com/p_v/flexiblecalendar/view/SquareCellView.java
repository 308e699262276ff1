// Stand-in for FlexibleCalendar's SquareCellView: a cell as tall as it is wide.
package com.p_v.flexiblecalendar.view;

import android.content.Context;
import android.util.AttributeSet;

public class SquareCellView extends BaseCellView {

    public SquareCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
