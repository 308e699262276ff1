/*
 * Shows a line chart of weight values passed in through the intent, with the saved weight goal
 * drawn as a dashed limit line. onCreate binds the views and sets up the toolbar, then init reads
 * the goal and font and loads the list before building the chart. Order matters: mWeightGoal and
 * mTfLight must be set before initXYAxis and getLibraryGraph read them, and mDailySeparateList
 * must be set before getLibraryGraph walks it. Back press and the toolbar's navigation icon both
 * just finish the activity.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.library.api.response.base.weightgoal.Daily;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.custom.MyAxisValueFormatter;

import java.util.ArrayList;

public class WeightGraphActivity extends BaseMyAppActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.line_chart_weight)
    public LineChart lineChartWeight;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;

    /**
     * Font shared by point values, axis labels and the goal line. It stays null until init loads
     * it, so chart setup must come after that.
     */
    public Typeface mTfLight;
    /**
     * A point's x value is its index in this list, and the same index selects its date label.
     */
    public ArrayList<Daily> mDailySeparateList;
    /**
     * Holds the goal when the goal is above every weight, else 0. Zero means no maximum is forced
     * on the left axis.
     */
    public double mMaxValueLefAxis;
    /**
     * A value of zero or less means no goal line is drawn.
     */
    public long mWeightGoal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_graph);
        // Must follow setContentView so the ids resolve, and precede initToolbar, which uses the
        // bound navigation icon and title.
        ButterKnife.bind(this);

        initToolbar();
        init();
    }

    /**
     * Returns the highest weight value in the list, truncated to an int.
     *
     * @param mWeightList(ArrayList<Daily>) - Weight entries to scan
     * @return int
     */
    public int getMax(ArrayList<Daily> mWeightList) {
        // Starts at Integer.MIN_VALUE, so an empty list returns that value. The compare uses the
        // raw double but stores a truncated int: for 68.4, 71.8, 71.2 max goes 68, then 71, then
        // 71 again, since 71.2 > 71.
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < mWeightList.size(); i++) {
            if (mWeightList.get(i).getWeightValue() > max) {
                max = (int) mWeightList.get(i).getWeightValue();
            }
        }
        return max;
    }

    private ArrayList<String> getDateForWieghtGraph(ArrayList<Daily> mDailySeparateList) {
        // Labels are added in list order, so label i matches the entry at x = i. An empty list
        // yields an empty list.
        ArrayList<String> mXVals = new ArrayList<>();
        if (mDailySeparateList.size() > 0) {
            for (int index = 0; index < mDailySeparateList.size(); index++) {
                mXVals.add(mDailySeparateList.get(index).getMeasureDate());
            }
        }
        return mXVals;
    }

    private void getLibraryGraph() {
        ArrayList<Entry> yVals = new ArrayList<>();

        // Same truncated running maximum as getMax, computed in the same pass that builds the
        // entries.
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < mDailySeparateList.size(); i++) {
            if (mDailySeparateList.get(i).getWeightValue() > max) {
                max = (int) mDailySeparateList.get(i).getWeightValue();
            }
            // x is the position i, not the date. Dates appear only through the axis formatter's
            // labels.
            yVals.add(new Entry(i, (float) mDailySeparateList.get(i).getWeightValue()));
        }

        // Goal 80 with top weight 75 sets the axis maximum to 80, so the goal line stays in view.
        // Goal 70 with top weight 75 gives 0, so the chart keeps its own range. With an empty list
        // and goal 0, 0 > MIN_VALUE still gives 0.
        if (mWeightGoal > max) {
            mMaxValueLefAxis = mWeightGoal;
        } else {
            mMaxValueLefAxis = 0;
        }

        if (mMaxValueLefAxis > 0) {
            lineChartWeight.getAxisLeft().setAxisMaximum((float) mMaxValueLefAxis);
        }

        MyAxisValueFormatter custom = new MyAxisValueFormatter(lineChartWeight, getDateForWieghtGraph(mDailySeparateList));
        XAxis xAxis = lineChartWeight.getXAxis();
        xAxis.setValueFormatter(custom);
        // A granularity of 1 keeps x labels on whole indexes, so each label falls on exactly one
        // list entry.
        lineChartWeight.getXAxis().setGranularity(1f);
        // If the chart already holds a data set, only its values are swapped and the chart is told
        // to recompute. Otherwise a styled set is built. In the flow shown here, the first call
        // finds no data, so the else branch runs.
        if (lineChartWeight.getData() != null &&
                lineChartWeight.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChartWeight.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            lineChartWeight.getData().notifyDataChanged();
            lineChartWeight.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");

            set1.setDrawIcons(false);

            set1.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            set1.setCircleColor(ContextCompat.getColor(this, R.color.colorPrimary));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(12f);
            set1.setValueTypeface(mTfLight);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);

            // Dash pattern of 10 on and 5 off for the set's legend form line.
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            lineChartWeight.setData(data);
        }
        // Redraws after either branch, so the new values or the new data object appear.
        lineChartWeight.invalidate();
    }

    private void init() {
        // Read before initLibraryGraph because both initXYAxis and getLibraryGraph use it.
        mWeightGoal = mPrefUtils.getLong("goal_weight");
        // The asset path comes from a string resource rather than a literal.
        mTfLight = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_bold));
        Intent intent = getIntent();
        if (null != intent) {
            // The list arrives as a parcelable extra under "weight_graph_list". The chart is set
            // up only inside this branch.
            mDailySeparateList = intent.getParcelableArrayListExtra("weight_graph_list");
            initLibraryGraph();
        }
    }

    private void initLegend() {
        Legend l = lineChartWeight.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(12f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);

        // This replaces the LINE form set above. Then setEnabled(false) hides the legend, so none
        // of these settings is drawn.
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(12f);
        l.setEnabled(false);
    }

    private void initLibraryGraph() {
        // Styling and gestures come first, then legend and axes, then data. The Y animation runs
        // last, so it grows the finished chart over 2500 ms.
        lineChartWeight.setDrawGridBackground(false);
        // no description text
        Description description = new Description();
        description.setText("");
        lineChartWeight.setDescription(description);
        lineChartWeight.setDrawBorders(false);

        // dont show linechart horizontal line

        lineChartWeight.getAxisLeft().setDrawAxisLine(false);
        lineChartWeight.getAxisLeft().setDrawGridLines(false);

        // dont show linechart vertical line

        lineChartWeight.getAxisRight().setDrawAxisLine(false);
        lineChartWeight.getAxisRight().setDrawGridLines(false);
        lineChartWeight.getXAxis().setDrawAxisLine(false);
        lineChartWeight.getXAxis().setDrawGridLines(false);
        // enable touch gestures
        lineChartWeight.setTouchEnabled(true);

        // enable dragging
        lineChartWeight.setDragEnabled(true);
        // enable scaling and dragging
        lineChartWeight.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        lineChartWeight.setPinchZoom(false);
        lineChartWeight.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Any gesture other than a single tap clears the highlighted point, so a drag or
                // zoom does not leave a stale selection.
                if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
                    lineChartWeight.highlightValues(null);
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
        // Overrides the setPinchZoom(false) above. The later call wins, so a pinch scales both
        // axes together.
        lineChartWeight.setPinchZoom(true);
        // set an alternative background color
        lineChartWeight.setBackgroundColor(Color.WHITE);
        initLegend();
        initXYAxis();
        getLibraryGraph();
        lineChartWeight.animateY(2500);
    }

    private void initToolbar() {
        // Finds the same toolbar that ButterKnife already bound to the field, then installs it as
        // the action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);

        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_weight_weekly_graph);
    }

    /**
     * This is a method to initialize X-Axis and Y-axis of graph.
     */
    private void initXYAxis() {
        // Extra bottom room keeps the date labels, rotated to 270 degrees below, from being
        // clipped.
        lineChartWeight.setExtraBottomOffset(20f);
        lineChartWeight.setExtraLeftOffset(10f);
        XAxis xAxis = lineChartWeight.getXAxis();
        xAxis.setTextSize(14f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setLabelRotationAngle(270f);

        // Overrides the 14f set a few lines above, so x labels end up at 12.
        xAxis.setTextSize(12f);
        xAxis.setTypeface(mTfLight);
        YAxis leftAxis = lineChartWeight.getAxisLeft();

        // The goal line is added only for a positive goal. It sits at the goal value on the left
        // axis, labelled at the bottom right.
        if (mWeightGoal > 0) {
            LimitLine ll = new LimitLine(mWeightGoal, getString(R.string.text_your_goal));
            ll.setLineWidth(4f);
            ll.enableDashedLine(10f, 10f, 0f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll.setTextSize(10f);
            ll.setTypeface(mTfLight);
            leftAxis.addLimitLine(ll);
        }


        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.colorGray));
        // Pins the left axis at zero. Together with the maximum set in getLibraryGraph, this fixes
        // the visible weight range.
        leftAxis.setAxisMinValue((float) 0);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setStartAtZero(true);
        leftAxis.setTextSize(12f);
        leftAxis.setTypeface(mTfLight);
        YAxis rightAxis = lineChartWeight.getAxisRight();
        // Only the left axis shows values, so the right axis is turned off.
        rightAxis.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        // Only the navigation icon is bound to this handler, so the single case covers every call.
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                finish();
                break;
        }
    }
}
