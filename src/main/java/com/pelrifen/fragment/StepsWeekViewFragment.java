/*
 * Shows a weekly steps timeline page and, when a week row is tapped, reads that week's step counts
 * from the Google Fit History API and opens GraphActivity with the result. The week rows and the
 * Fit client come from static state on StepsDayViewFragment, and the list appears only when that
 * week list is non-null. The list is built by init, which runs from setUserVisibleHint once the
 * view exists, or from onActivityCreated if the page was shown earlier. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import butterknife.Unbinder;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.activities.GraphActivity;
import com.pelrifen.activities.StepsTimeLineNewActivity;
import com.pelrifen.adapter.StepsTimelineAdapter;
import com.pelrifen.model.ResultDataModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class StepsWeekViewFragment extends BaseMyAppFragment {

    @BindView(R.id.ll_parent)
    public LinearLayout llParent;
    @BindView(R.id.rv_steps_timeline)
    public RecyclerView rvStepsTimeline;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_no_data)
    public CustomTextView tvNoData;
    /**
     * Built in init and handed to the adapter; each tap arrives here with the row's text as data.
     */
    public StepsTimelineAdapter.OnGraphClickListener onGraphClickListener;
    /**
     * Start and end of the tapped week, set by the click listener just before readWeekSteps
     * receives them.
     */
    public long startTime;
    public long endTime;
    public ResultDataModel resultDataModel;
    public boolean isViewShown = false;
    public Unbinder unbinder;
    /**
     * Set when the page became visible before onCreateView; onActivityCreated consumes it and runs
     * init.
     */
    private boolean initOnViewCreated;


    //=== init methods  =========================================================

    // Sets up the weekly timeline list; tapping a week opens its graph.
    private void init() {
        onGraphClickListener = new StepsTimelineAdapter.OnGraphClickListener() {
            @Override
            public void onGraphClickListener(int id, String data) {
                // The row text is split on '-': piece 0 is the first day and piece 1 the last. The
                // end is moved to the day after the last day so the range covers that day fully;
                // for a row 'A-B' the range runs from the start of A to the start of the day after
                // B. A text without '-' has no piece 1 and throws ArrayIndexOutOfBoundsException.
                String[] array = data.split("-");
                startTime = Utils.getSecondsFromDate(array[0]);
                endTime = Utils.getSecondsFromDate(Utils.getNextDateFromMedumFormat(array[1]));
                readWeekSteps(startTime, endTime, data);
            }
        };
        // Without a week list, no layout manager or adapter is set and the list stays empty. The
        // last argument is StepsDayViewFragment.mTotalSteps times seven; the 7L literal makes the
        // multiplication happen in long, so an int total cannot overflow.
        if (StepsDayViewFragment.getmWeekViewList() != null) {
            rvStepsTimeline.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvStepsTimeline.setAdapter(new StepsTimelineAdapter(getActivity(), StepsDayViewFragment.getmWeekViewList(),
                    true, onGraphClickListener, StepsDayViewFragment.mTotalSteps * 7L));
        }
    }
    //=== init methods  =========================================================

    //=== get instance =========================================================
    public static StepsWeekViewFragment newInstance() {
        return new StepsWeekViewFragment();
    }
    //=== get instance =========================================================

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host must be StepsTimeLineNewActivity, or the cast throws ClassCastException; the
        // action bar is tinted with colorPrimary.
        super.onActivityCreated(savedInstanceState);
        ((StepsTimeLineNewActivity) getActivity()).getSupportActionBar()
                .setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        // The page was made visible before its view existed, so the list skipped then is set now.
        if (initOnViewCreated) {
            initOnViewCreated = false;
            init();
        }
    }

    // Called as the superclass callback for creation of view.
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_steps_timeline, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so nothing holds the old view hierarchy after destruction;
        // onCreateView binds again when a new view is made.
        unbinder.unbind();
    }

    //=== read week steps =========================================================
    public void readWeekSteps(long startTime, long endTime, final String date) {
        new ArrayList<>();
        Utils.getDateFromString(startTime);
        Utils.getDateFromString(endTime);

        // Reads Google Fit's derived estimated step stream, the one published under the
        // com.google.android.gms package.
        DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();

        // Sums step deltas into one bucket per day over the range, so a seven-day range yields
        // seven daily buckets for the graph.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(ESTIMATED_STEP_DELTAS, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        // Runs asynchronously on the Fit client kept by StepsDayViewFragment; the callback below
        // fires once the read finishes.
        Fitness.HistoryApi.readData(StepsDayViewFragment.mClient, readRequest)
                .setResultCallback(new ResultCallback<DataReadResult>() {
                    @Override
                    public void onResult(final DataReadResult dataReadResult) {
                        // The user may have left the screen before the answer came.
                        if (!isAdded()) return;
                        DateFormat dateFormat = DateFormat.getDateInstance();
                        DateFormat timeFormat = DateFormat.getTimeInstance();
                        // The whole read result goes to GraphActivity as the 'graph_data' extra,
                        // with the tapped row text as 'graph_date'.
                        resultDataModel = new ResultDataModel();
                        resultDataModel.setDataReadResult(dataReadResult);
                        Intent intent = new Intent(getActivity(), GraphActivity.class);
                        intent.putExtra("graph_data", resultDataModel.getDataReadResult());
                        intent.putExtra("graph_date", date);
                        startActivity(intent);
                    }
                });

    }
    //=== read week steps =========================================================

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, so getView() is checked. The list is rebuilt
        // each time the page becomes visible, which picks up the latest week list. Made visible
        // before its view exists, it is set in onActivityCreated.
        initOnViewCreated = isVisibleToUser && getView() == null;
        if (isVisibleToUser && getView() != null) {
            init();
        }
    }

}
