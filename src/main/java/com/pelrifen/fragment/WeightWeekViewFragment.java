/*
 * Shows a paged, pull-to-refresh list of weekly weight summaries for the stored user, and opens a
 * graph of one week's daily readings when a row's graph is tapped. Becoming visible runs init,
 * which builds the adapter over mWeeklyWeightList and starts a refresh. The loading listener posts
 * delayed runnables that build a GetWeightDataRequest for page times and pass it to
 * callApiGetGoal. Each successful reply appends to the shared weekly and daily lists, moves
 * totalPage, and switches between the list and the no-data text. The accumulated daily list feeds
 * getWeekDataSeparate, which filters it to the tapped week.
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

import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.library.api.ApiConfig;
import com.library.api.request.base.weightgoal.GetWeightDataRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.api.response.base.weightgoal.Daily;
import com.library.api.response.base.weightgoal.GetWeightGoalResponse;
import com.library.api.response.base.weightgoal.Weekly;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.activities.WeightGraphActivity;
import com.pelrifen.activities.WeightTimeLineActivity;
import com.pelrifen.adapter.InboxAdapter;
import com.pelrifen.adapter.WeightWeekViewTimelineAdapter;
import com.pelrifen.comparators.WeightStringDateComparator;
import com.pelrifen.model.ResultDataModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * The host must be a WeightTimeLineActivity, because several methods cast getActivity() to it to
 * reach its action bar, preferences, Gson and API error handling; any other host throws
 * ClassCastException.
 */
public class WeightWeekViewFragment extends BaseMyAppFragment {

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


    /**
     * Built in init and passed to the adapter. Its second argument is treated as week-range text,
     * since getWeekDataSeparate splits it on a hyphen into two dates.
     */
    public WeightWeekViewTimelineAdapter.OnGraphClickListener onGraphClickListener;

    public long startTime;
    public long endTime;
    public WeightWeekViewTimelineAdapter weightDayViewTimelineAdapter;
    public UserDetails userDetails;
    /**
     * This is the same list instance handed to the adapter. onNext appends each page to it and the
     * refresh runnable clears it, so it holds every weekly row loaded since the last refresh.
     */
    public List<Weekly> mWeeklyWeightList;
    /**
     * Daily rows accumulate here in the same way across pages, and getWeekDataSeparate searches
     * this list.
     */
    public List<Daily> mDayilyWeightList;
    /**
     * These two lists hold only the latest page's rows; whether mWeeklyWeightList1 is empty
     * decides if totalPage advances.
     */
    public List<Weekly> mWeeklyWeightList1;
    public List<Daily> mDayilyWeightList1;
    public ArrayList<Daily> mDailySeparateList;
    public boolean isViewShown = false;
    public int refreshTime = 0;
    /**
     * times is the page number a request reads when its runnable runs. totalPage is one past the
     * last page known to have returned weekly rows.
     */
    public int times = 0;
    public int totalPage = 0;
    /**
     * There is one handler per runnable kind so that onDestroyView can cancel every pending
     * delayed load.
     */
    public Handler handler = new Handler();
    public Handler handler1 = new Handler();
    public Handler handler2 = new Handler();
    public Runnable runnable;
    public Runnable runnable1;
    public Runnable runnable2;
    public ResultDataModel resultDataModel;
    public InboxAdapter.InboxListClickListener inboxListClickListener;


    public WeightWeekViewFragment() {
    }

