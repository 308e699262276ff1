/*
 * Shows a paged, pull-to-refresh list of weekly sleep summaries and opens a graph of the daily
 * entries for a tapped week. Loading begins in init, which reads the saved user, builds a fresh
 * adapter over mWeeklyWeightList and starts a refresh. Refresh and load-more post delayed requests
 * that call callApiGetGoal with the page number held in times, and its onNext appends weekly and
 * daily rows to the shared lists and moves totalPage on. The host activity must be
 * SleepTimeLineActivity, since its Gson, preferences and error handler are reached by casting
 * getActivity(). Pending delayed requests are cancelled in onDestroyView.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.library.api.ApiConfig;
import com.library.api.request.base.sleepgoal.GetSleepDataRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.sleepgoal.GetSleepGoalResponse;
import com.library.api.response.base.sleepgoal.SleepDaily;
import com.library.api.response.base.sleepgoal.SleepWeekly;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.activities.SleepGraphActivity;
import com.pelrifen.activities.SleepTimeLineActivity;
import com.pelrifen.adapter.SleepWeekViewTimelineAdapter;
import com.pelrifen.comparators.StringDateComparator;
import com.pelrifen.model.ResultDataModel;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class SleepWeekViewFragment extends BaseMyAppFragment {

    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerview)
    public XRecyclerView recyclerview;
    @BindView(R.id.tv_no_data)
    public CustomTextView tvNoData;
    @BindView(R.id.ll_parent)
    public LinearLayout llParent;
    /**
     * The adapter is given this same list object, so rows appended here show after
     * notifyDataSetChanged. It gathers every page since the last refresh, which clears it.
     */
    public List<SleepWeekly> mWeeklyWeightList;
    /**
     * Daily rows from every page since the last refresh; getWeekDataSeparate filters this list by
     * week.
     */
    public List<SleepDaily> mDayilyWeightList;
    /**
     * Holds only the weekly rows of the latest response, and its emptiness decides whether
     * totalPage moves on.
     */
    public List<SleepWeekly> mWeeklyWeightList1;
    public List<SleepDaily> mDayilyWeightList1;
    public SleepWeekViewTimelineAdapter weightDayViewTimelineAdapter;
    public ArrayList<SleepDaily> mDailySeparateList;
    public UserDetails userDetails;
    public boolean isViewShown = false;
    public ResultDataModel resultDataModel;
    public int refreshTime = 0;
    /**
     * Page number to request. onRefresh resets it to 0, and onLoadMore raises it by one right
     * after posting, so the posted request reads the raised value when it runs a second later.
     */
    public int times = 0;
    /**
     * Load-more treats further pages as available only while times is below this value.
     */
    public int totalPage = 0;
    /**
     * The three handlers each run one kind of delayed request: refresh, load-more, and load-more
     * past the last page.
     */
    public Handler handler = new Handler();
    public Runnable runnable;
    public Handler handler1 = new Handler();
    public Runnable runnable1;
    public Handler handler2 = new Handler();
    public Runnable runnable2;
    public long startTime;
    public long endTime;
    public SleepWeekViewTimelineAdapter.OnGraphClickListener onGraphClickListener;
    /**
     * Set when the fragment became visible before its view existed, so that onActivityCreated runs
     * the skipped init.
     */
    private boolean initOnViewCreated;

    /**
     * Requests one page, shows the loader until the call ends, and keeps the subscription in
     * mCompositeSubscription. Rows are appended and never replaced, so clearing the lists before
     * page 0 is left to the caller.
     */
    private void callApiGetGoal(GetSleepDataRequest getSleepDataRequest) {
        showLoader();
        Subscription subscription = mApiManager.getSleepGoal(getSleepDataRequest)
                .subscribe(new Observer<GetSleepGoalResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // HTTP errors carry a server message in their body; any other error, such
                        // as a failed connection, goes to the host activity's handleApiError.
                        if (e instanceof retrofit2.HttpException) {
                            ResponseBody body = ((retrofit2.HttpException) e).response().errorBody();

                            // An HTTP error without a body gets the generic failure message.
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                // The body is read as text and parsed with the host activity's
                                // Gson; a read or parse failure falls back to the generic message.
                                String strError = body.string();

                                ErrorResponse errorResponse = ((SleepTimeLineActivity) getActivity()).mGson.fromJson(strError, ErrorResponse.class);
                                if (errorResponse != null) {
                                    showError(errorResponse.getError());
                                } else {
                                    showError(getString(R.string.api_failure));
                                }
                            } catch (IOException | JsonParseException ex) {
                                ex.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else {
                            ((SleepTimeLineActivity) getActivity()).handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetSleepGoalResponse getSleepGoalResponse) {
                        Timber.e("response" + getSleepGoalResponse.toString());
                        // A response flagged with the error code shows its message and appends
                        // nothing.
                        if (getSleepGoalResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            hideLoader();
                            showError(getSleepGoalResponse.getMessage());
                        } else {
                            mWeeklyWeightList1 = new ArrayList<>();
                            mWeeklyWeightList1.addAll(getSleepGoalResponse.getData().getUserMeasure().getWeekly());
                            mWeeklyWeightList.addAll(getSleepGoalResponse.getData().getUserMeasure().getWeekly());
                            mDayilyWeightList1 = new ArrayList<>();
                            mDayilyWeightList1.addAll(getSleepGoalResponse.getData().getUserMeasure().getDaily());
                            mDayilyWeightList.addAll(getSleepGoalResponse.getData().getUserMeasure().getDaily());
                            // A page with rows may have another after it; after an empty page, the
                            // next load-more ends the list.
                            if (!mWeeklyWeightList1.isEmpty()) totalPage = times + 1;
                            weightDayViewTimelineAdapter.notifyDataSetChanged();
                            // This check runs after appending, so the empty view appears only when
                            // every page so far had no weekly rows; otherwise the list is shown.
                            if (mWeeklyWeightList != null) {
                                if (mWeeklyWeightList.size() <= 0) {
                                    llParent.setVisibility(View.GONE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    llParent.setVisibility(View.VISIBLE);
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                        }

                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * Sets up vertical scrolling with pull-to-refresh, then creates new lists and a new adapter
     * over them and asks the list to refresh. Each call of init therefore starts over from page 0.
     */
    private void fillDayAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                (refreshTime)++;
                // times is reset at once, but the request reads it only when the runnable runs a
                // second later.
                times = 0;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The lists are cleared only when the delayed request starts, so the old
                        // rows stay on screen during the delay.
                        mWeeklyWeightList.clear();
                        mDayilyWeightList.clear();
                        showLoader();
                        //  Refresh
                        GetSleepDataRequest getSleepDataRequest = new GetSleepDataRequest();
                        getSleepDataRequest.setRegistrationId(userDetails.getRegistrationId());
                        getSleepDataRequest.setPageNo(times);
                        callApiGetGoal(getSleepDataRequest);
                        // The adapter is notified and the spinner stopped right away; the new rows
                        // appear only when onNext notifies again.
                        weightDayViewTimelineAdapter.notifyDataSetChanged();
                        recyclerview.refreshComplete();
                    }
                };
                handler.postDelayed(runnable, 1000);


            }

            @Override
            public void onLoadMore() {
                // Example: after a refresh, page 0 has rows, so totalPage is 1. Load-more sees 0 <
                // 1, raises times to 1 and requests page 1. If page 1 has rows, totalPage becomes
                // 2 and the next load-more requests page 2. If page 2 is empty, totalPage stays 2,
                // so the following load-more sees 2 < 2 as false and takes the else branch.
                if (times < totalPage) {
                    runnable1 = new Runnable() {
                        @Override
                        public void run() {
                            GetSleepDataRequest getSleepDataRequest = new GetSleepDataRequest();
                            getSleepDataRequest.setRegistrationId(userDetails.getRegistrationId());
                            getSleepDataRequest.setPageNo(times);
                            callApiGetGoal(getSleepDataRequest);
                            recyclerview.loadMoreComplete();
                            weightDayViewTimelineAdapter.notifyDataSetChanged();
                            recyclerview.setfooterVisibilty(false);
                        }
                    };
                    handler1.postDelayed(runnable1, 1000);
                } else {
                    // Past the last known page, one more page is still requested, and the footer
                    // switches to its no-more state.
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            GetSleepDataRequest getSleepDataRequest = new GetSleepDataRequest();
                            getSleepDataRequest.setRegistrationId(userDetails.getRegistrationId());
                            getSleepDataRequest.setPageNo(times);
                            callApiGetGoal(getSleepDataRequest);
                            recyclerview.setNoMore(true);
                            recyclerview.setfooterVisibilty(false);
                            weightDayViewTimelineAdapter.notifyDataSetChanged();
                        }
                    };
                    handler2.postDelayed(runnable2, 1000);
                }

                // Raised for both branches after posting, so each delayed request asks for the
                // next page number.
                times++;
            }
        });
        // New list objects here mean the adapter created next holds only rows loaded from this
        // point on.
        mWeeklyWeightList = new ArrayList<>();
        mDayilyWeightList = new ArrayList<>();
        weightDayViewTimelineAdapter = new SleepWeekViewTimelineAdapter(getActivity(), mWeeklyWeightList, onGraphClickListener);
        recyclerview.setAdapter(weightDayViewTimelineAdapter);
        recyclerview.refresh();
        weightDayViewTimelineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Drops pending delayed requests so none runs against the views of a destroyed layout.
        handler.removeCallbacksAndMessages(null);
        handler1.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Opens the graph for one week, given as two dates in MMM dd,yyyy form joined by a hyphen.
     * Each daily row whose measure date falls in that range is kept, sorted with
     * StringDateComparator and passed to SleepGraphActivity.
     */
    private void getWeekDataSeparate(String date) {
        // Text without a hyphen gives a single part, and reading weekDate[1] then throws.
        String[] weekDate = date.split("-");
        // Both ends become yyyyMMdd so they compare in the same form as the daily measure dates.
        String startDate = Utils.changeDateFormatDynamic(weekDate[0].trim(), "MMM dd,yyyy", "yyyyMMdd");
        String endDate = Utils.changeDateFormatDynamic(weekDate[1].trim(), "MMM dd,yyyy", "yyyyMMdd");

        // With no daily rows loaded, a tap does nothing; if rows exist but none fall in the week,
        // the graph still opens with an empty list.
        if (mDayilyWeightList != null && mDayilyWeightList.size() > 0) {
            mDailySeparateList = new ArrayList<>();
            for (int i = 0; i < mDayilyWeightList.size(); i++) {
                if (Utils.checkDateInRange(startDate, endDate, mDayilyWeightList.get(i).getMeasureDate(), "yyyyMMdd")) {
                    mDailySeparateList.add(mDayilyWeightList.get(i));
                }
            }


            Collections.sort(mDailySeparateList, new StringDateComparator());


            Intent graphIntent = new Intent(getActivity(), SleepGraphActivity.class);
            // The graph activity reads the list under this key.
            graphIntent.putParcelableArrayListExtra("weight_graph_list", mDailySeparateList);
            startActivity(graphIntent);
        }
    }



    private void init() {
        // The listener must exist before fillDayAdapter, which passes it to the new adapter.
        onGraphClickListener = new SleepWeekViewTimelineAdapter.OnGraphClickListener() {
            @Override
            public void onGraphClickListener(int position, String week) {
                getWeekDataSeparate(week);
            }
        };
        // The saved user supplies the registration id for every page request, so it must be read
        // before fillDayAdapter starts the first refresh.
        userDetails = ((SleepTimeLineActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        fillDayAdapter();

    }

    /**
     * Android recreates fragments through a no-argument constructor, so any setup belongs in the
     * lifecycle methods.
     */
    public SleepWeekViewFragment() {
    }

    public static SleepWeekViewFragment newInstance() {
        return new SleepWeekViewFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SleepTimeLineActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        // The page was made visible before its view existed, so the load skipped then runs now.
        if (initOnViewCreated) {
            initOnViewCreated = false;
            init();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold every id bound to fields by ButterKnife.
        View view = inflater.inflate(R.layout.activity_weight_timeline, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    /**
     * Loading starts when the fragment becomes visible with a view, so it runs again on every
     * return to this tab. Made visible before its view exists, it loads in onActivityCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initOnViewCreated = isVisibleToUser && getView() == null;
        if (isVisibleToUser && getView() != null) {
            init();
        }
    }
}
