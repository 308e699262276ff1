/*
 * Lists the user's appointments and to-dos for a date range, grouped by day, with previous and
 * next controls that move the range. init records the starting range and sets up the list and the
 * click listener. onViewClicked and resetCurrentDate move the range and pass it through
 * prepareRequestForApiCall to callApiAppointmentList. A successful response is flattened by
 * prepareData into day header rows followed by their entries, then handed to a new
 * AppointmentAdapter. Subscriptions are added to the base class's mCompositeSubscription, and the
 * host must be a NavigationActivity.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.library.api.ApiConfig;
import com.library.api.request.base.appointment.AppointmentListRequest;
import com.library.api.response.base.appointment.AppointmentListNew;
import com.library.api.response.base.appointment.AppointmentListResponse;
import com.library.api.response.base.appointment.Todaydatum;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.activities.AppointmentActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.TodoActivity;
import com.pelrifen.adapter.AppointmentAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class WeeklyFragment extends BaseMyAppFragment {
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    public Unbinder unbinder;
    @BindView(R.id.rv_appointment)
    public XRecyclerView rvAppointment;
    public AppointmentAdapter appointmentAdapter;
    /**
     * Created in init, so it is null until onActivityCreated has run; every new adapter built in
     * setAppointmentData receives it.
     */
    public AppointmentAdapter.AppointmentListClickListener AppointmentListClickListener;
    public UserDetails userDetails;

    // Start and end of the shown week
    public String mCurrentDate;
    public String mToDate;
    /**
     * The range computed in init, kept so resetCurrentDate can return to it after the user has
     * moved away.
     */
    public String mInitialCurrentDate;
    public String mInitialToDate;
    @BindView(R.id.img_previous)
    public AppCompatImageView imgPrevious;
    @BindView(R.id.img_next)
    public AppCompatImageView imgNext;
    // to indicate if the page is shown on screen or not

    public boolean isViewShown = false;
    /**
     * Allows one resend after a ProtocolException; cleared whenever a response arrives.
     */
    private boolean protocolRetried;
    public WeeklyFragment() {
    }

    public static WeeklyFragment newInstance() {

        WeeklyFragment weeklyFragement = new WeeklyFragment();
        return weeklyFragement;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        init();
    }

    /**
     * Initialize variables
     */
    private void init() {
        // The end date is derived from the start, then both are copied as the initial range. init
        // sends no request itself; in this class a fetch starts only from a navigation click or
        // resetCurrentDate.
        mCurrentDate = Utils.getCurrentDate();
        mToDate = Utils.getNextWeekDate(mCurrentDate);
        mInitialCurrentDate = mCurrentDate;
        mInitialToDate = mToDate;
        userDetails = ((NavigationActivity)getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAppointment.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is turned off, so the list changes only when the range moves.
        rvAppointment.setPullRefreshEnabled(false);
        rvAppointment.setRefreshProgressStyle(22);
        rvAppointment.setLoadingMoreProgressStyle(7);
        rvAppointment.setArrowImageView(R.drawable.iconfont_downgrey);

        AppointmentListClickListener = new AppointmentAdapter.AppointmentListClickListener() {
            @Override
            public void onIAppointmentListClick(Todaydatum appointment) {
                Intent intent;
                if (appointment != null && appointment.getCalType().equalsIgnoreCase("APPOINTMENT")) {
                    intent = new Intent(getActivity(), AppointmentActivity.class);

                } else {
                    intent = new Intent(getActivity(), TodoActivity.class);
                }
                intent.putExtra("appointment", appointment);
                startActivity(intent);
            }
        };
    }

    /**
     * Records whether the view exists at the moment the visibility hint changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getView() != null) {
            isViewShown = true;
        } else {
            isViewShown = false;
        }
    }

    /**
     * Api call for listing appointments in a date range
     */
    private void callApiAppointmentList(AppointmentListRequest request) {
        showLoader();
        Subscription subscription = ((NavigationActivity) getActivity()).mApiManager.getAppointmentList(request)
                .subscribe(new Observer<AppointmentListResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();

                    }

                    @Override
                    public void onError(Throwable e) {

                        hideLoader();

                        if (e instanceof HttpException) {
                            // HTTP error bodies are parsed into ErrorResponse; a missing body, a
                            // null parse result, a read failure or bad JSON falls back to the
                            // api_failure string.
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                if (errorBody == null) {
                                    Timber.e("Error body is null");
                                    showError(getString(R.string.api_failure));
                                    return;
                                }

                                String error = errorBody.string();
                                ErrorResponse errorResponse = ((NavigationActivity) getActivity()).mGson.fromJson(error, ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException ex) {
                                ex.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // A ProtocolException repeats the same request object once; a second
                            // one is handled like any other error.
                            protocolRetried = true;
                            // The retry resends the original request object, so it asks for the
                            // range requested at that time even if the user has since moved the
                            // range.
                            callApiAppointmentList(request);
                        } else {

                            ((NavigationActivity) getActivity()).handleApiError(e);

                        }

                    }

                    @Override
                    public void onNext(AppointmentListResponse appointmentListResponse) {
                        protocolRetried = false;
                        // A response whose code equals ERROR_FROM_RESPONSE shows its lower-cased
                        // message and leaves the list as it was.
                        if (appointmentListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(appointmentListResponse.getMessage().toLowerCase());
                        } else {
                            Timber.d("callApiWithListResponse : onNext() called with: userListResponse = [" + appointmentListResponse + "]");
                            // Each successful response replaces the adapter with one built from
                            // the flattened list.
                            setAppointmentData(prepareData(appointmentListResponse.getData()));
                        }
                    }
                });
        mCompositeSubscription.add(subscription);


    }

    /**
     * Flattens the days into one list, each day's header row followed by its entries.
     *
     * @param appointmentList appointments grouped by day
     * @return the flattened list for the adapter
     */
    private List<Todaydatum> prepareData(List<AppointmentListNew> appointmentList) {
        // Example: day A with two entries and day B with none give [header A (count 2), A1, A2,
        // header B (count 0)], four rows in all. Header rows are the ones with cal_view_type 1 and
        // carry the date and the entry count.
        List<Todaydatum> appointmentNewList = new ArrayList<>();

        for (int i = 0; i < appointmentList.size(); i++) {
            Todaydatum todaydatum = new Todaydatum();
            todaydatum.setCal_view_type(1);
            todaydatum.setCalDate(appointmentList.get(i).getToday());
            todaydatum.setNoOfAppointments(appointmentList.get(i).getTodaydata().size());
            appointmentNewList.add(todaydatum);
            // An empty day still gets its header row, with a count of 0; the check only skips
            // adding entries.
            if (appointmentList.get(i).getTodaydata().size() > 0) {
                appointmentNewList.addAll(appointmentList.get(i).getTodaydata());
            }
        }
        return appointmentNewList;
    }

    /**
     * Builds the request for the given date range and calls the api
     */
    private void prepareRequestForApiCall(String dateToCall, String endDate) {
        AppointmentListRequest request = new AppointmentListRequest();
        request.setRegistrationId(userDetails.getRegistrationId());
        // The start date is always sent empty; the range travels in fromDate and toDate.
        request.setStartDate("");
        request.setFromDate(dateToCall);
        request.setToDate(endDate);
        callApiAppointmentList(request);

    }


    /**
     * A new adapter is built each time instead of updating the old one, so no earlier rows carry
     * over.
     */
    private void setAppointmentData(List<Todaydatum> appointmentList) {
        appointmentAdapter = new AppointmentAdapter(getContext(), appointmentList, AppointmentListClickListener);
        rvAppointment.setAdapter(appointmentAdapter);
        rvAppointment.refresh();
        appointmentAdapter.notifyDataSetChanged();

    }

    /**
     * The order of the two steps matters. For previous, the new end is computed from the old
     * start, and then the new start from that new end. For next, the new start is computed from
     * the old end, and then the new end from that new start. Swapping either pair would derive the
     * second date from a value that has already been overwritten.
     */
    @OnClick({R.id.ll_previous, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_previous:
                mToDate = Utils.getPreviousDate(mCurrentDate);
                mCurrentDate=Utils.getPreviousWeekDate(mToDate);

                break;
            case R.id.ll_next:
                mCurrentDate = Utils.getNextDate(mToDate);
                mToDate = Utils.getNextWeekDate(mCurrentDate);
                break;
            default:
                return;
        }
        prepareRequestForApiCall(mCurrentDate, mToDate);
    }

    /**
     * Must run after init, which sets the initial range and the userDetails that the request
     * reads; it restores that range and fetches it again.
     */
    public void resetCurrentDate() {
        mCurrentDate = mInitialCurrentDate;
        mToDate = mInitialToDate;
        prepareRequestForApiCall(mCurrentDate, mToDate);
    }
}
