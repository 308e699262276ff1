/*
 * Shows today's notifications for the signed-in user in a pull-to-refresh list, and opens a
 * matching screen when one is tapped. After the host activity is created, init reads the stored
 * UserDetails, attaches an adapter built over a shared ArrayList, and fetches the list through the
 * NavigationActivity's api manager. Pulling to refresh runs the same fetch again. Each successful
 * response refills that list in place, so the adapter, which holds the same list, only needs
 * notifying. The host must be a NavigationActivity, because every step casts getActivity() to it.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonParseException;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.library.api.ApiConfig;
import com.library.api.request.base.todaysnotificaitons.TodaySNotificationsRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.todaysnotifications.TodayNotification;
import com.library.api.response.base.todaysnotifications.TodaySNotificationsResponse;
import com.library.api.response.base.user.UserDetails;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.AppointmentActivity;
import com.pelrifen.activities.CustomAddSleepActivity;
import com.pelrifen.activities.CustomAddWeightActivity;
import com.pelrifen.activities.CustomGoalActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.TodoActivity;
import com.pelrifen.adapter.TodaySNotificationsAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class TodaySNotificationsFragment extends BaseMyAppFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before that runs.
     */
    @BindView(R.id.recyclerview)
    public XRecyclerView recyclerview;

    /**
     * Shared with the adapter: it is created once in initComponents and afterwards only cleared
     * and refilled, because assigning a new list would leave the adapter showing the old one.
     */
    public ArrayList<TodayNotification> todayNotifications;
    public TodaySNotificationsAdapter todaySNotificationsAdapter;
    /**
     * Read from preferences under "key_user_data"; the fetch dereferences it for the registration
     * id, so it must be set before getTodaySNotificationApiCall runs.
     */
    public UserDetails userDetails;
    /**
     * Holds the latest request's subscription so onDestroyView can cancel it; each call, including
     * the protocol retry, overwrites it.
     */
    private Subscription subscription;
    /**
     * True once a ProtocolException has been retried; any delivered response clears it, so a later
     * request may retry again.
     */
    private boolean protocolRetried;
    public final TodaySNotificationsAdapter.OnTodaySNotificationClickListener onTodaySNotificationClickListener = notification -> {
        Intent intent;
        switch (notification.getType()) {
            case "TODO":
                intent = new Intent(getActivity(), TodoActivity.class);
                intent.putExtra("key_from_notification", true);
                intent.putExtra("cal_id", String.valueOf(notification.getRefId()));
                break;
            case "APPOINTMENT":
                intent = new Intent(getActivity(), AppointmentActivity.class);
                intent.putExtra("key_from_notification", true);
                intent.putExtra("cal_id", String.valueOf(notification.getRefId()));
                intent.putExtra("cal_type", "appointment");
                break;
            case "MEASURE-SLEEP":
                intent = new Intent(getActivity(), CustomAddSleepActivity.class);
                break;
            case "MEASURE-STEPS":
                intent = new Intent(getActivity(), CustomGoalActivity.class);
                // The steps entry reuses CustomGoalActivity and tells it, through add_steps = 1,
                // to open in its add-steps mode.
                intent.putExtra("add_steps", 1);
                break;
            case "MEASURE-WEIGHT":
                intent = new Intent(getActivity(), CustomAddWeightActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    };
    /**
     * Pull-to-refresh repeats the fetch; load-more is switched off in setAdapter, which is why
     * onLoadMore is empty.
     */
    public final XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            getTodaySNotificationApiCall();
        }

        @Override
        public void onLoadMore() {
        }
    };

    /**
     * Shows the loader and asks for today's notifications for the stored registration id. Both
     * completion and error hide the loader and call refreshComplete, so the pull indicator stops
     * whether the fetch succeeds or fails.
     */
    private void getTodaySNotificationApiCall() {

        showLoader();
        TodaySNotificationsRequest todaySNotificationsRequest = new TodaySNotificationsRequest();
        todaySNotificationsRequest.setRegistrationId(userDetails.getRegistrationId());
        subscription = ((NavigationActivity) getActivity()).mApiManager.getTodaySNotificationApi(todaySNotificationsRequest)
                .subscribe(new Observer<TodaySNotificationsResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                        recyclerview.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        recyclerview.refreshComplete();
                        if (e instanceof HttpException) {
                            // For HTTP errors the body is read as text and parsed into
                            // ErrorResponse with the activity's Gson. A missing body, a null parse
                            // result, a read failure or malformed JSON all fall back to the
                            // api_failure string.
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                if (errorBody == null) {
                                    Timber.e("Error body is null");
                                    showError(getString(R.string.api_failure));
                                    return;
                                }
                                // OkHttp's ResponseBody.string() consumes the body, so it can be
                                // read only once.
                                String error = errorBody.string();
                                ErrorResponse errorResponse = ((NavigationActivity) getActivity()).mGson.fromJson(error, ErrorResponse.class);
                                if (errorResponse == null) {
                                    showError(getString(R.string.api_failure));
                                    return;
                                }
                                showError(errorResponse.getError());
                            } catch (IOException | JsonParseException ex) {
                                ex.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // A ProtocolException reissues the same request once; a second one is
                            // handled like any other error.
                            protocolRetried = true;
                            getTodaySNotificationApiCall();
                        } else {
                            ((NavigationActivity) getActivity()).handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(TodaySNotificationsResponse todaySNotificationsResponse) {
                        // Any delivered response, even one carrying an error code, re-arms the
                        // single protocol retry.
                        protocolRetried = false;
                        // A response whose code equals ERROR_FROM_RESPONSE shows its message in
                        // lower case and leaves the current list untouched.
                        if (todaySNotificationsResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(todaySNotificationsResponse.getMessage().toLowerCase());
                        } else {
                            List<TodayNotification> notifications = todaySNotificationsResponse.getData();
                            // A null data field keeps the previous rows on screen, while an empty
                            // list clears them.
                            if (notifications != null) {
                                todayNotifications.clear();
                                todayNotifications.addAll(notifications);
                                todaySNotificationsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }


    public TodaySNotificationsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_today_s_notifications, container, false);
        setHasOptionsMenu(true);
        // This binding is what fills recyclerview before init configures it in onActivityCreated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The order matters: initComponents creates the list and adapter, setAdapter attaches them,
     * and the first fetch runs last so its results land in an adapter that is already on the view.
     */
    private void init() {
        initComponents();
        setAdapter();
        initListeners();
        getTodaySNotificationApiCall();
    }

    private void initComponents() {
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        todayNotifications = new ArrayList<>();
        todaySNotificationsAdapter = new TodaySNotificationsAdapter(todayNotifications, onTodaySNotificationClickListener);
    }

    private void initListeners() {
        recyclerview.setLoadingListener(listener);
    }


    /**
     * Pull-to-refresh is on and load-more is off, so onRefresh is the only loading callback that
     * fires.
     */
    private void setAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerview.setAdapter(todaySNotificationsAdapter);
    }


    /**
     * Runs after onCreateView, so the bound views exist when init uses them; it also recolors the
     * host's action bar with colorPrimary.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(),R.color.colorPrimary)));
        init();
    }

    @Override
    public void onDestroyView() {
        // Cancels any request still in flight so its callbacks do not reach a destroyed view; the
        // field is null if no fetch has started yet.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
