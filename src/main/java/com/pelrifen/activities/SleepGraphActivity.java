/*
 * Draws the daily sleep ratings passed in the launching intent as a line chart with one rating
 * icon per day. onCreate sets the layout, binds the views and sets up the toolbar, then init loads
 * the label typeface and reads the list. initLibraryGraph configures chart behaviour, then calls
 * initLegend, initXYAxis and getLibraryGraph in that order before starting the animation. The x
 * axis labels come from each entry's measure date and share list indexes with the plotted points.
 * The navigation icon and the back key both just finish the screen.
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
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.library.api.response.base.sleepgoal.SleepDaily;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.custom.MyAxisValueFormatter;

import java.util.ArrayList;

public class SleepGraphActivity extends BaseMyAppActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;

    //library related
    @BindView(R.id.line_chart_weight)
    public LineChart lineChartWeight;

    @BindView(R.id.ll_legend)
    public LinearLayout llLegend;


    //Intent Data
    public ArrayList<SleepDaily> mDailySeparateList;


    /**
     * Loaded in init before the graph is built; initXYAxis and getLibraryGraph both read it, so it
     * must be set first.
     */
    public Typeface mTfLight;

    /**
     * Initialize the Graph View
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_graph);
        // Binding has to come before initToolbar, which uses the bound navigation icon and title
        // views.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    /**
     * Initialize other to feature of Graph
     */
    private void init() {
        // The font asset path is read from a string resource.
        mTfLight = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_bold));
        Intent intent = getIntent();
        // With no intent the list stays null and no graph is configured at all.
        if(intent!=null){
            mDailySeparateList = intent.getParcelableArrayListExtra("weight_graph_list");
            initLibraryGraph();
        }

    }

    /**
     * Initialize title related to toolbar
     */
    private void initToolbar() {
        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(SleepGraphActivity.this,R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_sleep_weekly_graph);
    }

    @OnClick({R.id.toolbar_ivNavigation})
    public void onClick(View view) {
        // Only the navigation icon is wired to this handler, and it closes the screen.
        if (view.getId() == R.id.toolbar_ivNavigation) {
            finish();
        }
    }
    /**
     * Close the screen on back press
     */
    @Override
    public void onBackPressed() {
        // The back key has the same effect as the toolbar arrow.
        finish();
    }

    /**
     * initialize the legend view
     */

    private void initLegend() {
        // These settings take effect only if the legend is re-enabled. It is disabled at the end,
        // and the separate llLegend layout is shown instead.
        Legend legend = lineChartWeight.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setTextColor(Color.BLACK);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        // This replaces the LINE form set a few lines above, so CIRCLE is the form in effect.
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(12f);
        legend.setEnabled(false);
        // disable the legend
    }

    /**
     * initialize the basic UI of Graph
     */
    private void initLibraryGraph() {
        lineChartWeight.setDrawGridBackground(false);

        Description description = new Description();
        description.setText("");
        lineChartWeight.setDescription(description);

        lineChartWeight.setDrawBorders(false);

        // initXYAxis runs later and turns the axis line back on for the x axis and the left axis,
        // so those later settings win. Only the right axis line stays off.
        lineChartWeight.getAxisLeft().setDrawAxisLine(false);
        lineChartWeight.getAxisLeft().setDrawGridLines(false);
        lineChartWeight.getAxisRight().setDrawAxisLine(false);
        lineChartWeight.getAxisRight().setDrawGridLines(false);
        lineChartWeight.getXAxis().setDrawAxisLine(false);
        lineChartWeight.getXAxis().setDrawGridLines(false);
        // enable touch gestures
        lineChartWeight.setTouchEnabled(true);
        lineChartWeight.setDragEnabled(true);
        lineChartWeight.setScaleEnabled(true);
        // Pinch zoom is switched back on after the gesture listener is registered, so the final
        // state is enabled.
        lineChartWeight.setPinchZoom(false);

        lineChartWeight.setOnChartGestureListener(new OnChartGestureListener() {

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Any gesture other than a single tap, such as a drag or a zoom, clears the
                // highlighted point. A tap keeps the chart's normal highlight behaviour.
                if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
                    lineChartWeight.highlightValues(null);
            }

            // The remaining callbacks are required by the interface and do nothing.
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

        // enable pinch zoom
        lineChartWeight.setPinchZoom(true);

        lineChartWeight.setBackgroundColor(Color.WHITE);

        // initialize the legend
        initLegend();

        // line chart_profile X and Y axes configuration
        initXYAxis();

        //line chart_profile data configuration
        getLibraryGraph();

        // The animation runs after the data has been set, so the loaded points rise over 2500 ms.
        lineChartWeight.animateY(2500);
    }

    /**
     * Build the sleep graph entries, one rating icon per day
     */
    private void getLibraryGraph() {
        ArrayList<Entry> values = new ArrayList<>();

        // Only ratings exactly 1 through 5 become points; any other value is skipped. The x value
        // is still the list index, so for ratings [3, 0, 5] points appear at x=0 with the okay
        // icon and x=2 with the great icon, and day 1 keeps its label but has no point.
        for (int i = 0; i < mDailySeparateList.size(); i++) {
            if (mDailySeparateList.get(i).getSleepValue() == 1f) {
                // The y value is the rating itself, so icons sit at heights 1 to 5 above the
                // zero-based left axis.
                Entry entry = new Entry(i, mDailySeparateList.get(i).getSleepValue(), getResources().getDrawable(R.drawable.terrible_selected));
                values.add(entry);
            }
            else if (mDailySeparateList.get(i).getSleepValue() == 2f) {
                Entry entry = new Entry(i, mDailySeparateList.get(i).getSleepValue(), getResources().getDrawable(R.drawable.bad_selected));
                values.add(entry);
            }
            else if (mDailySeparateList.get(i).getSleepValue() == 3f) {
                Entry entry = new Entry(i, mDailySeparateList.get(i).getSleepValue(), getResources().getDrawable(R.drawable.okay_selected));
                values.add(entry);
            }
            else if (mDailySeparateList.get(i).getSleepValue() == 4f) {
                Entry entry =  new Entry(i, mDailySeparateList.get(i).getSleepValue(), getResources().getDrawable(R.drawable.good_selected));
                values.add(entry);

            }
            else if (mDailySeparateList.get(i).getSleepValue() == 5f) {
                Entry entry = new Entry(i, mDailySeparateList.get(i).getSleepValue(), getResources().getDrawable(R.drawable.great_selected));
                values.add(entry);
            }
        }

        // The formatter receives one date string per list item, so the label at index i belongs to
        // the same day as the entry with x=i.
        MyAxisValueFormatter xAxisFormatter = new MyAxisValueFormatter(lineChartWeight, getDateForWieghtGraph(mDailySeparateList));

        XAxis xAxis = lineChartWeight.getXAxis();
        xAxis.setValueFormatter(xAxisFormatter);
        // A granularity of 1 keeps labels on whole indexes, so each label maps to exactly one day.
        xAxis.setGranularity(1f); // only intervals of 1 day


        // If the chart already has data, the first data set's values are replaced in place. Both
        // the data and the chart are notified so the ranges are recomputed before redrawing.
        if (lineChartWeight.getData() != null && lineChartWeight.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) lineChartWeight.getData().getDataSetByIndex(0);
            set.setValues(values);

            lineChartWeight.getData().notifyDataChanged();

            lineChartWeight.notifyDataSetChanged();

        } else {
            LineDataSet set = new LineDataSet(values, "DataSet 1");
            // Icons are drawn but value text is not, so the value text size and typeface below do
            // not show while values stay off.
            set.setDrawIcons(true);
            set.setDrawValues(false);
            set.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            set.setCircleColor(ContextCompat.getColor(this, R.color.colorPrimary));
            set.setLineWidth(1f);
            set.setCircleRadius(3f);
            set.setDrawCircleHole(false);
            set.setValueTextSize(12f);
            set.setValueTypeface(mTfLight);
            set.setDrawFilled(true);
            set.setFormLineWidth(1f);
            // The dash pattern applies only to the legend form line for this set.
            set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set.setFormSize(15.f);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set); // add the datasets

            LineData data = new LineData(dataSets);

            // set data
            lineChartWeight.setData(data);
        }

        // Forces a redraw with whichever data path was taken above.
        lineChartWeight.invalidate();

        //visible the view
        llLegend.setVisibility(View.VISIBLE);

    }

    /**
     * Prepare the date of value for graph. value on simple string
     *
     * @return array of string
     */
    private ArrayList<String> getDateForWieghtGraph(ArrayList<SleepDaily>
                                                            mRestSleepWeight) {
        // Returns the measure dates in list order; an empty input gives an empty list.
        ArrayList<String> xVals = new ArrayList<>();
        if (mRestSleepWeight.size() > 0) {
            for (int i = 0; i < mRestSleepWeight.size(); i++) {
                xVals.add(mRestSleepWeight.get(i).getMeasureDate());
            }
        }
        return xVals;
    }

    /**
     * Initialize the XY axes of Library graph
     */
    private void initXYAxis() {


        // The extra bottom offset leaves room for the vertical date labels set below.
        lineChartWeight.setExtraBottomOffset(20f);
        lineChartWeight.setExtraLeftOffset(10f);


        // line chart_profile X Axes line configuration
        XAxis xAxis = lineChartWeight.getXAxis();
        xAxis.setTextSize(14f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(false);

        // Rotating by 270 degrees draws the date labels vertically so long dates do not overlap.
        xAxis.setLabelRotationAngle(270f);
        // This replaces the size of 14 set above, so x labels use 12.
        xAxis.setTextSize(12f);
        xAxis.setTypeface(mTfLight);

        // line chart_profile Y axes left configuration
        YAxis leftAxis = lineChartWeight.getAxisLeft();
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.colorGray));
        // Fixing the minimum at 0 keeps rating 1 visibly above the baseline, whatever range the
        // data has.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setStartAtZero(true);
        leftAxis.setTextSize(12f);
        leftAxis.setTypeface(mTfLight);

        // Only the left axis shows labels; the right axis is hidden entirely.
        lineChartWeight.getAxisRight().setEnabled(false);
    }
}
