/*
 * Shows today's step count against a daily goal and syncs daily step history with the app's
 * server. On create it loads the stored user, builds a seven-day date window and asks the server
 * for the goal and the saved measures; every outcome of that call then builds a Google Fit client,
 * and once that client connects it subscribes to step recording and runs FetchStepsDataTask. That
 * task reads today's Fit total, adds the last server measure, reads the previous week in daily
 * buckets and posts those days plus today's Fit count back to the server, while the arc chart is
 * redrawn on the main thread. Adding, editing and deleting a goal go through child activities or a
 * delete request, and their results reload the goal or redraw the chart.
 */
package com.pelrifen.activities;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionMenu;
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
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonParseException;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.library.api.ApiConfig;
import com.library.api.request.base.stepsgoal.GetStepsRequest;
import com.library.api.request.base.stepsgoal.SetStepsRequest;
import com.library.api.request.base.stepsgoal.StepsGoalRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.stepsgoal.GetStepsGoalResponse;
import com.library.api.response.base.stepsgoal.UserMeasure;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.DonutProgress;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.model.StepProgressModel;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Goal and step state lives in public fields shared by the server callbacks, the fitness client
 * callbacks and FetchStepsDataTask. mTotalSteps is the divisor for every Utils.getUsedCount call
 * here.
 */
public class StepsActivity extends BaseMyAppActivity {