    public static WeightWeekViewFragment newInstance() {
        WeightWeekViewFragment fragment = new WeightWeekViewFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((WeightTimeLineActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_weight_timeline, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Pending runnables still inside their 1000 ms delay are dropped here, so none of them
        // runs against a torn-down list or adapter.
        handler.removeCallbacksAndMessages(null);
        handler1.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; then getView() is null and nothing loads.
        if (isVisibleToUser && getView() != null) {
            init();
        }
    }


    /**
     * Runs each time the fragment becomes visible, so each visit recreates the adapter and reloads
     * from page 0. User details are read from the host's preferences under key_user_data and must
     * be present, because every request reads their registration id.
     */
    private void init() {
        onGraphClickListener = new WeightWeekViewTimelineAdapter.OnGraphClickListener() {
            @Override
            public void onGraphClickListener(int position, String userId) {
                getWeekDataSeparate(userId);
            }
        };
        userDetails = ((WeightTimeLineActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        fillDayAdapter();
    }

    private void fillDayAdapter() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // times goes back to 0 so the refresh asks for the first page, and later
                // load-mores count up from there.
                refreshTime++;
                times = 0;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first drops earlier pages, so the reply to page 0 replaces the
                        // list rather than extending it. The notify and refreshComplete below run
                        // right after the request is sent; onNext notifies again when rows arrive.
                        mWeeklyWeightList.clear();
                        mDayilyWeightList.clear();
                        showLoader();
                        GetWeightDataRequest request = new GetWeightDataRequest();
                        request.setRegistrationId(userDetails.getRegistrationId());
                        request.setPageNo(times);
                        callApiGetGoal(request);
                        weightDayViewTimelineAdapter.notifyDataSetChanged();
                        recyclerview.refreshComplete();
                    }
                };
                handler.postDelayed(runnable, 1000);

            }

            @Override
            public void onLoadMore() {

                // times is incremented below as soon as the runnable is posted, so the runnable,
                // reading times a second later, requests the next page. For example, if refresh
                // page 0 returns rows, totalPage becomes 1; the first load-more sees 0 < 1, bumps
                // times to 1 and requests page 1.
                if (times < totalPage) {
                    runnable1 = new Runnable() {
                        @Override
                        public void run() {
                            GetWeightDataRequest request = new GetWeightDataRequest();
                            request.setRegistrationId(userDetails.getRegistrationId());
                            request.setPageNo(times);
                            callApiGetGoal(request);
                            recyclerview.loadMoreComplete();
                            weightDayViewTimelineAdapter.notifyDataSetChanged();//刷新UI
                            recyclerview.setfooterVisibilty(false);
                        }
                    };
                    handler1.postDelayed(runnable1, 1000);
                } else {
                    // This branch is reached once times has caught up with totalPage, meaning the
                    // last requested page came back without weekly rows. It still requests page
                    // times, then marks the list as having no more data.
                    runnable2 = new Runnable() {
                        @Override
                        public void run() {
                            GetWeightDataRequest request = new GetWeightDataRequest();
                            request.setRegistrationId(userDetails.getRegistrationId());
                            request.setPageNo(times);
                            callApiGetGoal(request);
                            recyclerview.setNoMore(true);
                            recyclerview.setfooterVisibilty(false);
                            weightDayViewTimelineAdapter.notifyDataSetChanged();//刷新UI
                        }
                    };
                    handler2.postDelayed(runnable2, 1000);
                }
                times++;
            }
        });
        mWeeklyWeightList = new ArrayList<>();
        mDayilyWeightList = new ArrayList<>();
        weightDayViewTimelineAdapter = new WeightWeekViewTimelineAdapter(getActivity(), mWeeklyWeightList, onGraphClickListener);
        recyclerview.setAdapter(weightDayViewTimelineAdapter);
        // Starts the first load through the refresh path, which issues the page 0 request after
        // its delay.
        recyclerview.refresh();
        weightDayViewTimelineAdapter.notifyDataSetChanged();
    }

    // Collects the daily entries that fall within the given "start - end" week range and opens the graph
    private void getWeekDataSeparate(String mWeekRangeUserId) {
        // The text must hold a hyphen between two dates in MMM dd,yyyy form. Each side is trimmed
        // and converted to yyyyMMdd so it can be compared with the daily rows' measure dates.
        String[] weekdate = mWeekRangeUserId.split("-");
        String strWeekStartDate = Utils.changeDateFormatDynamic(weekdate[0].trim(), "MMM dd,yyyy", "yyyyMMdd");
        String strWeekEndDate = Utils.changeDateFormatDynamic(weekdate[1].trim(), "MMM dd,yyyy", "yyyyMMdd");

        // If no daily rows are loaded, a tap does nothing and no graph opens.
        if (mDayilyWeightList != null && mDayilyWeightList.size() > 0) {
            mDailySeparateList = new ArrayList<>();
            for (int i = 0; i < mDayilyWeightList.size(); i++) {

                if (Utils.checkDateInRange(strWeekStartDate, strWeekEndDate, mDayilyWeightList.get(i).getMeasureDate(), "yyyyMMdd")) {
                    mDailySeparateList.add(mDayilyWeightList.get(i));
                }

            }
            // Matching rows are sorted with WeightStringDateComparator before being sent as the
            // parcelable list extra weight_graph_list.
            Collections.sort(mDailySeparateList, new WeightStringDateComparator());
            Intent intent = new Intent(getActivity(), WeightGraphActivity.class);
            intent.putParcelableArrayListExtra("weight_graph_list", mDailySeparateList);
            startActivity(intent);
        }

    }

    private void callApiGetGoal(final GetWeightDataRequest getWeightDataRequest) {


        // On success the loader is hidden by onCompleted; on failure it is hidden by onError or by
        // the error-code branch of onNext.
        showLoader();

        final Subscription subscription = mApiManager.getWeightGoal(getWeightDataRequest)
                .subscribe(new Observer<GetWeightGoalResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // An HTTP error's body is parsed as ErrorResponse JSON with the host's
                        // Gson so the server's message can be shown. A missing body, an unreadable
                        // stream, malformed JSON or a null parse result falls back to the
                        // api_failure string, and failures other than HTTP errors go to the
                        // activity's handleApiError.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();

                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                ErrorResponse errorResponse = ((WeightTimeLineActivity) getActivity()).mGson.fromJson(body.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }

                        } else {
                            ((WeightTimeLineActivity) getActivity()).handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetWeightGoalResponse weightGoalResponse) {


                        Timber.e("response" + weightGoalResponse.toString());
                        // A reply carrying ERROR_FROM_RESPONSE shows its message and leaves the
                        // lists and totalPage unchanged.
                        if (weightGoalResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            hideLoader();
                            showError(weightGoalResponse.getMessage());
                        } else {
                            mWeeklyWeightList1 = new ArrayList<>();
                            // Each page's weekly and daily rows are appended to the accumulated
                            // lists and also copied, on their own, into the single-page lists.
                            mWeeklyWeightList1.addAll(weightGoalResponse.getData().getUserMeasure().getWeekly());
                            mWeeklyWeightList.addAll(weightGoalResponse.getData().getUserMeasure().getWeekly());
                            mDayilyWeightList1 = new ArrayList<>();
                            mDayilyWeightList1.addAll(weightGoalResponse.getData().getUserMeasure().getDaily());
                            mDayilyWeightList.addAll(weightGoalResponse.getData().getUserMeasure().getDaily());
                            // A page with rows may have another after it; after an empty page, the
                            // next load-more ends the list.
                            if (!mWeeklyWeightList1.isEmpty()) totalPage = times + 1;
                            weightDayViewTimelineAdapter.notifyDataSetChanged();


                            // The no-data text replaces the list only when no weekly rows have
                            // loaded since the last clear, so an empty later page keeps the
                            // earlier rows visible.
                            if (mWeeklyWeightList != null && mWeeklyWeightList.size() <= 0) {
                                llParent.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);

                            } else {
                                llParent.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                            }

                        }

                    }
                });
        // The subscription is kept in the inherited mCompositeSubscription.
        mCompositeSubscription.add(subscription);
    }

}
