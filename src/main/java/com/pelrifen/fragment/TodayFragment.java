package com.pelrifen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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

public class TodayFragment extends BaseMyAppFragment {
    @BindView(R.id.img_previous)
    public AppCompatImageView imgPrevious;
    @BindView(R.id.ll_previous)
    public LinearLayout llPrevious;
    @BindView(R.id.img_next)
    public AppCompatImageView imgNext;
    @BindView(R.id.ll_next)
    public LinearLayout llNext;
    @BindView(R.id.view_line)
    public View viewLine;

    @BindView(R.id.rv_appointment)
    public XRecyclerView rvAppointment;
    public UserDetails userDetails;
    public Unbinder unbinder;
    /**
     * Created in init before the first request, so every adapter made in setAppointmentData
     * receives it.
     */
    public AppointmentAdapter.AppointmentListClickListener AppointmentListClickListener;
    public  AppointmentAdapter appointmentAdapter;
    /**
     * Set after one retry on a ProtocolException and cleared by the next response, so each run of
     * failures gets at most one retry.
     */
    private boolean protocolRetried;

    /**
     * data dependencies
     **/

    public String mCurrentDate;
    /**
     * The date init started from, which resetCurrentDate restores.
     */
    public String mInitialDate;


    /**
     * The subscription goes into mCompositeSubscription from the base fragment; onCompleted or
     * onError, whichever ends the stream, hides the loader.
     */
    private void callApiAppointmentList(AppointmentListRequest appoinmentListRequest) {
        showLoader();
        Subscription subscription = ((NavigationActivity) getActivity()).mApiManager.getAppointmentList(appoinmentListRequest)
                .subscribe(new Observer<AppointmentListResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // For HTTP errors, the error body is parsed as ErrorResponse JSON and its
                        // message shown. A missing body, an unreadable body, JSON that fails to
                        // parse and a null parse result all fall back to the api_failure text.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                ErrorResponse errorResponse = ((NavigationActivity) getActivity()).mGson.fromJson(responseBody.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // Re-issues the same request once; a second ProtocolException is
                            // handled like any other error.
                            protocolRetried = true;
                            // The retry shows the loader again through callApiAppointmentList,
                            // since onError hid it just above.
                            callApiAppointmentList(appoinmentListRequest);
                        } else {
                            ((NavigationActivity) getActivity()).handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(AppointmentListResponse response) {
                        // Any response reaching onNext, error code or not, re-arms the
                        // ProtocolException retry for later requests.
                        protocolRetried = false;
                        // A response can carry an error code inside a normal reply; its message is
                        // shown in lower case and the list is left as it was.
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage().toLowerCase());
                        } else {
                            Timber.d("callApiWithListResponse : onNext() called with: userListResponse = [" + response + "]");
                            setAppointmentData(prepareData(response.getData()));
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    //=== init methods  =========================================================
    // method to initialize fragment components
    private void init() {
        // Must run before prepareRequestForApiCall, which reads the registration id from
        // userDetails.
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        mCurrentDate = Utils.getCurrentDate();
        mInitialDate = mCurrentDate;
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvAppointment.setLayoutManager(llm);
        // Pull-to-refresh is off, so new data comes from the arrow clicks and resetCurrentDate.
        rvAppointment.setPullRefreshEnabled(false);
        rvAppointment.setRefreshProgressStyle(22);
        rvAppointment.setLoadingMoreProgressStyle(7);
        rvAppointment.setArrowImageView(R.drawable.iconfont_downgrey);

        AppointmentListClickListener = new AppointmentAdapter.AppointmentListClickListener() {
            @Override
            public void onIAppointmentListClick(Todaydatum item) {
                Intent intent;
                if (item != null && item.getCalType().equalsIgnoreCase("APPOINTMENT")) {
                    intent = new Intent(getActivity(), AppointmentActivity.class);
                } else {
                    intent = new Intent(getActivity(), TodoActivity.class);

                }

                intent.putExtra("appointment", item);
                startActivity(intent);
            }
        };
        prepareRequestForApiCall(mCurrentDate);
    }
    //=== init methods  =========================================================

    //=== get instance =========================================================
    public static TodayFragment newInstance() {
        return new TodayFragment();
    }
    //=== get instance =========================================================

    //=== fragment life cycle  ==================================================
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_today, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_previous, R.id.ll_next})
    public void onViewClicked(View view) {
        // Other ids return early, so no request is sent. Both arrows move mCurrentDate from the
        // date now shown, through Utils.getNextDate or Utils.getPreviousDate, and then request the
        // new date.
        switch (view.getId()) {
            case R.id.ll_next:
                mCurrentDate = Utils.getNextDate(mCurrentDate);
                break;
            case R.id.ll_previous:
                mCurrentDate = Utils.getPreviousDate(mCurrentDate);
                break;
            default:
                return;
        }
        prepareRequestForApiCall(mCurrentDate);
    }

    /**
     * Requires init to have run, since both mInitialDate and userDetails are set there.
     */
    public void resetCurrentDate() {
        mCurrentDate = mInitialDate;
        prepareRequestForApiCall(mCurrentDate);
    }

    /**
     * The parameter shadows the field of the same name; only the start date differs between
     * requests.
     */
    private void prepareRequestForApiCall(String mCurrentDate) {
        AppointmentListRequest appointmentListRequest = new AppointmentListRequest();
        appointmentListRequest.setRegistrationId(userDetails.getRegistrationId());
        appointmentListRequest.setStartDate(mCurrentDate);
        appointmentListRequest.setFromDate("");
        appointmentListRequest.setToDate("");
        callApiAppointmentList(appointmentListRequest);
    }

    /**
     * Each response replaces the adapter outright instead of updating the old one, so the list
     * shows just the latest response's rows.
     */
    private void setAppointmentData(List<Todaydatum> list) {
        appointmentAdapter = new AppointmentAdapter(getContext(), list, AppointmentListClickListener);
        rvAppointment.setAdapter(appointmentAdapter);
        rvAppointment.refresh();
        appointmentAdapter.notifyDataSetChanged();
    }

    // Flattens each day into a header row followed by that day's entries.
    private List<Todaydatum> prepareData(List<AppointmentListNew> data) {
        List<Todaydatum> todaydata = new ArrayList<>();
        Todaydatum appointmentData;
        for (int i = 0; i < data.size(); i++) {
            appointmentData = new Todaydatum();
            appointmentData.setCal_view_type(1);
            appointmentData.setCalDate(data.get(i).getToday());
            appointmentData.setNoOfAppointments(data.get(i).getTodaydata().size());
            todaydata.add(appointmentData);
            if (data.get(i).getTodaydata().size() > 0) {
                todaydata.addAll(data.get(i).getTodaydata());
            }

        }
        return todaydata;
    }

}
