/*
 * Draws a bar chart of daily step counts for a date range by combining per-day step data handed
 * over in the intent with step values fetched from the server. onCreate binds the views, reads the
 * stored user and step goal, sets up the chart, then parses the range from the intent and requests
 * the server data. When the response arrives, setGraphData builds one model per day from the
 * intent data and adds the server value at the same position. It then pushes the bars into the
 * chart and raises the left axis when the goal line would sit above the tallest bar.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.stepsgoal.GetStepsRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.stepsgoal.GetStepsGoalResponse;
import com.library.api.response.base.stepsgoal.UserMeasure;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.custom.DayAxisValueFormatter;
import com.pelrifen.fragment.StepsDayViewFragment;
import com.pelrifen.model.StepProgressModel;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class GraphActivity extends BaseMyAppActivity implements
        OnChartValueSelectedListener {

    @BindView(R.id.chart1)
    public BarChart mChart;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Bold font loaded in initGraph and applied to both axes, the goal line and the bar value
     * labels.
     */
    public Typeface mTfLight;
    public XAxis xAxis;

    /**
     * Upper bound forced on the left axis once data is set; 0 means the chart scales the axis on
     * its own.
     */
    public double mMaxValueLefAxis;
    public UserDetails userDetails;
    /**
     * Daily step goal read from preferences; a goal line is drawn only when it is above 0.
     */
    public long mStepsGoal;
    /**
     * Read result passed in the intent; setGraphData reads its buckets to build the per-day
     * models.
     */
    public DataReadResult dataReadResult;
    /**
     * Rebuilt on every setGraphData call, with one model per empty data set or per field of each
     * data point, in bucket order.
     */
    public List<StepProgressModel> stepProgressModelList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        // Must follow setContentView so the annotated views exist, because init and initToolbar
        // use mChart, xAxis and the toolbar views right away.
        ButterKnife.bind(this);
        init();
        initToolbar();
    }

    private void init() {
        // The stored user must be loaded before the request is built, since callApiForGetGoal
        // reads its registration id.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        // The goal is read before initGraph because initGraph decides from it whether to add the
        // goal limit line.
        mStepsGoal = mPrefUtils.getLong("goal_steps");
        // The chart and xAxis are configured before the request starts, so setGraphData can set
        // the x formatter and data when the response arrives.
        initGraph();
        Intent intent = getIntent();
        if (intent != null) {
            dataReadResult = intent.getParcelableExtra("graph_data");
            String _date = intent.getStringExtra("graph_date");

            // The "graph_date" extra holds two dates joined by "-"; each half is converted from
            // the "MMM dd, yyyy" pattern to "yyyyMMdd" for the request.
            String[] split = _date.split("-");
            Timber.e(split[0]+" "+split[1]);
            String startDate = Utils.changeDateFormatDynamic(split[0], "MMM dd, yyyy", "yyyyMMdd");
            String endDate= Utils.changeDateFormatDynamic(split[1], "MMM dd, yyyy", "yyyyMMdd");
            callApiForGetGoal(startDate,endDate);

        }
    }

    /**
     * Builds the request for the user's step values between the two yyyyMMdd dates and starts the
     * call.
     */
    private void callApiForGetGoal(String startDate, String endDate) {
        GetStepsRequest request = new GetStepsRequest();
        request.setRegistrationId(userDetails.getRegistrationId());
        request.setFromDate(startDate);
        request.setToDate(endDate);

        callApiGetGoal(request);
    }

    /**
     * Configures chart appearance once: no description or legend, no pinch or double-tap zoom, a
     * bottom x axis with vertical day labels, and only a left y axis starting at 0.
     */
    private void initGraph() {
        mTfLight = Typeface.createFromAsset(getAssets(),
                 getString(R.string.font_roboto_bold));
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // if more than 10 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(10);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDoubleTapToZoomEnabled(false);

        mChart.setDrawGridBackground(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        // Extra bottom and left margins leave room for the rotated day labels and the left axis
        // labels.
        mChart.setExtraBottomOffset(20f);
        mChart.setExtraLeftOffset(15f);
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on whole numbers, matching the integer bar positions
        // used in setGraphData.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(12f);
        // A rotation of 270 degrees stands the day labels upright so seven of them fit under the
        // bars.
        xAxis.setLabelRotationAngle(270f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        leftAxis.setLabelCount(7, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setTextSize(12f);

        // The dashed goal line sits at the goal's step count on the left axis, with its label at
        // the bottom right of the line.
        if (mStepsGoal > 0) {
            LimitLine ll1 = new LimitLine(mStepsGoal, getString(R.string.text_your_goal));
            ll1.setLineWidth(4f);
            ll1.enableDashedLine(10f, 10f, 0f);
            ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll1.setTextSize(10f);
            ll1.setTypeface(mTfLight);
            leftAxis.addLimitLine(ll1);
        }
        mChart.getAxisRight().setEnabled(false);
        mChart.animateY(2500);
    }


    /**
     * Shows the loader and subscribes to the steps request; the loader is hidden on completion or
     * error, and the subscription is stored in mCompositeSubscription with the activity's other
     * subscriptions.
     */
    private void callApiGetGoal(GetStepsRequest request) {
        showLoader();
        Subscription subscription = mApiManager
                .getStepsGoal(request)
                .subscribe(new Observer<GetStepsGoalResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // For HTTP errors the error body is parsed as ErrorResponse JSON and its
                        // message is shown; a missing body, a null parse result or a read or parse
                        // failure all fall back to the generic failure text.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else {
                                try {
                                    ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                                    showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(GetStepsGoalResponse getStepsGoalResponse) {
                        Timber.e("response" + getStepsGoalResponse.toString());
                        // A response whose code is ERROR_FROM_RESPONSE only shows the server
                        // message; any other code draws the graph.
                        if (getStepsGoalResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(getStepsGoalResponse.getMessage());
                        } else {
                            List<Object> list = new ArrayList<>();
                            List<String> strings = new ArrayList<>();
                            setGraphData(getStepsGoalResponse);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    private void initToolbar() {
        Toolbar _toolbar = findViewById(R.id.toolbar);
        _toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(_toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_steps_weekly_graph);
    }

    /**
     * Merges the intent step data with the server values by position, tracks the tallest bar, and
     * then updates or creates the chart's single bar data set.
     */
    private void setGraphData(GetStepsGoalResponse response) {
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<String> DateList=new ArrayList<>();
        stepProgressModelList=new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        DateFormat distanceDateFormat = DateFormat.getTimeInstance();
        // Starting at Integer.MIN_VALUE lets the first value seen replace it, even a 0.
        int _maxSteps = Integer.MIN_VALUE;
        if (dataReadResult.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResult.getBuckets()) {
                for (DataSet dataSet : bucket.getDataSets()) {
                    // A bucket data set with no points still gets a label and a zero-step model,
                    // so a day without recorded steps keeps its place in the day order.
                    if(dataSet.getDataPoints().size()==0){
                        // Formatting with "MMM dd, yyyy" and keeping the part before the comma
                        // gives a month-and-day label without the year.
                        DateList.add(sdf.format(bucket.getStartTime(TimeUnit.MILLISECONDS)).split(",")[0]);
                        StepProgressModel stepProgressModel = new StepProgressModel(Utils.dayStringFormat(bucket.getStartTime(TimeUnit.MILLISECONDS)), 0, 0, sdf.format(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                        stepProgressModelList.add(stepProgressModel);
                    }else {
                        for (DataPoint dp : dataSet.getDataPoints()) {
                            for (Field field : dp.getDataType().getFields()) {
                                // A label and a model are added for each field of each data point,
                                // so DateList and stepProgressModelList grow together.
                                DateList.add(sdf.format(bucket.getStartTime(TimeUnit.MILLISECONDS)).split(",")[0]);


                                if (dp.getValue(field).asInt() > _maxSteps) {
                                    _maxSteps = dp.getValue(field).asInt();
                                }

                                // The model stores the day string, a value from Utils.getUsedCount
                                // against StepsDayViewFragment.mTotalSteps, the raw step count and
                                // the formatted date.
                                StepProgressModel stepProgressModel = new StepProgressModel(Utils.dayStringFormat(bucket.getStartTime(TimeUnit.MILLISECONDS)), (int) Utils.getUsedCount(dp.getValue(field).asInt(), StepsDayViewFragment.mTotalSteps), dp.getValue(field).asInt(), sdf.format(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                                stepProgressModelList.add(stepProgressModel);


                            }
                        }
                    }
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                for (DataPoint dp : dataSet.getDataPoints()) {
                    for (Field field : dp.getDataType().getFields()) {
                    }
                }
            }

        }

        // Pairs by position: user measure i is added to stepProgressModelList entry i. Both lists
        // must be in the same day order, and the loop stops at the end of the shorter list.
        int packValue=0;
        for (int i = 0; i < response.getData().getUserMeasure().size() && i < stepProgressModelList.size(); i++) {
            UserMeasure userMeasure = response.getData().getUserMeasure().get(i);

            StepProgressModel stepProgressModel=stepProgressModelList.get(i);
            // The bar height is the intent step count plus the server step value for the same
            // index, for example 3000 + 1200 = 4200 at x = i.
            packValue=(int) (stepProgressModel.getStep_value()+response.getData().getUserMeasure().get(i).getStepValue());
            // The running maximum covers the merged values, so the axis decision below compares
            // the goal with the tallest bar actually drawn.
            if (packValue > _maxSteps) {
                _maxSteps = packValue;
            }
            stepProgressModel.setStep_value(packValue);
            values.add(new BarEntry(i, packValue));
        }
        // The formatter receives the labels in the same order as the bar x indices 0, 1, 2 and so
        // on.
        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mChart, DateList);
        xAxis.setValueFormatter(xAxisFormatter);


        // If the chart already has a data set, its values are replaced and the chart is told to
        // recompute; otherwise a new styled data set is created.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setValueTypeface(mTfLight);
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            set1.setDrawValues(true);
            set1.setHighlightEnabled(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);

            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            data.setHighlightEnabled(false);
            mChart.setData(data);
            mChart.invalidate();
            // Only a goal above the tallest bar sets the axis maximum, so the goal line stays
            // inside the chart; for example, goal 10000 with a tallest bar of 8000 gives an axis
            // top of 10000.
            if (mStepsGoal > _maxSteps) {
                mMaxValueLefAxis = mStepsGoal;
            } else {
                mMaxValueLefAxis = 0;
            }
            if (mMaxValueLefAxis > 0) {
                mChart.getAxisLeft().setAxisMaximum((float) mMaxValueLefAxis);
            }
        }
    }

    @OnClick({R.id.toolbar_ivNavigation})
    public void onClick(View view) {
        // The back arrow in the toolbar closes the activity, the same as the back button.
        if (view.getId() == R.id.toolbar_ivNavigation) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