    public static final String TAG = "StepCounter";
    /**
     * Request code for AddStepsGoalActivity; a RESULT_OK return reloads the goal from the server.
     */
    public static final int REQUEST_ADD_GOAL = 11;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    public int stepCountDelta;
    @BindView(R.id.dynamicArcView)
    public DecoView dynamicArcView;
    /**
     * ButterKnife does not bind this view; init looks it up by id, so it stays null until init has
     * run.
     */
    public DonutProgress stepProgress;
    /**
     * readWeekBefore sets both bounds: endTime is local midnight at the start of today, and
     * startTime lies mCurrentWeek weeks from it.
     */
    public long endTime;
    public long startTime;
    /**
     * Assigned in initToolbar; the palette callback in dynamicToolbarColor and the app bar offset
     * listener both read it.
     */
    public CollapsingToolbarLayout collapsingToolbarLayout = null;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.menu_red)
    public FloatingActionMenu menuRed;
    @BindView(R.id.fab_add_steps)
    public com.github.clans.fab.FloatingActionButton fabAddSteps;
    @BindView(R.id.fab_add_goal)
    public com.github.clans.fab.FloatingActionButton fabAddGoal;
    @BindView(R.id.fab_edit_goal)
    public com.github.clans.fab.FloatingActionButton fabEditGoal;
    @BindView(R.id.fab_delete_goal)
    public com.github.clans.fab.FloatingActionButton fabDeleteGoal;
    @BindView(R.id.add_steps_fab)
    public FloatingActionButton addStepsFab;
    @BindView(R.id.tv_total_steps)
    public CustomTextView tvTotalSteps;
    @BindView(R.id.tv_today_date)
    public CustomTextView tvTodayDate;
    @BindView(R.id.tv_steps_goal_label)
    public CustomTextView tvStepsGoalLabel;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.ll_go_to_timeline)
    public LinearLayout llGoToTimeline;
    @BindView(R.id.ll_add_goal)
    public LinearLayout llAddGoal;
    @BindView(R.id.ll_edit_goal)
    public LinearLayout llEditGoal;
    @BindView(R.id.ll_title_parent)
    public LinearLayout llTitleParent;
    /**
     * Today's displayed total: the Fit daily total plus the step value of the last server measure.
     */
    public long mTotalStepsTaken = 0;
    /**
     * Today's count from Fit alone; this value, not mTotalStepsTaken, is sent to the server as
     * today's measure.
     */
    public long mTotalStepsByFit = 0;
    /**
     * Goal used as the divisor for progress; 40000 stands until the server returns a positive
     * goal, and deleting a goal sets it back to 40000.
     */
    public long mTotalSteps = 40000;
    /**
     * Goal as returned by the server, 0 when there is none; it is passed to AddStepsGoalActivity,
     * and a positive value switches the UI to edit mode.
     */
    public long mStepsGoalAddedByUser = 0;
    /**
     * Built by buildFitnessClient; onPause stops its auto-management and disconnects it.
     */
    public GoogleApiClient mClient = null;
    /**
     * Request code for CustomGoalActivity; a RESULT_OK return that carries data reloads the goal.
     */
    public static final int REQUEST_ADD_STEPS = 12;
    /**
     * Week offset passed to readWeekBefore; -1 makes the history window start seven days before
     * today.
     */
    public int mCurrentWeek = -1;
    /**
     * Sum written by readSteps; in the bucket branch it restarts at 0 for each data set.
     */
    public int weeklyTotalSteps = 0;
    /**
     * Replaced with a new list at the start of each fetch, then filled by the readSteps callback
     * and turned into the request sent to the server.
     */
    public List<StepProgressModel> stepProgressModelList;
    /**
     * mCurrentDate is today in the yyyyMMdd form that init reformats for display; mToDate comes
     * from Utils.getPreviousWeekDatePlusOne and is the from-date of the goal request.
     */
    public String mCurrentDate, mToDate;

    public UserDetails userDetails;
    /**
     * Measures returned with the goal; FetchStepsDataTask adds the step value of the last element
     * to today's Fit total.
     */
    public List<UserMeasure> userMeasure;
    public boolean fabExpanded = false;
    /**
     * Set from the goal response and read by the menu button click: add is true only when there is
     * no goal, and edit and delete are true only when there is one.
     */
    public boolean isAddGoalToShow;
    public boolean isDeleteGoalToShow;
    public boolean isEditGoalToShow;
    /**
     * Options menu whose items are retitled when the goal changes; every use checks it for null
     * first.
     */
    public Menu menu;
    /**
     * Menus revealed with a staggered delay in initFabButton; only menuRed is added.
     */
    public List<com.github.clans.fab.FloatingActionMenu> menus = new ArrayList<>();
    public Handler mUiHandler = new Handler();
    /**
     * Seven consecutive dates built in init, starting at mToDate.
     */
    public List<String> mDateList = new ArrayList<>();

    /**
     * Creates a client for the Recording, History and Sensors APIs with the fitness scopes.
     * enableAutoManage connects it along with the activity's lifecycle, and only onConnected leads
     * on to subscribe and the step fetch. Auto-manage id 0 can be held by one client at a time,
     * which is why onPause stops it before a later call builds another client.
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
                                Timber.e("StepCounterConnected!!!");
                                // The loader shown here is hidden by the server upload at the end
                                // of the fetch, or by subscribe if subscribing fails.
                                showLoader();
                                subscribe();
                            }

                            @Override
                            public void onConnectionSuspended(int i) {
                                // If your connection to the sensor gets lost at some point,
                                // you'll be able to determine the reason and react to it here.
                                hideLoader();
                                // Other cause values are neither logged nor handled beyond hiding
                                // the loader.
                                if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
                                    Timber.e(
                                            "StepCounterConnection lost.  Cause: Network Lost.");
                                } else if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
                                    Timber.e(
                                            "StepCounterConnection lost.  Reason: Service Disconnected");
                                }
                            }
                        }
                )
                .addOnConnectionFailedListener(
                        new GoogleApiClient.OnConnectionFailedListener() {
                            // Called whenever the API client fails to connect.
                            @Override
                            public void onConnectionFailed(@NonNull ConnectionResult result) {
                                // This listener only logs; the auto-manage listener below also
                                // shows the error to the user.
                                hideLoader();
                                Timber.e(
                                        "StepCounterGoogle Play services connection failed. Cause: " +
                                                result.toString());
                            }
                        }
                )
                .enableAutoManage(
                        this,
                        0,
                        new GoogleApiClient.OnConnectionFailedListener() {
                            @Override
                            public void onConnectionFailed(ConnectionResult result) {
                                hideLoader();
                                Timber.e(
                                        "StepCounterGoogle Play services connection failed. Cause: " +
                                                result.toString());
                                // Puts the library's error message in front of the user, after the
                                // log line above.
                                showError("Exception while connecting to Google Play services: " +
                                        result.getErrorMessage());
                            }
                        }
                )
                .build();
    }

    /**
     * Subscribes to cumulative step recording and starts the fetch on success. It needs a
     * connected mClient, which is why it is called from onConnected.
     */
    public void subscribe() {
        // To create a subscription, invoke the Recording API. As soon as the subscription is
        // active, fitness data will start recording.
        Fitness.RecordingApi.subscribe(mClient, DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        if (status.isSuccess()) {
                            // SUCCESS_ALREADY_SUBSCRIBED still counts as success, so both branches
                            // start the same fetch and differ only in the log line.
                            if (status.getStatusCode()
                                    == FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED) {
                                Timber.e("StepCounterExisting subscription for activity detected.");
                                new FetchStepsDataTask().execute();
                            } else {
                                Timber.e("StepCounterSuccessfully subscribed!");
                                new FetchStepsDataTask().execute();
                            }
                        } else {
                            // Hides the loader shown by onConnected, since no fetch will run and
                            // no upload will hide it.
                            hideLoader();
                            Timber.e("StepCounterThere was a problem subscribing.");
                            showError("There was a problem subscribing try again");
                        }
                    }
                });
    }

    /**
     * Reads today's total and last week's history off the main thread, then redraws the progress
     * views in onPostExecute. The daily-total read blocks with await for up to 30 seconds, so it
     * must stay off the main thread. readSteps only queues an asynchronous read, so its server
     * upload can finish after onPostExecute.
     */
    public class FetchStepsDataTask extends AsyncTask<Void, Void, Void> {
        private FetchStepsDataTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            // A new list on each run, so entries from an earlier fetch are not sent again;
            // readSteps fills it later from its callback.
            stepProgressModelList = new ArrayList<>();
            // Read today's step total.
            DailyTotalResult result = Fitness.HistoryApi.readDailyTotal(
                    mClient, DataType.TYPE_STEP_COUNT_DELTA).await(30, TimeUnit.SECONDS);

            if (result.getStatus().isSuccess()) {
                DataSet totalSet = result.getTotal();
                // An empty set means no steps were recorded today and gives 0; otherwise the first
                // data point holds the day's step field.
                mTotalStepsTaken =
                        totalSet.isEmpty()
                                ? 0
                                : totalSet.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();

                // Fit's own count is kept apart before the server measure is added, because
                // today's upload sends the Fit count alone.
                mTotalStepsByFit = mTotalStepsTaken;

            } else {
                // On failure both totals keep the values from any earlier run, and the server
                // measure below is still added to mTotalStepsTaken.
                Timber.e("StepCounterThere was a problem getting the step count.");
            }

            // Adds the step value of the last measure in the server list. For example, 3200 steps
            // from Fit and a last measure of 500 show 3700.
            if (userMeasure != null && !userMeasure.isEmpty()) {
                mTotalStepsTaken += userMeasure
                        .get(userMeasure.size() - 1)
                        .getStepValue();
            }

            Timber.e("StepCounterTotal steps: " + mTotalStepsTaken);
            // readWeekBefore fills startTime and endTime, and readSteps reads them next, so these
            // two calls must run in this order.
            readWeekBefore(new Date(), mCurrentWeek);
            readSteps(startTime, endTime);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs on the main thread, so views can be updated here from the totals that
            // doInBackground left in the fields.
            tvTotalSteps.setText("" + mTotalStepsTaken);
            // Progress is Utils.getUsedCount of today's total against the goal in mTotalSteps.
            stepProgress.setProgress(Utils.getUsedCount(mTotalStepsTaken, mTotalSteps));
            // A fetch after a goal change draws the arcs again, so the previous ones go first.
            dynamicArcView.deleteAll();
            // Grey background track on a 0 to 100 scale; the green step series added below uses
            // the same scale.
            SeriesItem bgSeriesItem = new SeriesItem.Builder(Color.parseColor("#FFE2E2E2"))
                    .setRange(0, 100, 0)
                    .build();

            int backIndex = dynamicArcView.addSeries(bgSeriesItem);

            //Create data series track
            final SeriesItem seriesItem1 = new SeriesItem.Builder(Color.parseColor("#78ad2b"))
                    .setRange(0, 100, 0)
                    .build();

            final int series1Index = dynamicArcView.addSeries(seriesItem1);

            bgSeriesItem.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
                @Override
                public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
                    float percentFilled = (currentPosition - bgSeriesItem.getMinValue())
                            / (bgSeriesItem.getMaxValue() - bgSeriesItem.getMinValue());
                }

                @Override
                public void onSeriesItemDisplayProgress(float percentFilled) {

                }
            });


            // The background fills to 100 at once; the green arc moves to the used count after a
            // one-second delay.
            dynamicArcView.addEvent(new DecoEvent.Builder(100).setIndex(backIndex).build());
            dynamicArcView.addEvent(new DecoEvent.Builder(Utils.getUsedCount(mTotalStepsTaken, mTotalSteps))
                    .setIndex(series1Index).setDelay(1000)
                    .build());

            // A used count of exactly 100, the top of the series range, counts as the goal
            // reached. The bounce then starts two seconds later, after the green arc's delayed
            // move has begun.
            if (Utils.getUsedCount(mTotalStepsTaken, mTotalSteps) == 100) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doBounceAnimation(dynamicArcView);

                    }
                }, 2000);
            }
            // Same condition and the same two-second delay, so the fade runs on the arc view at
            // the same time as the bounce.
            if (Utils.getUsedCount(mTotalStepsTaken, mTotalSteps) == 100) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fadeInFadeOut(dynamicArcView);

                    }
                }, 2000);
            }

        }
    }

    /**
     * Sets endTime to local midnight at the start of today and startTime to that many weeks from
     * it. Formatting the current date as dd-MM-yyyy and parsing it back drops the time of day.
     * With week = -1 and today's midnight at T, startTime is T minus seven days, so the window
     * covers the seven whole days before today.
     */
    public void readWeekBefore(Date startingDate, int week) {

        // Set a custom Calendar object
        Calendar calendar = Calendar.getInstance();

        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        SimpleDateFormat formatDate = new SimpleDateFormat("dd-MM-yyyy");
        Date dateNew = null;
        try {
            dateNew = formatDate.parse(date);
            String msg = formatDate.format(dateNew);
            System.out.println(msg);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // set current time
        calendar.setTime(dateNew);

        // get current time in milliseconds
        endTime = calendar.getTimeInMillis();

        // add number of weeks
        calendar.add(Calendar.WEEK_OF_YEAR, week);

        // get week before time in milliseconds
        startTime = calendar.getTimeInMillis();
    }


    /**
     * Asks the History API for the estimated step stream from Google Play services, aggregated
     * into one bucket per day between startTime and endTime. Because endTime is today's midnight,
     * today is not among the buckets; the callback appends today separately from mTotalStepsByFit
     * and posts everything with callApiSetSteps. The callback needs userDetails and
     * stepProgressModelList to be set beforehand.
     */
    public void readSteps(final long startTime, final long endTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        // Derived stream named estimated_steps from the com.google.android.gms package, used as
        // the source of step deltas for the aggregate.
        DataSource estimatedStepCountSource = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();
        // Create a read request object
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(estimatedStepCountSource, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
        // Provide the read request to the history api with the client and get the result
        Fitness.HistoryApi.readData(mClient, readRequest).setResultCallback(new ResultCallback<DataReadResult>() {
            @Override
            public void onResult(@NonNull DataReadResult dataReadResult) {
                // Used for aggregated data
                DateFormat dateFormat = DateFormat.getDateInstance();
                DateFormat timeFormat = DateFormat.getTimeInstance();
                // Bucketed results build one model per field value in each day; unbucketed data
                // sets only add to weeklyTotalSteps and produce no models.
                if (dataReadResult.getBuckets().size() > 0) {

                    Timber.e("DataSet.size(): " + "DataSet.size(): " + dataReadResult.getBuckets().size());
                    for (Bucket bucket : dataReadResult.getBuckets()) {
                        List<DataSet> dataSets1 = bucket.getDataSets();
                        Timber.e("History" + "\tStart: " + dateFormat.format(bucket.getStartTime(TimeUnit.MILLISECONDS)) + " " + timeFormat.format(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                        Timber.e("History" + "\tEnd: " + dateFormat.format(bucket.getEndTime(TimeUnit.MILLISECONDS)) + " " + timeFormat.format(bucket.getEndTime(TimeUnit.MILLISECONDS)));

                        for (DataSet dataSet : dataSets1) {
                            // Reset for each data set, so after the loops it holds the sum of the
                            // last data set only.
                            weeklyTotalSteps = 0;
                            for (DataPoint dp : dataSet.getDataPoints()) {
                                for (Field field : dp.getDataType().getFields()) {
                                    weeklyTotalSteps = weeklyTotalSteps + dp.getValue(field).asInt();
                                    Timber.e("History" + dp.getValue(field).asInt() + "steps");

                                    // One model per field value: the day label of the bucket
                                    // start, Utils.getUsedCount of that value against mTotalSteps
                                    // cast to int, and the raw step value.
                                    StepProgressModel stepProgressModel = new StepProgressModel(Utils.dayStringFormat(bucket.getStartTime(TimeUnit.MILLISECONDS)), (int) Utils.getUsedCount(dp.getValue(field).asInt(), mTotalSteps), dp.getValue(field).asInt());
                                    // The bucket start is also kept as a yyyyMMdd date, the form
                                    // the server request carries.
                                    stepProgressModel.setMeasure_date(Utils.getDateFromLongSec(bucket.getStartTime(TimeUnit.MILLISECONDS), "yyyyMMdd"));
                                    stepProgressModelList.add(stepProgressModel);
                                }
                            }
                        }
                    }
                } else if (dataReadResult.getDataSets().size() > 0) {
                    Timber.e("dataSet.size(): dataSet.size()" + dataReadResult.getDataSets().size());
                    for (DataSet dataSet : dataReadResult.getDataSets()) {
                        for (DataPoint dp : dataSet.getDataPoints()) {
                            for (Field field : dp.getDataType().getFields()) {
                                weeklyTotalSteps = weeklyTotalSteps + dp.getValue(field).asInt();

                            }
                        }
                    }

                }
                // The upload carries every model built from the buckets, in list order, followed
                // by one entry for today.
                SetStepsRequest setStepsRequest = new SetStepsRequest();
                setStepsRequest.setRegistrationId(userDetails.getRegistrationId());
                List<com.library.api.request.base.stepsgoal.UserMeasure> userMeasures = new ArrayList<>();

                for (int i = 0; i < stepProgressModelList.size(); i++) {
                    com.library.api.request.base.stepsgoal.UserMeasure userMeasure = new com.library.api.request.base.stepsgoal.UserMeasure();
                    StepProgressModel stepProgressModel = stepProgressModelList.get(i);
                    userMeasure.setMeasureDate(stepProgressModel.getMeasure_date());
                    userMeasure.setStepValue(stepProgressModel.getStep_value());
                    userMeasures.add(userMeasure);
                }

                // Today's entry uses mCurrentDate and the Fit-only count, so the server measure
                // already added to mTotalStepsTaken is not sent back with it.
                com.library.api.request.base.stepsgoal.UserMeasure userMeasure = new com.library.api.request.base.stepsgoal.UserMeasure();
                userMeasure.setMeasureDate(mCurrentDate);
                userMeasure.setStepValue(mTotalStepsByFit);
                userMeasures.add(userMeasure);

                setStepsRequest.setUserMeasure(userMeasures);
                callApiSetSteps(setStepsRequest);
            }
        });
    }

    /**
     * Shared by the back image, the timeline row, the next arrow and the four menu buttons; each
     * menu action first closes the menu with animation.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;

            switch (v.getId()) {
                case R.id.img_back:

                    // Same exit as onBackPressed: RESULT_OK, then finish.
                    setResult(RESULT_OK);
                    finish();

                    break;

                case R.id.ll_go_to_timeline:

                    intent = new Intent(StepsActivity.this, StepsTimeLineNewActivity.class);
                    // Passes the current goal, a long, to the timeline screen under total_steps.
                    intent.putExtra("total_steps", mTotalSteps);
                    startActivity(intent);
                    break;

                case R.id.fab_add_goal:
                // Add and edit open the same screen; the current goal, 0 when there is none,
                // travels in the intent.
                case R.id.fab_edit_goal:
                    menuRed.toggle(true);
                    openAddGoalActivity();
                    break;

                case R.id.iv_next:
                    intent = new Intent(StepsActivity.this, WeightActivity.class);
                    startActivity(intent);
                    break;

                case R.id.fab_delete_goal:
                    menuRed.toggle(true);
                    // Deletion goes through the same addStepsGoal endpoint, with goal 0 and the
                    // delete flag set to 1.
                    StepsGoalRequest stepsGoalRequest = new StepsGoalRequest();
                    stepsGoalRequest.setGoalValue(0L);
                    stepsGoalRequest.setIsDelete(1L);
                    stepsGoalRequest.setRegistrationId(userDetails.getRegistrationId());
                    callApiDeleteGoal(stepsGoalRequest);
                    break;

                case R.id.fab_add_steps:
                    menuRed.toggle(true);
                    openCustomStepsActivity();
                    break;
            }
        }
    };

    /**
     * Sends the delete request and, on a non-error code, shows the server's message in a dialog
     * that cannot be cancelled. Only pressing OK resets the local goal and redraws. The
     * subscription is added to mCompositeSubscription.
     */
    private void callApiDeleteGoal(StepsGoalRequest stepsGoalRequest) {
        showLoader();
        Subscription subscription = mApiManager.addStepsGoal(stepsGoalRequest)
                .subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // HTTP errors carry a JSON body that is parsed into ErrorResponse for its
                        // message; a missing body, an unreadable body or a null parse result all
                        // fall back to the api_failure string, and any other error goes to
                        // handleApiError.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));

                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }

                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse signOutResponse) {
                        Timber.e("response" + signOutResponse.toString());
                        // ERROR_FROM_RESPONSE marks a failure reported inside a successful HTTP
                        // response, so only its message is shown and no state changes.
                        if (signOutResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(signOutResponse.getMessage());
                        } else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(StepsActivity.this);
                            builder.setMessage(signOutResponse.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            // The goal falls back to the 40000 default and the
                                            // server goal to 0, then the label, menu, flags and
                                            // arc chart go back to the no-goal state.
                                            mTotalSteps = 40000;
                                            mStepsGoalAddedByUser = 0;

                                            tvStepsGoalLabel.setText("");
                                            llTitleParent.setVisibility(View.GONE);

                                            if (menu != null) {
                                                menu.findItem(R.id.action_add_goal).setTitle("Add goal");
                                                menu.findItem(R.id.action_delete_goal).setVisible(false);
                                            }
                                            isAddGoalToShow = true;
                                            isDeleteGoalToShow = false;
                                            isEditGoalToShow = false;

                                            // A new fetch redraws progress against the default
                                            // goal and, through readSteps, uploads the week again
                                            // using the existing mClient.
                                            new FetchStepsDataTask().execute();

                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                            // The message view and the button are looked up after show, because an
                            // AlertDialog creates its views only when it is shown.
                            TextView textView = (TextView) alert.findViewById(android.R.id.message);
                            textView.setTextSize(20);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(StepsActivity.this, R.color.colorBlack));
                        }
                    }
                });

        mCompositeSubscription.add(subscription);
    }

    /**
     * Plays the fade_out resource on the view and starts fade_in from its end listener, so the two
     * run one after the other.
     */
    private void fadeInFadeOut(View targetView) {
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        final Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                targetView.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        targetView.startAnimation(fadeOut);
    }

    private void doBounceAnimation(View targetView) {
        // Shakes the view sideways in pixels, with swings shrinking from 25 to 15 to 6 and ending
        // at 0, over 4000 ms.
        ObjectAnimator animation = ObjectAnimator.ofFloat(targetView, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(4000);
        animation.start();
    }

    /**
     * Loads the flipping animator resource, aims it at the arc view and replaces its duration with
     * 4000 ms.
     */
    private void flipView() {
        ObjectAnimator anim = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.flipping);
        anim.setTarget(dynamicArcView);
        anim.setDuration(4000);
        anim.start();
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK to the caller, the same as the back image.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steps);
        // Binding must come before initToolbar and init, which use bound views such as appbar,
        // ivNext and menuRed.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void init() {
        stepProgress = (DonutProgress) findViewById(R.id.step_progress);

        // User data saved under key_user_data; its registration id goes into every server request
        // made here.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

        mCurrentDate = Utils.getCurrentDate();
        // mCurrentDate is parsed as yyyyMMdd and shown as weekday, day, short month name and year.
        tvTodayDate.setText(Utils.changeDateFormatDynamic(mCurrentDate, "yyyyMMdd", "EE, dd MMM yyyy"));
        mToDate = Utils.getPreviousWeekDatePlusOne(mCurrentDate);
        // The list starts at mToDate and takes the next six days, giving seven consecutive dates.
        mDateList.add(mToDate);
        String mStartDate = mToDate;
        for (int i = 0; i < 6; i++) {
            mStartDate = Utils.getNextDate(mStartDate);
            mDateList.add(mStartDate);
        }
        imgBack.setOnClickListener(clickListener);

        llGoToTimeline.setOnClickListener(clickListener);

        initFabButton();

        // Starts the chain: the goal response builds the fitness client, and its connection leads
        // to the step fetch.
        callApiForGetGoal();

    }

    /**
     * Hides the menu button without animation, then shows each menu in menus after 400 ms plus 150
     * ms for each earlier menu; with menuRed alone it appears after 400 ms.
     */
    private void initFabButton() {
        menuRed.setClosedOnTouchOutside(true);

        menuRed.hideMenuButton(false);
        menus.add(menuRed);
        fabAddGoal.setOnClickListener(clickListener);
        fabEditGoal.setOnClickListener(clickListener);
        fabDeleteGoal.setOnClickListener(clickListener);
        fabAddSteps.setOnClickListener(clickListener);

        ivNext.setOnClickListener(clickListener);

        int delay = 400;

        for (final com.github.clans.fab.FloatingActionMenu menu : menus) {
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menu.showMenuButton(true);
                }
            }, delay);
            delay += 150;
        }

        // The three goal buttons take their visibility from the flags before the menu opens. The
        // blocks run in the order add, edit, delete, so later ones win: with a goal, edit and
        // delete show and add hides; without one, only add shows.
        menuRed.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isAddGoalToShow) {

                    fabAddGoal.setVisibility(View.VISIBLE);
                    fabEditGoal.setVisibility(View.GONE);
                    fabDeleteGoal.setVisibility(View.GONE);

                }

                if (isEditGoalToShow) {

                    fabEditGoal.setVisibility(View.VISIBLE);
                    fabAddGoal.setVisibility(View.GONE);
                    fabDeleteGoal.setVisibility(View.VISIBLE);

                }

                if (isDeleteGoalToShow) {

                    fabDeleteGoal.setVisibility(View.VISIBLE);
                    fabEditGoal.setVisibility(View.VISIBLE);
                    fabAddGoal.setVisibility(View.GONE);
                }
                menuRed.toggle(true);
            }
        });


    }

    /**
     * ButterKnife binds this to the large add-steps button and to the add and edit goal rows; both
     * goal rows open the same screen as the menu entries.
     */
    @OnClick({R.id.add_steps_fab, R.id.ll_add_goal, R.id.ll_edit_goal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_steps_fab:
                openCustomStepsActivity();
                break;
            case R.id.ll_add_goal:
                openAddGoalActivity();
                break;
            case R.id.ll_edit_goal:
                openAddGoalActivity();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mClient != null) {
            // Stopping auto-management frees id 0 so a later buildFitnessClient can register it
            // again; afterwards the client reconnects only when buildFitnessClient runs again, as
            // after a goal reload.
            mClient.stopAutoManage(this);
            mClient.disconnect();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Goal and steps results reload the goal only on RESULT_OK, and that reload rebuilds the
        // fitness client and fetches again.
        if (requestCode == REQUEST_ADD_GOAL) {
            if (resultCode == RESULT_OK) {
                callApiForGetGoal();
            }
        } else if (requestCode == 65537) {
            // connection failure resolution finished, reconnect
            buildFitnessClient();
        } else if (requestCode == REQUEST_ADD_STEPS) {
            if (resultCode == RESULT_OK) {
                // A steps result without data is ignored even when it is RESULT_OK.
                if (data == null) {
                    return;
                }
                callApiForGetGoal();
            }
        }

    }

    /**
     * Takes muted colours from the image_2 drawable, with the primary colours as fallback, for the
     * collapsed toolbar scrim and the status bar scrim. The palette is generated asynchronously,
     * so the colours arrive after the toolbar is first drawn.
     */
    private void dynamicToolbarColor() {

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_2);
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                collapsingToolbarLayout.setContentScrimColor(palette.getMutedColor(ContextCompat.getColor(StepsActivity.this, R.color.colorPrimary)));
                collapsingToolbarLayout.setStatusBarScrimColor(palette.getMutedColor(ContextCompat.getColor(StepsActivity.this, R.color.colorPrimaryDark)));
            }
        });
    }

    private void initToolbar() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        getSupportActionBar();
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(getResources().getString(R.string.user_name));
        dynamicToolbarColor();
        toolbarTextAppernce();

        AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Visible height is the layout height plus the negative offset; when it drops
                // below twice the minimum height, the next arrow fades out. For example, height
                // 600 and minimum 112 give a limit of 224, so an offset of -400 leaves 200 and
                // fades it.
                if (collapsingToolbarLayout.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout)) {
                    ivNext.animate().alpha(0.0f).setDuration(600);

                } else {

                    ivNext.animate().alpha(1.0f).setDuration(600);

                }
            }
        };

        appbar.addOnOffsetChangedListener(onOffsetChangedListener);

    }

    private void toolbarTextAppernce() {
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
    }

    /**
     * Opens CustomGoalActivity with add_steps set to 1; REQUEST_ADD_STEPS sends the result to the
     * goal reload in onActivityResult.
     */
    private void openCustomStepsActivity() {
        Intent intent = new Intent(StepsActivity.this, CustomGoalActivity.class);
        intent.putExtra("add_steps", 1);
        startActivityForResult(intent, REQUEST_ADD_STEPS);
    }

    private void openAddGoalActivity() {
        Intent intent = new Intent(StepsActivity.this, AddStepsGoalActivity.class);
        // The current goal goes with the intent, and REQUEST_ADD_GOAL makes a RESULT_OK return
        // reload it.
        intent.putExtra("edit_steps_goal", mStepsGoalAddedByUser);
        startActivityForResult(intent, REQUEST_ADD_GOAL);
    }

    // animating the step footstep progress bar according to the progress
    private void progressWIMAXAnimation(int i, final DonutProgress donutProgress) {
        // Counts from 0 to i over 1000 ms at a constant rate and sets the donut to each integer
        // value along the way.
        ValueAnimator animator = ValueAnimator.ofInt(0,i);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                donutProgress.setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Asks for the goal and the measures from mToDate to mCurrentDate; it needs the userDetails
     * loaded in init.
     */
    private void callApiForGetGoal() {
        GetStepsRequest getStepsRequest = new GetStepsRequest();
        getStepsRequest.setRegistrationId(userDetails.getRegistrationId());
        getStepsRequest.setFromDate(mToDate);
        getStepsRequest.setToDate(mCurrentDate);
        callApiGetGoal(getStepsRequest);
    }


    /**
     * Whatever the outcome (HTTP error, error code or success), the call ends in
     * buildFitnessClient, so the step fetch runs even when the goal cannot be read. On success the
     * goal state is applied first.
     */
    private void callApiGetGoal(GetStepsRequest getStepsRequest) {
        showLoader();
        Subscription subscription = mApiManager.getStepsGoal(getStepsRequest)
                .subscribe(new Observer<GetStepsGoalResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // The client is built before the error is reported, so the fetch still
                        // runs against the goal already held.
                        buildFitnessClient();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));

                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }

                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetStepsGoalResponse stepsGoalResponse) {
                        Timber.e("response" + stepsGoalResponse.toString());
                        if (stepsGoalResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            buildFitnessClient();
                            showError(stepsGoalResponse.getMessage());
                        } else {
                            mStepsGoalAddedByUser = stepsGoalResponse.getData().getStepsCount();
                            mPrefUtils.setLong("goal_steps", mStepsGoalAddedByUser);


                            // A positive goal replaces the divisor and switches the UI to edit
                            // mode; zero or less keeps the current mTotalSteps and shows the add
                            // prompt.
                            if (mStepsGoalAddedByUser > 0) {
                                mTotalSteps = stepsGoalResponse.getData().getStepsCount();
                                tvStepsGoalLabel.setText(getString(R.string.text_your_goal_is) + " " + mTotalSteps + " " + getString(R.string.text_steps_a_day));
                                llTitleParent.setVisibility(View.VISIBLE);

                                if (menu != null) {
                                    menu.findItem(R.id.action_add_goal).setTitle("Edit goal");
                                    menu.findItem(R.id.action_delete_goal).setVisible(true);

                                }
                                isAddGoalToShow = false;

                                isDeleteGoalToShow = true;

                                isEditGoalToShow = true;

                                llAddGoal.setVisibility(View.GONE);
                                llEditGoal.setVisibility(View.VISIBLE);

                            } else {
                                if (menu != null) {
                                    menu.findItem(R.id.action_add_goal).setTitle("Add goal");
                                    menu.findItem(R.id.action_delete_goal).setVisible(false);
                                }
                                isAddGoalToShow = true;

                                isDeleteGoalToShow = false;

                                isEditGoalToShow = false;
                                llAddGoal.setVisibility(View.VISIBLE);
                                llEditGoal.setVisibility(View.GONE);
                                tvStepsGoalLabel.setText(R.string.add_your_steps_goal);
                            }


                            // userMeasure is replaced before buildFitnessClient, so the fetch that
                            // follows the connection adds the last of these measures.
                            userMeasure = new ArrayList<>();
                            userMeasure.addAll(stepsGoalResponse.getData().getUserMeasure());

                            buildFitnessClient();

                        }
                    }
                });

        mCompositeSubscription.add(subscription);
    }

    /**
     * Posts the week's measures and today's measure. Success is silent, and only an error code
     * inside the response is shown. The loader started here is hidden in onNext, and again in
     * onCompleted or onError.
     */
    private void callApiSetSteps(SetStepsRequest setStepsRequest) {
        showLoader();
        Subscription subscription = mApiManager.setSteps(setStepsRequest)
                .subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();

                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));

                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }

                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse stepsGoalResponse) {
                        hideLoader();
                        Timber.e("response" + stepsGoalResponse.toString());
                        if (stepsGoalResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(stepsGoalResponse.getMessage());
                        }
                    }
                });

        mCompositeSubscription.add(subscription);
    }


}
