/*
 * Shows a user's daily weight entries as a paged, pull-to-refresh list and fetches each page from
 * the weight-goal API. onCreateView inflates and binds the views, then onActivityCreated reads the
 * stored user details and sets up the list, whose first refresh posts the page-0 request. Refresh
 * and load-more each post a request one second later. Every response appends its rows to one
 * shared list that the adapter shows and moves totalPage, which decides whether the next load-more
 * keeps paging or ends the list. The fragment must be hosted by WeightTimeLineActivity, whose
 * Gson, stored preferences and error handler it uses.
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
import butterknife.Unbinder;

import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.library.api.ApiConfig;
import com.library.api.request.base.weightgoal.GetWeightDataRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.api.response.base.weightgoal.Daily;
import com.library.api.response.base.weightgoal.GetWeightGoalResponse;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.WeightTimeLineActivity;
import com.pelrifen.adapter.InboxAdapter;
import com.pelrifen.adapter.WeightDayViewTimelineAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class WeightDayViewFragment extends BaseMyAppFragment {

    public static final String TAG = "StepCounter";
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_no_data)
    public CustomTextView tvNoData;
    @BindView(R.id.ll_parent)
    public LinearLayout llParent;
    @BindView(R.id.recyclerview)
    public XRecyclerView recyclerview;
    public GetWeightGoalResponse goalResponse;
    public UserDetails userDetails;
    /**
     * mDayilyWeightList is the list handed to the adapter and grows across pages; after that it is
     * only cleared or appended to, never replaced, so the adapter keeps seeing the same list.
     * mDayilyWeightList1 holds just the latest response's rows.
     */
    public List<Daily> mDayilyWeightList, mDayilyWeightList1;
    public WeightDayViewTimelineAdapter weightDayViewTimelineAdapter;
    public Runnable runnable, runnable1, runnable2;
    public int refreshTime = 0;
    /**
     * Page number of the next request. It is reset to 0 on refresh and raised right after each
     * load-more posts its runnable, so the delayed request reads the raised value.
     */
    public int times = 0;
    /**
     * One handler per kind of delayed request, so onDestroyView can drop whatever is still queued
     * on each of the three.
     */
    public Handler handler = new Handler(),handler1 = new Handler(),handler2 = new Handler();
    public InboxAdapter.InboxListClickListener inboxListClickListener;
    /**
     * Set to one more than the page number of the last response that had rows; onLoadMore compares
     * times against it to choose between paging on and ending the list.
     */
    public int totalPage = 0;
    private Unbinder unbinder;


    public static WeightDayViewFragment newInstance() {
        WeightDayViewFragment f = new WeightDayViewFragment();
        return f;
    }

    /**
     * Requests one page and updates the list from the response. Callers post this one second after
     * the user action, with the page number already set on the request.
     */
    private void callApiGetGoal(com.library.api.request.base.weightgoal.GetWeightDataRequest getWeightDataRequest) {

        showLoader();
        Subscription subscription = mApiManager.getWeightGoal(getWeightDataRequest)
                .subscribe(new Observer<GetWeightGoalResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // HTTP errors carry the server's message as a JSON body; anything else,
                        // such as a network failure, goes to the activity's shared handler.
                        if (e instanceof HttpException) {
                            ResponseBody response = ((HttpException) e).response().errorBody();
                            if (response == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                // The body is read once here. If it can't be read or isn't valid
                                // JSON, the generic failure text is shown instead.
                                String errorBody = response.string();
                                // This cast, like the others to WeightTimeLineActivity, throws
                                // ClassCastException if the fragment is hosted by any other
                                // activity.
                                ErrorResponse errorResponse = ((WeightTimeLineActivity) getActivity()).mGson.fromJson(errorBody, ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        }
                        else {
                            ((WeightTimeLineActivity)getActivity()).handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetWeightGoalResponse getGoalResponse) {
                        goalResponse=getGoalResponse;
                        Timber.e("response" + getGoalResponse.toString());
                        // A response can arrive normally yet carry an error code; then its message
                        // is shown and the list is left as it was.
                        if (getGoalResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            hideLoader();
                            showError(getGoalResponse.getMessage());
                        } else if (llParent != null) {
                            // The views are unbound once the fragment's view is destroyed.
                            // Holds only the latest page and is replaced on every successful
                            // response.
                            mDayilyWeightList1 = new ArrayList<>();
                            mDayilyWeightList1.addAll(getGoalResponse.getData().getUserMeasure().getDaily());
                            mDayilyWeightList.addAll(getGoalResponse.getData().getUserMeasure().getDaily());
                            // A page with rows may have another after it; after an empty page, the
                            // next load-more ends the list.
                            if (!mDayilyWeightList1.isEmpty()) totalPage = times + 1;
                            weightDayViewTimelineAdapter.notifyDataSetChanged();
                            // The list builds up across pages, so the empty state appears only
                            // when no rows have been loaded at all; otherwise the list is shown.
                            if (mDayilyWeightList != null && mDayilyWeightList.size() <= 0){
                                llParent.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                llParent.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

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
                refreshTime++;
                // A refresh starts paging again from the first page.
                times = 0;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The list is cleared when the delayed request is sent, not when it
                        // answers, so it stays empty until page 0 comes back; notifying right
                        // after keeps the adapter from holding stale positions.
                        mDayilyWeightList.clear();
                        showLoader();
                        GetWeightDataRequest request = new GetWeightDataRequest();
                        request.setRegistrationId(userDetails.getRegistrationId());
                        request.setPageNo(times);
                        callApiGetGoal(request);
                        weightDayViewTimelineAdapter.notifyDataSetChanged();
                        // The refresh header is closed right after the request is started; the
                        // rows arrive through onNext, which notifies the adapter itself.
                        recyclerview.refreshComplete();
                    }
                };
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void onLoadMore() {
                // Example: after a refresh, page 0 has rows, so totalPage is 1. The first
                // load-more sees 0 < 1, raises times to 1 and requests page 1. If page 1 is empty,
                // totalPage stays 1, so the next load-more takes the else branch with times at 1,
                // raises it to 2, requests page 2 and marks the list as finished.
                if (times < totalPage) {

                    runnable1 = new Runnable() {
                        @Override
                        public void run() {
                            GetWeightDataRequest request = new GetWeightDataRequest();
                            request.setRegistrationId(userDetails.getRegistrationId());
                            request.setPageNo(times);
                            callApiGetGoal(request);
                            recyclerview.loadMoreComplete();
                            weightDayViewTimelineAdapter.notifyDataSetChanged();
                            recyclerview.setfooterVisibilty(false);
                        }
                    };

                    handler1.postDelayed(runnable1, 1000);
                }
                else {
                    // Once times has reached totalPage, one more page is still requested, and the
                    // list is marked as having nothing more to load.
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            GetWeightDataRequest request = new GetWeightDataRequest();
                            request.setRegistrationId(userDetails.getRegistrationId());
                            request.setPageNo(times);
                            callApiGetGoal(request);
                            recyclerview.setNoMore(true);
                            recyclerview.setfooterVisibilty(false);
                            weightDayViewTimelineAdapter.notifyDataSetChanged();
                        }
                    };
                    handler2.postDelayed(runnable2, 1000);
                }
                // This runs as soon as the runnable is posted, a second before it fires, so the
                // request goes out for the raised page number.
                times++;
            }
        });
        // The list must exist before refresh(), because the onRefresh runnable it leads to clears
        // and fills this list.
        mDayilyWeightList = new ArrayList<>();
        weightDayViewTimelineAdapter = new WeightDayViewTimelineAdapter(getActivity(), mDayilyWeightList);
        recyclerview.setAdapter(weightDayViewTimelineAdapter);
        // refresh() starts the first load through the listener's onRefresh, so no separate initial
        // request is made.
        recyclerview.refresh();
        weightDayViewTimelineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((WeightTimeLineActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        // Runs after onCreateView has bound the views, because fillDayAdapter needs the bound
        // recyclerview.
        init();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_weight_timeline, container, false);

        // Keeps the Unbinder so onDestroyView can null out the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        // Every request built later takes its registration id from this stored user object.
        userDetails = ((WeightTimeLineActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        fillDayAdapter();
    }

    @Override
    public void onDestroyView() {
        // Pending runnables are dropped before unbinding because each one touches recyclerview and
        // the adapter, and recyclerview is null once the views are unbound.
        handler.removeCallbacksAndMessages(null);
        handler1.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }


}
