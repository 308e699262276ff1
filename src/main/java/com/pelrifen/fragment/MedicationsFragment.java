/*
 * Loads the signed-in user's medication notifications and lists them. After the activity is
 * created, init reads the user from the host MeasureNotificationActivity's preferences and sends a
 * UserDetailsRequest carrying the registration id as a string. A successful response fills a
 * RecyclerView with a MedicationNotificationAdapter. An empty list, a null list or a failure shows
 * the no-notification text instead. Views are bound in onCreateView and released in onDestroyView
 * through the kept Unbinder.
 */
package com.pelrifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.library.api.ApiConfig;
import com.library.api.request.base.user.UserDetailsRequest;
import com.library.api.response.base.measures.GetMedicationsNotificationListResponse;
import com.library.api.response.base.measures.MedicationsNotification;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.activities.MeasureNotificationActivity;
import com.pelrifen.adapter.MedicationNotificationAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class MedicationsFragment extends BaseMyAppFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView unbinds through it so the view
     * fields are cleared along with the view.
     */
    public Unbinder unbinder;

    @BindView(R.id.rv_medications_notification)
    public RecyclerView rvMedicationsNotification;
    @BindView(R.id.tv_no_notification)
    public CustomTextView tvNoNotification;

    public UserDetails userDetails;

    public MedicationsFragment() {
    }


    public static MedicationsFragment newInstance() {
        MedicationsFragment fragment = new MedicationsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medications, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void init() {
        // The host must be MeasureNotificationActivity, because the user is read through its
        // preference helper. The request is sent right away, so the list is fetched each time
        // onActivityCreated runs.
        userDetails = ((MeasureNotificationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        callApiNotification();
    }

    private void callApiNotification() {
        UserDetailsRequest userDetailsRequest = new UserDetailsRequest();
        userDetailsRequest.setRegistration_id(String.valueOf(userDetails.getRegistrationId()));
        callApiMedicationsNotificationList(userDetailsRequest);
    }

    private void callApiMedicationsNotificationList(UserDetailsRequest userDetailsRequest) {
        showLoader();
        // The loader shown here is hidden by onCompleted, and also early in onNext when the
        // response carries an error code.
        Observable<GetMedicationsNotificationListResponse> medicationsNotificationListResponseObservable = mApiManager.getMedicationsNotification(userDetailsRequest);
        Subscription measureNotificationListSubscription = medicationsNotificationListResponseObservable.subscribe(new Observer<GetMedicationsNotificationListResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                ((MeasureNotificationActivity) getActivity()).handleApiError(e);
                // After the host activity handles the failure, an empty list is passed so the
                // no-notification text replaces the list.
                showNoDataText(new ArrayList<MedicationsNotification>());
            }

            @Override
            public void onNext(GetMedicationsNotificationListResponse getMedicationsNotificationListResponse) {
                // An error code shows the server message lowercased. Any other code passes the
                // response's data list, possibly null, to displayMeasures.
                if (getMedicationsNotificationListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    hideLoader();
                    showError(getMedicationsNotificationListResponse.getMessage().toLowerCase());
                } else {
                    List<MedicationsNotification> medicationNotificationList = getMedicationsNotificationListResponse.getData();
                    displayMeasures(medicationNotificationList);
                }
            }
        });
        mCompositeSubscription.add(measureNotificationListSubscription);
    }

    private void displayMeasures(List<MedicationsNotification> medicationNotificationList) {
        // Each call installs a new layout manager and adapter, replacing any earlier list, before
        // the empty check chooses the visible view.
        rvMedicationsNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMedicationsNotification.setAdapter(new MedicationNotificationAdapter(getActivity(), medicationNotificationList));
        showNoDataText(medicationNotificationList);
    }

    private void showNoDataText(List<MedicationsNotification> measureList) {
        // A null list is treated like an empty one: the list is hidden and the text is shown and
        // animated by Utils.zoomNoDataText. Otherwise the list is shown and the text hidden.
        if (measureList == null || measureList.isEmpty()) {
            rvMedicationsNotification.setVisibility(View.GONE);
            tvNoNotification.setVisibility(View.VISIBLE);
            Utils.zoomNoDataText(getContext(), tvNoNotification);
        } else {
            rvMedicationsNotification.setVisibility(View.VISIBLE);
            tvNoNotification.setVisibility(View.GONE);
        }
    }

}
