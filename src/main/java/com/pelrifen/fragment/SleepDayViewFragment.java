/*
 * Shows a user's daily sleep records as a paged, pull-to-refresh timeline, loaded one page at a
 * time from the sleep-goal API. fillDayAdapter sets up a listener for the list view. Its refresh
 * and load-more paths each post a delayed runnable that builds a request for page number times and
 * passes it to callApiGetGoal. That call appends the returned daily rows to mDayilyWeightList,
 * which is the same list the adapter displays, and raises totalPage while pages keep returning
 * rows. The fragment must be hosted by SleepTimeLineActivity, whose Gson, stored preferences and
 * error handler it casts to and uses.
 */
package com.pelrifen.fragment;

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

import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.library.api.ApiConfig;
import com.library.api.request.base.sleepgoal.GetSleepDataRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.sleepgoal.GetSleepGoalResponse;
import com.library.api.response.base.sleepgoal.SleepDaily;
import com.library.api.response.base.user.UserDetails;
import com.library.api.response.base.weightgoal.GetWeightGoalResponse;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.SleepTimeLineActivity;
import com.pelrifen.adapter.InboxAdapter;
import com.pelrifen.adapter.SleepDayViewTimelineAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class SleepDayViewFragment extends BaseMyAppFragment {
    public static final String TAG = "StepCounter";
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.recyclerview)
    public XRecyclerView recyclerview;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_no_data)
    public CustomTextView tvNoData;
    @BindView(R.id.ll_parent)
    public LinearLayout llParent;
    public int refreshTime = 0;
    /**
     * Page number the next request asks for: reset to 0 on refresh and incremented on every
     * load-more, before that load-more's delayed runnable reads it.
     */
    public int times = 0;
    public SleepDayViewTimelineAdapter weightDayViewTimelineAdapter;
    /**
     * Rows of all pages loaded since the last refresh; the adapter is handed this exact list, so
     * it is changed in place and never replaced after fillDayAdapter creates it.
     */
    public List<SleepDaily>  mDayilyWeightList;
    /**
     * Rows of the most recent response only, used to tell whether that single page was empty.
     */
    public List<SleepDaily> mDayilyWeightList1;
    public GetWeightGoalResponse goalResponse;
    public InboxAdapter.InboxListClickListener inboxListClickListener;
    /**
     * Exclusive upper bound for times in onLoadMore; it starts at 0, so a load-more before any
     * page with rows goes straight to the no-more branch.
     */
    public int totalPage = 0;
    public UserDetails userDetails;
    /**
     * Each handler uses the looper of the thread that constructs the fragment and holds one kind
     * of delayed load, so onDestroyView can drop them all.
     */
    public Handler handler = new Handler();
    public Handler handler1 = new Handler();
    public Handler handler2 = new Handler();
    public Runnable runnable, runnable1, runnable2;

    public SleepDayViewFragment() {
    }

    /**
     * Call api
     */
    private void callApiGetGoal(GetSleepDataRequest mGetGoalRequest) {
        // The loader shown here is hidden in onCompleted, in onError, or in onNext when the
        // response carries an error code.
        showLoader();
        Subscription subscription = mApiManager.getSleepGoal(mGetGoalRequest)
                .subscribe(new Observer<GetSleepGoalResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // HTTP failures are reported from their error body; any other throwable
                        // goes to the host activity's handleApiError.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else {

                                try {
                                    // Reading or parsing the body can fail, and either failure
                                    // falls back to the generic failure message.
                                    ErrorResponse errorResponse = ((SleepTimeLineActivity) getActivity()).mGson.fromJson
                                            (responseBody.string(), ErrorResponse.class);
                                    showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            }
                        } else {
                            ((SleepTimeLineActivity) getActivity()).handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetSleepGoalResponse mGetGoalResponse) {
                        Timber.e("response" + mGetGoalResponse.toString());
                        // A response can arrive normally yet carry an error code; then its message
                        // is shown and no rows are added.
                        if (mGetGoalResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            hideLoader();
                            showError(mGetGoalResponse.getMessage());
                        } else {
                            mDayilyWeightList1 = new ArrayList<>();
                            // Both lists get the same rows: the fresh list describes this page
                            // alone, and the accumulated list feeds the adapter.
                            mDayilyWeightList1.addAll(mGetGoalResponse.getData().getUserMeasure().getDaily());
                            mDayilyWeightList.addAll(mGetGoalResponse.getData().getUserMeasure().getDaily());
                            // A page with rows may have another after it; after an empty page, the
                            // next load-more ends the list.
                            if (!mDayilyWeightList1.isEmpty()) totalPage = times + 1;
                            weightDayViewTimelineAdapter.notifyDataSetChanged();
                            // This runs after appending, so the list layout is swapped for the
                            // no-data text only when the accumulated list is empty, not merely
                            // this page; otherwise the list is shown.
                            if (mDayilyWeightList!=null && mDayilyWeightList.size()<=0){
                                llParent.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                llParent.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        // The subscription is kept in the inherited composite rather than being dropped.
        mCompositeSubscription.add(subscription);
    }

    /**
     * fill sleep day list
     */
    private void fillDayAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setPullRefreshEnabled(true);

        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // Both paths wait one second before sending a request, and each path reads times only when
        // its runnable runs.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // times is reset at once but read only a second later, so a load-more in between
                // would raise it before the refresh request is built.
                refreshTime++;
                times = 0;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Accumulated rows are cleared before page 0 is requested, so the response
                        // replaces the list instead of extending it.
                        mDayilyWeightList.clear();
                        showLoader();
                        GetSleepDataRequest mGetGoalRequest = new GetSleepDataRequest();
                        mGetGoalRequest.setRegistrationId(userDetails.getRegistrationId());
                        mGetGoalRequest.setPageNo(times);
                        callApiGetGoal(mGetGoalRequest);
                        weightDayViewTimelineAdapter.notifyDataSetChanged();
                        // refreshComplete runs right after the request is sent, not when its
                        // response arrives.
                        recyclerview.refreshComplete();

                    }
                };
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void onLoadMore() {
                // Example: after a refresh, page 0 returns rows, so totalPage = 0 + 1 = 1. The
                // first load-more sees 0 < 1, sets times to 1, and a second later requests page 1.
                if (times < totalPage) {
                    runnable1 = new Runnable() {
                        @Override
                        public void run() {
                            GetSleepDataRequest mGetGoalRequest = new GetSleepDataRequest();
                            mGetGoalRequest.setRegistrationId(userDetails.getRegistrationId());
                            // Read after the times++ below has run, so this asks for the page
                            // after the one last requested.
                            mGetGoalRequest.setPageNo(times);
                            callApiGetGoal(mGetGoalRequest);
                            recyclerview.loadMoreComplete();
                            weightDayViewTimelineAdapter.notifyDataSetChanged();
                            recyclerview.setfooterVisibilty(false);

                        }
                    };
                    handler1.postDelayed(runnable1, 1000);
                } else {
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            GetSleepDataRequest mGetGoalRequest = new GetSleepDataRequest();
                            mGetGoalRequest.setRegistrationId(userDetails.getRegistrationId());
                            mGetGoalRequest.setPageNo(times);
                            // This branch still requests page times, already incremented, before
                            // marking the list as having no more pages.
                            callApiGetGoal(mGetGoalRequest);
                            // no more pages: stop loading more and hide the footer view
                            recyclerview.setNoMore(true);
                            recyclerview.setfooterVisibilty(false);
                            weightDayViewTimelineAdapter.notifyDataSetChanged();
                        }
                    };
                    handler2.postDelayed(runnable2, 1000);
                }
                times++;

            }
        });
        // Must exist before the adapter is built, because the adapter is given this same list.
        mDayilyWeightList = new ArrayList<>();

        // set adapter on recycler view
        weightDayViewTimelineAdapter = new SleepDayViewTimelineAdapter(getActivity(), mDayilyWeightList);
        recyclerview.setAdapter(weightDayViewTimelineAdapter);
        // refresh() starts the pull-to-refresh path, so the first page is loaded through onRefresh
        // and its one-second delay.
        recyclerview.refresh();
        weightDayViewTimelineAdapter.notifyDataSetChanged();

    }

    /**
     * init method
     */
    private void init() {
        // Every request takes its registration id from these stored details, so they must be
        // present before any load runs.
        userDetails = ((SleepTimeLineActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        fillDayAdapter();
    }

    public static SleepDayViewFragment newInstance() {
        return new SleepDayViewFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SleepTimeLineActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        // init runs here, after onCreateView has bound the views that fillDayAdapter configures.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_weight_timeline, container, false);
        // Fills the annotated fields from the inflated layout; a missing id fails at this point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending delayed loads are removed so that none runs after the views their runnables
        // update are gone.
        handler.removeCallbacksAndMessages(null);
        handler1.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
