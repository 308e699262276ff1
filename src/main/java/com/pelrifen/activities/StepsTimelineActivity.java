/*
 * Shows a user's daily or weekly step history from the Google Fit History API, merged with step
 * values fetched from the app's server. Creating the screen builds a Google API client, and once
 * it connects the app subscribes to step recording and starts a task that reads one aggregated
 * bucket per day into stepProgressModelList. The read callback hands off to getDayViewSteps. That
 * method reverses the list into mTempStepsList, asks the server once for its values over the same
 * dates, adds them in place and draws the rows. The spinner switches between day rows and
 * seven-entry windows built from that shared list, and tapping a week graph reads that range again
 * and opens GraphActivity with the raw result.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessStatusCodes;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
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
import com.pelrifen.adapter.StepsTimelineAdapter;
import com.pelrifen.model.ResultDataModel;
import com.pelrifen.model.StepProgressModel;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.Weeks;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Implements the spinner listener itself: position 0 of spinnerViewType means the day view and any
 * other position the week view.
 */
public class StepsTimelineActivity extends BaseMyAppActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.ll_parent)
    public LinearLayout llParent;
    @BindView(R.id.rv_steps_timeline)
    public RecyclerView rvStepsTimeline;
    @BindView(R.id.spinner_view_type)
    public Spinner spinnerViewType;
    @BindView(R.id.tv_no_data)
    public CustomTextView tvNoData;

    /**
     * Built in buildFitnessClient and used by every Fitness call below, so it is null until init
     * has run.
     */
    public GoogleApiClient mClient = null;
    public static final String TAG = "StepCounter";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    public UserDetails userDetails;

    public StepsTimelineAdapter.OnGraphClickListener onGraphClickListener;
    public long mTotalStepsTaken = 0;
    /**
     * Daily step goal passed to StepsTimelineAdapter and Utils.getUsedCount. It stays 40000 unless
     * the launching intent carries a positive "total_steps" extra, and the week view uses seven
     * times this value.
     */
    public long mTotalSteps = 40000;
    public long mStepsGoalAddedByUser = 0;
    //tells the week
    public int mCurrentWeek = -1;
    /**
     * Shared query range. readAllDailySteps and readWeekBefore store milliseconds here, and the
     * graph listener overwrites both before readWeekSteps. FetchStepsDataTask passes them to
     * readSteps as arguments.
     */
    public long startTime = 0;
    public long endTime = 0;
    public ResultDataModel resultDataModel;
    /**
     * Day rows in the order the History API callback appends them; FetchStepsDataTask recreates it
     * empty at the start of each fetch.
     */
    public List<StepProgressModel> stepProgressModelList;
    /**
     * Reversed copy of stepProgressModelList holding the same model objects, so the server merge
     * in callApiGetGoal changes values seen through both lists.
     */
    public List<StepProgressModel> mTempStepsList;
    public int mWeekOfTheYear;
    public int weeklyTotalSteps = 0;
    /**
     * Set once the server values have been added. getDayViewSteps checks it so that a later switch
     * back to the day view draws the merged rows instead of adding the server values a second
     * time. FetchStepsDataTask clears it together with the fresh list.
     */
    public boolean isApiCalled = false;

    /**
     * Builds the client with the recording, history and sensor APIs plus two fitness scopes.
     * enableAutoManage ties connecting and disconnecting to this activity's start and stop, so the
     * callbacks below can fire again when the screen returns to the foreground.
     */
    private void buildFitnessClient() {
        // Create the Google API Client
        mClient = new GoogleApiClient.Builder(this)
                .addApi(Fitness.RECORDING_API)
                .addApi(Fitness.HISTORY_API)
                .addApi(Fitness.SENSORS_API)
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.read"))
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
                .addConnectionCallbacks(
                        new GoogleApiClient.ConnectionCallbacks() {

                            @Override
                            public void onConnected(Bundle bundle) {
                                Timber.tag(TAG).e("Connected!!!");
                                // Now you can make calls to the Fitness APIs.
                                subscribe();
                            }

                            @Override
                            public void onConnectionSuspended(int i) {
                                // The loader is hidden for any suspension cause, but only the two
                                // causes below are logged, and nothing retries here.
                                hideLoader();
                                // If your connection to the sensor gets lost at some point,
                                // you'll be able to determine the reason and react to it here.
                                if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
                                    Timber.tag(TAG).e("Connection lost.  Cause: Network Lost.");
                                } else if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
                                    Timber.tag(TAG).e("Connection lost.  Reason: Service Disconnected");
                                }
                            }
                        }
                )
                .enableAutoManage(this, 0, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        // A failed connection hides the loader and shows the error message; no
                        // history read happens after it.
                        hideLoader();
                        Timber.tag(TAG).e("Google Play services connection failed. Cause: " +
                                result.toString());
                        showError(
                                "Exception while connecting to Google Play services: " +
                                        result.getErrorMessage());
                    }
                }).build();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steps_timeline);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void init() {
        // The registration id from this stored object is sent to the server in callApiForGetGoal,
        // so it must be present before the day view first draws.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        Intent intent = getIntent();
        // Only a positive extra replaces the default goal; a missing extra or 0 keeps 40000.
        if (intent != null && intent.getLongExtra("total_steps", 0) > 0) {
            mTotalSteps = intent.getLongExtra("total_steps", 0);
        }
        onGraphClickListener = new StepsTimelineAdapter.OnGraphClickListener() {
            @Override
            public void onGraphClickListener(int weekOfYear, String date) {
                // The date argument is a week label from getWeekViewSteps: two dates joined by
                // "-", with the older date first. str[0] becomes the start and str[1], after
                // Utils.getNextDateFromMedumFormat, the end. For this split to work, neither date
                // may itself contain a hyphen.
                String[] str = date.split("-");
                startTime = Utils.getSecondsFromDate(str[0]);
                endTime = Utils.getSecondsFromDate(Utils.getNextDateFromMedumFormat(str[1]));
                readWeekSteps(startTime, endTime);
            }
        };
        // The loader stays up until a server call finishes, day rows are drawn directly, or a
        // connection, suspension or subscription problem hides it.
        showLoader();
        spinnerViewType.setOnItemSelectedListener(this);
        buildFitnessClient();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(getString(R.string.timeline));
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.toolbar_ivNavigation)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 rebuilds the day rows from the last history read. Any other position builds
        // week windows from mTempStepsList as it currently stands.
        if (position == 0) {
            getDayViewSteps();
        } else {
            getWeekViewSteps();
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void getDayViewSteps() {
        // Nothing happens before the first history read has created stepProgressModelList. Each
        // call rebuilds mTempStepsList in reverse, so the last-appended day comes first: a read
        // order of [d1, d2, d3] becomes [d3, d2, d1].
        if (stepProgressModelList != null) {
            mTempStepsList = new ArrayList<>();
            for (int i = stepProgressModelList.size() - 1; i >= 0; i--) {
                mTempStepsList.add(stepProgressModelList.get(i));
            }
            // The history callback can arrive after the user has switched to the week view. Day
            // rows are drawn only while the day view is still selected. Otherwise the week rows
            // are drawn.
            if (spinnerViewType.getSelectedItemPosition() == 0) {
                // The server is asked at most once per fetch and only when there are days. An
                // empty list skips it and ends in the no-data view through fillDayAdapter.
                if (!isApiCalled && !mTempStepsList.isEmpty()) {
                    callApiForGetGoal(mTempStepsList);
                } else {
                    hideLoader();
                    fillDayAdapter();
                }
            } else {
                hideLoader();
                getWeekViewSteps();
            }
        }
    }

    /**
     * Moves mCurrentWeek one week further back. Once it passes the week count from
     * getWeekOfTheYear it stays decremented, but 0 is returned. For example, with 500 weeks,
     * values down to -500 are returned and the next call returns 0.
     */
    private int getPreviousWeekNumber() {
        int weekOfTheYear = getWeekOfTheYear();
        mCurrentWeek--;
        if (mCurrentWeek >= -weekOfTheYear) {
            return mCurrentWeek;
        }
        return 0;
    }

    /**
     * Number of whole weeks between 28 Sep 2014 and now.
     */
    private int getWeekOfTheYear() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, 2014);
        cal.set(Calendar.MONTH, Calendar.SEPTEMBER);
        cal.set(Calendar.DAY_OF_MONTH, 28);
        // Joda's weeksBetween counts only whole weeks, so a partial week since the anchor date is
        // dropped.
        mWeekOfTheYear = Weeks.weeksBetween(new DateTime(cal), new DateTime(new Date())).getWeeks();
        return mWeekOfTheYear;
    }

    private void callApiForGetGoal(List<StepProgressModel> mTempStepsList) {
        // fromDate comes from the last entry and toDate from the first because mTempStepsList runs
        // newest-first, so the request spans the oldest to the newest day read. The caller only
        // gets here with a non-empty list.
        GetStepsRequest getStepsRequest = new GetStepsRequest();
        getStepsRequest.setRegistrationId(userDetails.getRegistrationId());
        getStepsRequest.setFromDate(Utils.changeDateFormatToMMMddYYYY(mTempStepsList.get(mTempStepsList.size() - 1).getMeasure_date()));
        getStepsRequest.setToDate(Utils.changeDateFormatToMMMddYYYY(mTempStepsList.get(0).getMeasure_date()));
        callApiGetGoal(getStepsRequest, mTempStepsList);
    }

    private void callApiGetGoal(GetStepsRequest getStepsRequest, List<StepProgressModel> list) {
        // The subscription is added to mCompositeSubscription so it is tracked with the activity's
        // other requests.
        Subscription subscription = mApiManager.getStepsGoal(getStepsRequest).subscribe(new Observer<GetStepsGoalResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                hideLoader();
                // An HTTP failure shows the server's error text, or a generic message when the
                // body is missing or can't be parsed, and draws no rows. Any other failure draws
                // the device-only day rows before handleApiError.
                if (e instanceof HttpException) {
                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                    if (responseBody == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));

                    } else {
                        try {
                            ErrorResponse errorResponse = mGson.fromJson(responseBody.string(), ErrorResponse.class);
                            showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                            showError(getString(R.string.api_failure));
                        }
                    }
                } else {
                    fillDayAdapter();
                    handleApiError(e);
                }
            }

            @Override
            public void onNext(GetStepsGoalResponse getStepsGoalResponse) {
                Timber.e("response" + getStepsGoalResponse.toString());
                // A response carrying the error code only shows its message. Rows stay undrawn and
                // isApiCalled stays false, so the next day-view selection asks the server again.
                if (getStepsGoalResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(getStepsGoalResponse.getMessage());
                } else {
                    // The merge pairs entries by position, so the server list is reversed to run
                    // in the same order as mTempStepsList. It must have at least as many entries,
                    // because the loop reads userMeasureList.get(i) for every local index.
                    List<UserMeasure> userMeasureList = new ArrayList<>();
                    for (int i = getStepsGoalResponse.getData().getUserMeasure().size() - 1; i >= 0; i--) {
                        userMeasureList.add(getStepsGoalResponse.getData().getUserMeasure().get(i));
                    }

                    for (int i = 0; i < mTempStepsList.size(); i++) {
                        StepProgressModel stepProgressModel = mTempStepsList.get(i);
                        // Values are added in place: for example, 120 local steps plus a server
                        // value of 30 give 150. Because the same objects sit in
                        // stepProgressModelList, week windows and later day views use the merged
                        // totals.
                        stepProgressModel.setStep_value((int) (stepProgressModel.getStep_value() + userMeasureList.get(i).getStepValue()));
                        mTempStepsList.set(i, stepProgressModel);
                    }

                    // Days at zero after merging are not drawn. When none remain, the list area is
                    // hidden and tvNoData is shown, though an empty adapter is still set.
                    List<StepProgressModel> modelList = new ArrayList<>();
                    for (int i = 0; i < mTempStepsList.size(); i++) {
                        StepProgressModel model = mTempStepsList.get(i);
                        if (model.getStep_value() > 0) {
                            modelList.add(model);
                        }
                    }
                    if (modelList.size() <= 0) {
                        llParent.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    rvStepsTimeline.setLayoutManager(new LinearLayoutManager(StepsTimelineActivity.this));
                    rvStepsTimeline.setAdapter(new StepsTimelineAdapter(StepsTimelineActivity.this, modelList, false, onGraphClickListener, mTotalSteps));
                    // Set only after a successful merge, which keeps a later day-view draw from
                    // adding the server values twice.
                    isApiCalled = true;
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Draws day rows from mTempStepsList as it stands, with or without server values, and drops
     * days at zero. Nothing in this class makes llParent visible again, so the no-data view stays
     * once it has been shown.
     */
    private void fillDayAdapter() {
        List<StepProgressModel> progressModels = new ArrayList<>();
        for (int i = 0; i < mTempStepsList.size(); i++) {
            StepProgressModel stepProgressModel = mTempStepsList.get(i);
            if (stepProgressModel.getStep_value() > 0) {
                progressModels.add(stepProgressModel);
            }
        }

        if (progressModels.size() <= 0) {
            llParent.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
        rvStepsTimeline.setLayoutManager(new LinearLayoutManager(this));
        rvStepsTimeline.setAdapter(new StepsTimelineAdapter(this, progressModels, false, onGraphClickListener, mTotalSteps));
    }

    /**
     * Groups mTempStepsList into blocks of seven consecutive entries counted from the newest, not
     * calendar weeks. The rows are drawn only if the week view is selected; an empty or missing
     * list leaves the current adapter in place.
     */
    private void getWeekViewSteps() {
        List<StepProgressModel> weeklySteps = new ArrayList<>();
        if (mTempStepsList != null && mTempStepsList.size() > 0) {
            int currentValue = 0;
            for (int i = 0; i < mTempStepsList.size(); i++) {
                currentValue = currentValue + mTempStepsList.get(i).getStep_value();
                // A window closes at every seventh entry and again at the last index. The entry at
                // i is added before this check, so it ends the window.
                if (((i + 1) % 7 == 0) || (i == mTempStepsList.size() - 1)) {
                    Timber.e("weekly data" + mTempStepsList.get(i).getMeasure_date());
                    // Each window covers entries i - i % 7 .. i. The label is date(i) + "-" +
                    // date(i - i % 7), which is older-first because mTempStepsList runs
                    // newest-first. For example, with 15 entries, i=6 sums entries 0..6, i=13 sums
                    // entries 7..13 and i=14 sums entry 14.
                    StepProgressModel model = new StepProgressModel((int) Utils.getUsedCount(currentValue, mTotalSteps), currentValue, mTempStepsList.get(i).getMeasure_date() + "-" + mTempStepsList.get(i - i % 7).getMeasure_date());
                    // A window summing to zero is dropped. currentValue is reset only when a
                    // window is added, and a skipped window leaves it at zero anyway.
                    if (currentValue > 0) {
                        weeklySteps.add(model);
                        currentValue = 0;
                    }
                }
            }

            if (spinnerViewType.getSelectedItemPosition() == 1) {
                rvStepsTimeline.setLayoutManager(new LinearLayoutManager(this));
                // The goal for each week row is seven daily goals, which is 280000 with the
                // default of 40000.
                rvStepsTimeline.setAdapter(new StepsTimelineAdapter(this, weeklySteps, true, onGraphClickListener, 7 * mTotalSteps));
            }
        }
    }

    /**
     * Sets the time range from 28 Oct 2014 up to the start of the current day.
     */
    public void readAllDailySteps(Date startDate, int weekNumber) {
        // Formats now as dd-MM-yyyy and parses it back to get midnight today, which becomes
        // endTime, so today's partial day lies outside the read range.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(new Date());
        Date selectedDate = null;

        SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // parse the string into Date object
            selectedDate = sdfSource.parse(formattedDate);
            String newDateStr = sdfSource.format(selectedDate);
            System.out.println(newDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(selectedDate);
        endTime = cal.getTimeInMillis();
        // Calendar months count from 0, so 9 is October. The time of day is already midnight from
        // selectedDate, and the next two lines keep it there.
        cal.set(2014, 9, 28);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        startTime = cal.getTimeInMillis();
    }

    /**
     * Requests the Google Play services estimated step stream, aggregated into one bucket per day
     * over the given range. The read is asynchronous; its callback appends rows to
     * stepProgressModelList, which must already exist, and then calls getDayViewSteps.
     */
    public void readSteps(long startTime, long endTime) {
        java.text.DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

        DataSource dataSource = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();

        DataReadRequest dataReadRequest = new DataReadRequest.Builder()
                .aggregate(dataSource, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        Fitness.HistoryApi.readData(mClient, dataReadRequest).setResultCallback(new ResultCallback<DataReadResult>() {
            @Override
            public void onResult(DataReadResult dataReadResult) {
                java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance();
                java.text.DateFormat timeFormat = java.text.DateFormat.getTimeInstance();
                // Each day bucket yields a zero-step row when its data set is empty, so every day
                // keeps its index for the server merge, and otherwise one row per field of each
                // data point. If no buckets come back, only weeklyTotalSteps is summed from the
                // flat data sets and no rows are added.
                if (dataReadResult.getBuckets().size() > 0) {
                    for (Bucket bucket : dataReadResult.getBuckets()) {
                        List<DataSet> dataSet1 = bucket.getDataSets();
                        Timber.e("History\tStart: " + dateFormat.format(bucket.getStartTime(TimeUnit.MILLISECONDS)) + " " + timeFormat.format(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                        Timber.e("History\tEnd: " + dateFormat.format(bucket.getEndTime(TimeUnit.MILLISECONDS)) + " " + timeFormat.format(bucket.getEndTime(TimeUnit.MILLISECONDS)));
                        for (DataSet dataSet : dataSet1) {
                            // weeklyTotalSteps is reset for every data set, so after the bucket
                            // loop it holds only the last data set's sum.
                            weeklyTotalSteps = 0;
                            if (dataSet.getDataPoints().size() == 0) {
                                StepProgressModel model = new StepProgressModel(Utils.dayStringFormat(bucket.getStartTime(TimeUnit.MILLISECONDS)), 0,
                                        0, dateFormat.format(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                                stepProgressModelList.add(model);
                            } else {
                                for (DataPoint dataPoint : dataSet.getDataPoints()) {
                                    for (Field field : dataPoint.getDataType().getFields()) {
                                        //calculate total weekly steps
                                        weeklyTotalSteps = weeklyTotalSteps + dataPoint.getValue(field).asInt();
                                        Timber.e("History" + dataPoint.getValue(field).asInt() + "steps");
                                        StepProgressModel model = new StepProgressModel(Utils.dayStringFormat(bucket.getStartTime(TimeUnit.MILLISECONDS)), (int) Utils.getUsedCount(dataPoint.getValue(field).asInt(), mTotalSteps),
                                                dataPoint.getValue(field).asInt(), dateFormat.format(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                                        stepProgressModelList.add(model);
                                    }
                                }
                            }
                        }
                    }
                } else if (dataReadResult.getDataSets().size() > 0) {
                    for (DataSet dataSet : dataReadResult.getDataSets()) {
                        for (DataPoint dataPoint : dataSet.getDataPoints()) {
                            for (Field field : dataPoint.getDataType().getFields()) {
                                //calculate total weekly steps
                                weeklyTotalSteps = weeklyTotalSteps + dataPoint.getValue(field).asInt();
                            }
                        }
                    }
                }
                // Runs on every result, including one with no buckets, so an empty read still
                // clears the loader and ends in the no-data view when the day view is selected.
                getDayViewSteps();
            }
        });
    }

    /**
     * Sets the time range from the start of the current day shifted by the given number of weeks.
     */
    public void readWeekBefore(Date today, int weekNumber) {
        // endTime is midnight today, from the same format-and-parse step as readAllDailySteps, and
        // startTime shifts it by weekNumber weeks. For example, -1 covers the seven days before
        // today and -2 covers fourteen.
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(new Date());
        Date selectedDate = null;

        SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // parse the string into Date object
            selectedDate = sdfSource.parse(formattedDate);
            String newDateStr = sdfSource.format(selectedDate);
            System.out.println(newDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(selectedDate);
        endTime = cal.getTimeInMillis();
        cal.add(Calendar.WEEK_OF_YEAR, weekNumber);
        startTime = cal.getTimeInMillis();
    }

    /**
     * Reads daily buckets for a tapped week and forwards the raw DataReadResult to GraphActivity
     * under "graph_data", also keeping it in resultDataModel. Nothing here touches the day or week
     * lists.
     */
    public void readWeekSteps(final long startTime, final long endTime) {
        List<DataSet> dataSets = new ArrayList<>();
        final Date startDate = Utils.getDateFromString(startTime);
        final Date endDate = Utils.getDateFromString(endTime);
        java.text.DateFormat dateFormatWeeklyReadSteps = new SimpleDateFormat("dd.MM.yyyy");

        DataSource dataSource = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();
        DataReadRequest dataReadRequest = new DataReadRequest.Builder()
                .aggregate(dataSource, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        // Opens GraphActivity for any result, whether or not it holds buckets.
        Fitness.HistoryApi.readData(mClient, dataReadRequest).setResultCallback(new ResultCallback<DataReadResult>() {
            @Override
            public void onResult(DataReadResult dataReadResult) {
                java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance();
                java.text.DateFormat timeFormat = java.text.DateFormat.getTimeInstance();
                resultDataModel = new ResultDataModel();
                resultDataModel.setDataReadResult(dataReadResult);
                Intent intent = new Intent(StepsTimelineActivity.this, GraphActivity.class);
                intent.putExtra("graph_data", resultDataModel.getDataReadResult());
                startActivity(intent);
            }
        });
    }

    /**
     * Subscribes this app to recording cumulative step counts. Both a new and an existing
     * subscription start the fetch, while a failure only hides the loader and leaves the screen
     * empty.
     */
    public void subscribe() {
        Fitness.RecordingApi.subscribe(mClient, DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        if (status.isSuccess()) {
                            if (status.getStatusCode() == FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED) {
                                Timber.tag(TAG).e("Existing subscription for activity detected.");
                                new FetchStepsDataTask().execute();
                            } else {
                                Timber.tag(TAG).e("Successfully subscribed!");
                                new FetchStepsDataTask().execute();
                            }
                        } else {
                            hideLoader();
                            Timber.tag(TAG).e("There was a problem subscribing.");
                        }
                    }
                });
    }

    /**
     * Runs readAllDailySteps before readSteps because readSteps receives the startTime and endTime
     * fields that the first call sets.
     */
    public class FetchStepsDataTask extends AsyncTask<Void, Void, Void> {
        private FetchStepsDataTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The list and flag are reset together so that a new fetch starts from empty rows and
            // merges server values again. The history read itself is asynchronous, so this method
            // returns before any rows arrive and onPostExecute has nothing to draw.
            stepProgressModelList = new ArrayList<>();
            isApiCalled = false;
            readAllDailySteps(new Date(), mCurrentWeek);
            readSteps(startTime, endTime);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }
}
