/*
 * Shows a user's daily step history from Google Fit as a timeline, adds step values fetched from
 * the app's server, and groups the days into weekly totals. Control runs from init to connecting a
 * Google Fit client, subscribing to step recording, then a background task that sets the time
 * range and starts a daily aggregated read. The read callback fills stepProgressModelList, which
 * getDayViewSteps reverses into the static mTempStepsList. The first pass calls the steps-goal
 * API, merges its values, shows the positive days and builds the static mWeekViewList; later
 * passes only redraw the days. Tapping a graph item re-reads a range and opens GraphActivity.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.library.api.response.base.stepsgoal.StepsGoal;
import com.library.api.response.base.stepsgoal.UserMeasure;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.activities.GraphActivity;
import com.pelrifen.activities.StepsTimeLineNewActivity;
import com.pelrifen.adapter.StepsTimelineAdapter;
import com.pelrifen.model.ResultDataModel;
import com.pelrifen.model.StepProgressModel;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.Weeks;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Most state lives in public fields shared between callbacks: startTime and endTime are written by
 * readAllDailySteps and read by readSteps, and the static lists outlive any single instance.
 */
public class StepsDayViewFragment extends BaseMyAppFragment {



    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_no_data)
    public CustomTextView tvNoData;
    @BindView(R.id.rv_steps_timeline)
    public RecyclerView rvStepsTimeline;

    @BindView(R.id.ll_parent)
    public LinearLayout llParent;
    /**
     * Day rows, newest first, static so the static getWeekViewSteps sees the same list; entries
     * are changed in place when server values are added.
     */
    public static List<StepProgressModel> mTempStepsList;
    /**
     * Weekly blocks built from mTempStepsList, replaced as a whole on each getWeekViewSteps call.
     */
    public static List<StepProgressModel> mWeekViewList;
    public static final String TAG = "StepCounter";
    /**
     * Static, so the client built by a newer instance replaces the one every instance reads from.
     */
    public static GoogleApiClient mClient;
    public long startTime;
    public UserDetails userDetails;
    public long endTime;
    /**
     * Static and overwritten by init from the arguments, so the goal applies to every instance and
     * to the static week grouping.
     */
    public static long mTotalSteps = 40000; // default goal
    public StepsTimelineAdapter.OnGraphClickListener onGraphClickListener;
    /**
     * Recreated by the background task before each read; rows are appended in bucket order, so the
     * oldest day comes first.
     */
    public List<StepProgressModel> stepProgressModelList;
    public long mTotalStepsTaken = 0;
    public long mStepsGoalAddedByUser = 0;
    public ResultDataModel resultDataModel;
    public int mCurrentWeek = -1, mWeekOfTheYear;
    /**
     * Running sum of step values in readSteps, reset at each data set.
     */
    public int weeklyTotalSteps = 0;

    public static StepsDayViewFragment newInstance() {
        StepsDayViewFragment fragment = new StepsDayViewFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host must be StepsTimeLineNewActivity, as the casts here and in init assume; the
        // action bar is tinted with the primary colour before init starts loading.
        super.onActivityCreated(savedInstanceState);
        ((StepsTimeLineNewActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
         init();
    }

    private void init() {
        // The registration id of these user details is needed later by callApiForGetGoal.
        userDetails = ((StepsTimeLineNewActivity) getActivity()).mPrefUtils
                .getObject("key_user_data", UserDetails.class);
         Bundle bundle = this.getArguments();
        // Bundle.getLong returns 0 when the key is absent, so arguments without total_steps set
        // the shared goal to 0; with no arguments the current value stays.
        if (null != bundle){
            mTotalSteps = bundle.getLong("total_steps");
        }
        // Expects currentDate as two dates joined by '-', the form getWeekViewSteps builds: for a
        // label 'A-B' the range runs from the start of A to the start of the day after B, and
        // readWeekSteps reads it and opens the graph.
        onGraphClickListener = new StepsTimelineAdapter.OnGraphClickListener() {
            @Override
            public void onGraphClickListener(int position, String currentDate) {
               String date[] = currentDate.split("-");
               String startDate = date[0];
               startTime = Utils.getSecondsFromDate(startDate);
                String nextDay = Utils.getNextDateFromMedumFormat(date[1]);
                endTime = Utils.getSecondsFromDate(nextDay);
                readWeekSteps(startTime, endTime);
            }
        };


        // The loader stays up until the goal call ends or a connection, subscription or API step
        // fails.
        showLoader();
        buildFitnessClient(); //connecting to google play services googleapiclient
    }

    // weeks elapsed between Sep 28, 2014 and now
    private int getWeekOfTheYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2014);
        calendar.set(Calendar.MONTH, 8);
        calendar.set(Calendar.DAY_OF_MONTH, 28);
        // Assigns mWeekOfTheYear as well as returning it; Weeks.weeksBetween counts whole weeks
        // only.
        return mWeekOfTheYear = Weeks.weeksBetween(new DateTime(calendar), new DateTime(new Date())).getWeeks();
    }

    /*******************************
     * Build a Google Fit Client   *
     *******************************/
    //Generate google fit client
    private void buildFitnessClient() {
        // enableAutoManage ties connecting and disconnecting to the activity's lifecycle, so no
        // explicit connect call is made here; onConnected then starts the subscribe-and-read
        // chain.
        mClient = new GoogleApiClient.Builder(getActivity())
                .addApi(Fitness.RECORDING_API)
                .addApi(Fitness.HISTORY_API)
                .addApi(Fitness.SENSORS_API)
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.read"))
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
                .addConnectionCallbacks(
                        new GoogleApiClient.ConnectionCallbacks() {
                            @Override
                            public void onConnected(Bundle bundle) {
                                Timber.e(TAG, "Connected!!!");
                                subscribe();
                            }

                            @Override
                            public void onConnectionSuspended(int i) {
                                hideLoader();
                                if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
                                    Timber.e(TAG, "Connection lost.  Cause: Network Lost.");
                                } else if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
                                    Timber.e(TAG, "Connection lost.  Reason: Service Disconnected");
                                }
                            }
                        }
                )
                .enableAutoManage(getActivity(), 0, new GoogleApiClient.OnConnectionFailedListener() {
                    // Called for failures that auto-management cannot resolve; the error is shown
                    // and no data is loaded.
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        hideLoader();
                        Timber.e(TAG, "Google Play services connection failed. Cause: " + result.toString());
                        showError("Exception while connecting to Google Play services: " +
                                result.getErrorMessage());
                    }
                })
                .build();
    }

    /**
     * function to subscribe to google fitness sdk to receive step count data
     */
    public void subscribe() {
        // Both a new and an existing subscription lead to the same fetch; only a failed status
        // stops the flow, after hiding the loader.
        Fitness.RecordingApi.subscribe(mClient, DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        if (status.isSuccess()) {
                            if (status.getStatusCode() == FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED) {
                                Timber.e(TAG, "Existing subscription for activity detected.");
                                new FetchStepsDataTask().execute();
                            } else {
                                Timber.e(TAG, "Successfully subscribed!");
                                new FetchStepsDataTask().execute();
                            }
                        } else {
                            hideLoader();
                            Timber.e(TAG, "There was a problem subscribing.");
                        }
                    }
                });
    }

    /**
     * Runs the range setup and the read request off the main thread; doInBackground returns once
     * the request is issued, and the rows arrive later in the callback set in readSteps.
     */
    public class FetchStepsDataTask extends AsyncTask<Void, Void, Void> {
        private FetchStepsDataTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            //call of these functions on background thread as api take little time
            stepProgressModelList = new ArrayList<StepProgressModel>();
            // Must run before readSteps: it writes the startTime and endTime fields that the next
            // line passes in.
            readAllDailySteps(new Date(), mCurrentWeek);
            readSteps(startTime, endTime);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    //calculate start time (Oct 28, 2014) and end time (start of tomorrow)
    public void readAllDailySteps(Date date, int currentDay) {
        Calendar calendar = Calendar.getInstance();
        // Formatting today as dd-MM-yyyy and parsing it back drops the time of day, so d is local
        // midnight today and endTime becomes midnight tomorrow, covering all of today.
        String dateTime = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        DateFormat dfDate = new SimpleDateFormat("dd-MM-yyyy");
        Date d = null;
        try {
            d = dfDate.parse(dateTime);
            String DateToStr = dfDate.format(d);
            System.out.println(DateToStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.setTime(d);
        calendar.add(Calendar.DATE, 1);
        endTime = calendar.getTimeInMillis();
        // The same calendar is then moved to the fixed start date at 00:00; seconds and
        // milliseconds are already zero from the midnight parse.
        calendar.set(Calendar.YEAR, 2014);
        calendar.set(Calendar.MONTH, 9);
        calendar.set(Calendar.DAY_OF_MONTH, 28);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        startTime = calendar.getTimeInMillis();
    }

    public void readSteps(long startTime, long endTime) {
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        // Reads the estimated step delta stream derived by Google Play services, aggregated into
        // one bucket per day across the range.
        DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();

        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(ESTIMATED_STEP_DELTAS, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        Fitness.HistoryApi.readData(mClient, readRequest).setResultCallback(new ResultCallback<DataReadResult>() {
            @Override
            public void onResult(DataReadResult dataReadResult) {
                StepProgressModel stepValue;

                DateFormat df = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                DateFormat timeFrmt = DateFormat.getTimeInstance();


                // Each bucket is one day. A data set with no points still adds a row with 0 steps;
                // otherwise each field value of each point becomes a row holding the raw count and
                // Utils.getUsedCount of it against mTotalSteps, labelled with the bucket start in
                // 'MMM dd, yyyy' form.
                if (dataReadResult.getBuckets().size() > 0) {
                    for (Bucket bucket : dataReadResult.getBuckets()) {
                        List<DataSet> dataSets = bucket.getDataSets();
                        for (DataSet dataSet : dataSets) {
                            weeklyTotalSteps = 0;
                            if (dataSet.getDataPoints().size() == 0) {
                                stepValue = new StepProgressModel(Utils.dayStringFormat(bucket.getStartTime(TimeUnit.MILLISECONDS)), 0, 0,
                                        df.format(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                                stepProgressModelList.add(stepValue);
                            } else {
                                for (DataPoint dataPoint : dataSet.getDataPoints()) {
                                    for (Field field : dataPoint.getDataType().getFields()) {
                                        weeklyTotalSteps += dataPoint.getValue(field).asInt();


                                        stepValue = new StepProgressModel(Utils.dayStringFormat(bucket.getStartTime(TimeUnit.MILLISECONDS)), (int) Utils.getUsedCount(dataPoint.getValue(field).asInt(), mTotalSteps), dataPoint.getValue(field).asInt(),
                                                df.format(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                                        stepProgressModelList.add(stepValue);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Without buckets, values are only summed into weeklyTotalSteps and no rows
                    // are added.
                    if (dataReadResult.getDataSets().size() > 0) {
                        for (DataSet dataSet : dataReadResult.getDataSets()) {
                            for (DataPoint dataPoint : dataSet.getDataPoints()) {
                                for (Field field : dataPoint.getDataType().getFields()) {
                                    weeklyTotalSteps += dataPoint.getValue(field).asInt();
                                }
                            }
                        }
                    }
                }

                // Reached after either branch, so an empty read still passes through
                // getDayViewSteps.
                getDayViewSteps();

            }
        });

    }

    private void getDayViewSteps() {
        if (stepProgressModelList != null) {
            // Reversal makes row 0 the newest day, the order that callApiForGetGoal and
            // getWeekViewSteps rely on.
            mTempStepsList = new ArrayList<>();
            for (int i = stepProgressModelList.size() - 1; i >= 0; i--) {
                mTempStepsList.add(stepProgressModelList.get(i));
            }
            // Only the first pass calls the server; once isApiCalled is true the rows are redrawn
            // from Fit data alone.
            if (!isApiCalled)
                callApiForGetGoal(mTempStepsList);
            else {
                fillDayAdapter();
            }
        }
    }


    private void callApiForGetGoal(List<StepProgressModel> stepsList) {
        GetStepsRequest request = new GetStepsRequest();
        request.setRegistrationId(userDetails.getRegistrationId());
        // The last row is the oldest day and row 0 the newest, so the request spans the whole list
        // from oldest to newest.
        request.setFromDate(Utils.changeDateFormatToMMMddYYYY(stepsList.get(stepsList.size() - 1).getMeasure_date()));
        request.setToDate(Utils.changeDateFormatToMMMddYYYY(stepsList.get(0).getMeasure_date()));
        callApiGetGoal(request, stepsList);
    }

    public boolean isApiCalled = false;

    private void callApiGetGoal(GetStepsRequest getStepsRequest, final List<StepProgressModel> stepsList) {
        Subscription subscription = mApiManager.getStepsGoal(getStepsRequest)
                .subscribe(new Observer<GetStepsGoalResponse>() {
                    @Override
                    public void onCompleted() {
                        // The loader is hidden here on success and in onError on failure.
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // HTTP errors show the server's message when the body parses as
                        // ErrorResponse, otherwise a generic failure; any other error still shows
                        // the Fit-only rows through fillDayAdapter.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                // error body to string conversion is null so show default error
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                ErrorResponse response = ((StepsTimeLineNewActivity) getActivity()).mGson.fromJson(responseBody.string(), ErrorResponse.class);
                                showError(response != null ? response.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else {
                            fillDayAdapter();
                        }
                    }

                    @Override
                    public void onNext(GetStepsGoalResponse getStepsResponse) {

                        Timber.e("response" + getStepsResponse.toString());
                        // A response carrying the error code shows its message and leaves
                        // isApiCalled false.
                        if (getStepsResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(getStepsResponse.getMessage());
                        } else {
                            List<UserMeasure> targets = new ArrayList<>();
                            List<StepProgressModel> newstepsList = new ArrayList<>();
                            // Server measures are reversed and paired with rows by index: measure
                            // i is added to the step value of row i. Rows are changed in place, so
                            // the static list and the week totals include the server values; only
                            // rows left above zero are shown.
                            for (int i = ((StepsGoal) getStepsResponse.getData()).getUserMeasure().size() - 1; i >= 0; i--) {
                                targets.add(((StepsGoal) getStepsResponse.getData()).getUserMeasure().get(i));
                            }
                            for (int i = 0; i < mTempStepsList.size(); i++) {
                                StepProgressModel stepProgressModel = mTempStepsList.get(i);
                                stepProgressModel.setStep_value((int) (stepProgressModel.getStep_value() + targets.get(i).getStepValue()));
                                mTempStepsList.set(i, stepProgressModel);
                                if (stepProgressModel.getStep_value() > 0) {
                                    newstepsList.add(stepProgressModel);
                                }
                            }

                            // With no positive day the content container is hidden and the no-data
                            // text shown; the adapter is still set with the empty list.
                            if (newstepsList.size() > 0) {

                            } else {
                                llParent.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                            rvStepsTimeline.setLayoutManager(new LinearLayoutManager(getActivity()));
                            StepsTimelineAdapter adapter = new StepsTimelineAdapter(getActivity(), newstepsList, false, onGraphClickListener, mTotalSteps);
                            rvStepsTimeline.setAdapter(adapter);
                            // Set before grouping so later reads take the redraw path; the week
                            // blocks are built from the merged values.
                            isApiCalled = true;
                            getWeekViewSteps();


                        }
                    }
                });
        // Kept in the inherited mCompositeSubscription rather than held locally.
        mCompositeSubscription.add(subscription);
    }

    public static List<StepProgressModel> getmWeekViewList() {
        return mWeekViewList;
    }

    public static void setmWeekViewList(List<StepProgressModel> mWeekViewList) {
        StepsDayViewFragment.mWeekViewList = mWeekViewList;
    }

    /**
     * This groups mTempStepsList, newest first, into blocks of seven. Row i is added before the
     * check, so it ends its block: at i=6 the total covers rows 0 to 6, labelled "date of row
     * 6-date of row 0", and the last row ends a shorter last block. With 15 rows, the blocks are
     * rows 0 to 6, rows 7 to 13 and row 14.
     */
    public static void getWeekViewSteps() {
        int i = 0;
        mWeekViewList = new ArrayList<>();
        if (mTempStepsList != null && mTempStepsList.size() > 0) {
            int totalWeeklySteps = 0;
            while (i < mTempStepsList.size()) {
                totalWeeklySteps += mTempStepsList.get(i).getStep_value();
                if (((i + 1) % 7 == 0) || i == mTempStepsList.size() - 1) {
                    String measureDate = mTempStepsList.get(i).getMeasure_date() + "-" + mTempStepsList.get(i - i % 7).getMeasure_date();
                    StepProgressModel weekDayStepsModel = new StepProgressModel((int) Utils.getUsedCount(totalWeeklySteps, mTotalSteps),
                            totalWeeklySteps, measureDate);
                    // A block totalling zero is not added; its sum is already zero, so the next
                    // block still starts from 0.
                    if (totalWeeklySteps > 0) {
                        mWeekViewList.add(weekDayStepsModel);
                        totalWeeklySteps = 0;
                    }
                }
                i++;
            }
            setmWeekViewList(mWeekViewList);

        }
    }


    /**
     * Same filtering and display as the success path of callApiGetGoal, but without server values
     * or week grouping.
     */
    private void fillDayAdapter() {
        List<StepProgressModel> newstepsList = new ArrayList<>();
        for (int i = 0; i < mTempStepsList.size(); i++) {
            StepProgressModel stepProgressModel = mTempStepsList.get(i);
            if (stepProgressModel.getStep_value() > 0) {
                newstepsList.add(stepProgressModel);
            }
        }
        {
            if (newstepsList.size() > 0) {

            } else {
                llParent.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
            rvStepsTimeline.setLayoutManager(new LinearLayoutManager(getActivity()));
            StepsTimelineAdapter adapter = new StepsTimelineAdapter(getActivity(), newstepsList, false, onGraphClickListener, mTotalSteps);
            rvStepsTimeline.setAdapter(adapter);
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_steps_timeline, container, false);
        // ButterKnife.bind fills the @BindView fields through the generated
        // StepsDayViewFragment_ViewBinding class.
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Issues the same daily aggregate read as readSteps for the given range; the result is not
     * turned into rows but wrapped in ResultDataModel and sent to GraphActivity under the extra
     * key 'graph_data'.
     */
    public void readWeekSteps(long startTime, long endTime) {
        List<DataPoint> dataPoint = new ArrayList<>();
        Date date = Utils.getDateFromString(startTime);
        Date endDate = Utils.getDateFromString(endTime);

        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();

        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(ESTIMATED_STEP_DELTAS, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        Fitness.HistoryApi.readData(mClient, readRequest).setResultCallback(new ResultCallback<DataReadResult>() {
            @Override
            public void onResult(DataReadResult dataReadResult) {

                DateFormat dateFormat = DateFormat.getDateInstance();
                DateFormat timeFormat = DateFormat.getTimeInstance();

                resultDataModel = new ResultDataModel();
                resultDataModel.setDataReadResult(dataReadResult);
                Intent intent = new Intent(getActivity(), GraphActivity.class);
                intent.putExtra("graph_data", resultDataModel.getDataReadResult());
                startActivity(intent);
            }
        });

    }

}
