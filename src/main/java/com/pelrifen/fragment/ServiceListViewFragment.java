/*
 * Fetches the providers offering one service, lists the organisations among them and lets the user
 * book through an organisation's professionals or send an enquiry. After the activity is created,
 * init reads the service item and search option from the arguments, builds the request with the
 * stored user's registration id and calls the API. The response is split into professionals and
 * organisations, and only organisations fill the list. The service item and the professional lists
 * live in static fields shared by every instance and read by the static helpers. A past booking in
 * the response raises a popup offering to rebook that resource.
 */
package com.pelrifen.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonParseException;

import com.library.api.ApiConfig;
import com.library.api.request.base.servicedetaillist.ServiceDetailListRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.servicedetaillist.ServiceDetailListResponse;
import com.library.api.response.base.servicedetaillist.UserList;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.CalendarActivity;
import com.pelrifen.activities.InquiryFormActivity;
import com.pelrifen.activities.ProfessionalListActivity;
import com.pelrifen.activities.ServiceDetailActivity;
import com.pelrifen.adapter.ExpandableListAdapter;
import com.pelrifen.adapter.ServiceDetailListAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ServiceListViewFragment extends BaseMyAppFragment {
    @BindView(R.id.rv_service_detail_list)
    public RecyclerView rvServiceDetailList;
    @BindView(R.id.tv_nodata)
    public CustomTextView tvNodata;
    /**
     * Set to ORGANISATIONS in init; the adapter itself receives that literal directly.
     */
    public String mCurrentUserType;
    public ServiceDetailListRequest serviceDetailListRequest;
    /**
     * Search option read from the service_type argument and sent as the request's search option.
     */
    public int serviceType;
    public UserDetails userDetails;
    /**
     * Entries whose user type is not PROFESSIONALS, rebuilt on every successful load.
     */
    public List<UserList> mOrganizationList;
    private boolean protocolRetried;
    /**
     * Static, so it outlives this fragment and holds whatever the most recent load of any instance
     * produced; getFilterProfessionalLists reads it.
     */
    public static List<UserList> mProfessionalList;
    /**
     * Result of the most recent organisation filter, also static.
     */
    public static List<UserList> mFilterProfessionalList;

    /**
     * Request code used with the activity's startActivityForResult, so the result arrives in the
     * host activity rather than in this fragment.
     */
    public static final int REQUEST_BOOK_APPOINTMENT = 5;

    public ServiceDetailListAdapter.OnBookServiceClickListner onBookServiceClickListner;
    public ServiceDetailListAdapter.OnInquiryServiceClickListner onInquiryServiceClickListner;
    /**
     * The service item from the arguments; being static, getServices returns it without an
     * instance.
     */
    public static ExpandableListAdapter.Item services;

    public ServiceListViewFragment() {
        // Required empty public constructor
    }

    public static ServiceListViewFragment newInstance() {
        return new ServiceListViewFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    public static void setmFilterProfessionalList(List<UserList> filterList) {
        mFilterProfessionalList = filterList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_listview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Nothing is requested when there are no arguments, so the list stays empty and the loader is
     * never shown.
     */
    private void init() {
        this.mCurrentUserType = "ORGANISATIONS";
        userDetails = ((ServiceDetailActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The parcelled service item supplies the service id; its text is later used in screen
            // titles and in the popup.
            services = bundle.getParcelable("service_detail");
            setServices(services);
            serviceType = bundle.getInt("service_type");
            serviceDetailListRequest = new ServiceDetailListRequest();
            serviceDetailListRequest.setRegistrationId(userDetails.getRegistrationId());
            serviceDetailListRequest.setServiceId(services.catId);
            serviceDetailListRequest.setServiceSearchOpt(serviceType);

            callApiServiceDetailList(serviceDetailListRequest);
        }

    }

    /**
     * Shows the loader, stores the subscription in the inherited composite and hides the loader on
     * completion or error.
     */
    private void callApiServiceDetailList(ServiceDetailListRequest serviceDetailListRequest) {
        showLoader();
        Subscription subscription = ((ServiceDetailActivity) getActivity()).mApiManager.getServiceDetailList(serviceDetailListRequest).subscribe(new Observer<ServiceDetailListResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable error) {
                hideLoader();
                if (error instanceof HttpException) {

                    // HTTP errors show the parsed server error, falling back to the generic
                    // failure text when the body is missing, unreadable or not valid JSON.
                    ResponseBody responseBody = ((HttpException) error).response().errorBody();
                    if (responseBody == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    }
                    try {
                        ErrorResponse response = ((ServiceDetailActivity) getActivity()).mGson.fromJson(responseBody.string(), ErrorResponse.class);
                        showError(response != null ? response.getError() : getString(R.string.api_failure));
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                        showError(getString(R.string.api_failure));
                    }
                } else if (error instanceof ProtocolException && !protocolRetried) {
                    // Retry the request once on a protocol error
                    protocolRetried = true;
                    // Only one retry runs until a successful emission clears protocolRetried; a
                    // repeated protocol error goes to the activity's handler.
                    callApiServiceDetailList(serviceDetailListRequest);

                } else {
                    ((ServiceDetailActivity) getActivity()).handleApiError(error);
                }
            }

            @Override
            public void onNext(ServiceDetailListResponse response) {
                protocolRetried = false;
                // An error code carried in a normal emission shows its message in lower case and
                // leaves the views untouched.
                if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(response.getMessage().toLowerCase());
                } else {
                    List<UserList> currentUserList = response.getData().getUserList();
                    if (currentUserList != null && response.getData().getUserList().size() > 0) {

                        // Both lists are rebuilt from scratch on each load, so entries from an
                        // earlier load never linger.
                        mProfessionalList = new ArrayList<>();
                        mOrganizationList = new ArrayList<>();
                        for (int j = 0; j < response.getData().getUserList().size(); j++) {

                                // The split is by user type, ignoring case: for entries typed
                                // Professionals, ORGANISATIONS and professionals, two go to
                                // mProfessionalList and one to mOrganizationList, and any type
                                // other than PROFESSIONALS counts as an organisation.
                                if (response.getData().getUserList().get(j).getUserType().equalsIgnoreCase("PROFESSIONALS")) {
                                    mProfessionalList.add(response.getData().getUserList().get(j));
                                } else {
                                    mOrganizationList.add(response.getData().getUserList().get(j));
                                }
                        }

                        // These setters reassign the same references that were just built.
                        setProfessionalLists(mProfessionalList);
                        setmOrganizationList(mOrganizationList);

                        displayServiceDetailList(mOrganizationList);
                        // A non-zero past booking resource id opens the rebook popup after the
                        // list is shown; zero skips it.
                        if (response.getData().getPastBookingResourceId() != 0)
                            showAppointmentPopup(response.getData().getPastBookingResourceId(), response.getData().getPastBookingResourceName(),response.getData().getPastBookingResourceAddress(),response.getData().getPastBookingResourcePic());

                    } else {
                        // A null or empty user list hides the RecyclerView and shows the no-data
                        // text.
                        rvServiceDetailList.setVisibility(View.GONE);
                        tvNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    public List<UserList> getmOrganizationList() {
        return mOrganizationList;
    }

    public void setmOrganizationList(List<UserList> mOrganizationList) {
        this.mOrganizationList = mOrganizationList;
    }

    /**
     * Builds both row listeners and a fresh adapter over the organisation list; the parameter
     * shadows the field of the same name.
     */
    private void displayServiceDetailList(List<UserList> mOrganizationList) {
        onBookServiceClickListner = new ServiceDetailListAdapter.OnBookServiceClickListner() {

            @Override
            public void onBookServiceClick(UserList userList) {

                Intent professionalListIntent = new Intent(getActivity(), ProfessionalListActivity.class);
                // The professionals of the tapped organisation are passed as a parcelable list,
                // which relies on getFilterProfessionalLists returning an ArrayList.
                professionalListIntent.putParcelableArrayListExtra("professional_list", (ArrayList<? extends Parcelable>) getFilterProfessionalLists(userList));
                professionalListIntent.putExtra("service_title", services.text);
                professionalListIntent.putExtra("service_detail", services);
                getActivity().startActivityForResult(professionalListIntent, REQUEST_BOOK_APPOINTMENT);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        };

        onInquiryServiceClickListner = new ServiceDetailListAdapter.OnInquiryServiceClickListner() {

            @Override
            public void onInquiryServiceClick(UserList userList) {

                Intent mIntent = new Intent(getActivity(), InquiryFormActivity.class);
                // The enquiry form gets the tapped organisation row itself plus
                // is_from_organisation_list set to true.
                mIntent.putExtra("professional_data", userList);
                mIntent.putExtra("service_title", services.text);
                mIntent.putExtra("service_detail", ServiceListViewFragment.getServices());
                mIntent.putExtra("is_from_organisation_list", true);
                getActivity().startActivityForResult(mIntent, REQUEST_BOOK_APPOINTMENT);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        };

        rvServiceDetailList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvServiceDetailList.setAdapter(new ServiceDetailListAdapter(getActivity(), mOrganizationList, onBookServiceClickListner, onInquiryServiceClickListner, "ORGANISATIONS"));

    }

    /**
     * Keeps the professionals whose organisation name matches the given row's, ignoring case, and
     * stores the result in the static filter list before returning it. For example, with
     * professionals from organisations North, north and South, a row for NORTH yields the first
     * two. It depends on mProfessionalList having been filled by a load.
     */
    public static List<UserList> getFilterProfessionalLists(UserList userList) {
        mFilterProfessionalList = new ArrayList<>();
        for (int j = 0; j < getProfessionalLists().size(); j++) {
            if (getProfessionalLists().get(j).getOrganisation().equalsIgnoreCase(userList.getOrganisation()) && getProfessionalLists().get(j).getUserType().equalsIgnoreCase("PROFESSIONALS")) {
                mFilterProfessionalList.add(getProfessionalLists().get(j));
            }
        }

        setmFilterProfessionalList(mFilterProfessionalList);

        return mFilterProfessionalList;
    }

    /**
     * Writes the static field, so this instance setter changes what every instance and getServices
     * see.
     */
    public void setServices(ExpandableListAdapter.Item services) {
        ServiceListViewFragment.services = services;
    }

    public static ExpandableListAdapter.Item getServices() {
        return services;
    }

    public void setProfessionalLists(List<UserList> professionalLists) {
        ServiceListViewFragment.mProfessionalList = professionalLists;
    }

    public static List<UserList> getProfessionalLists() {
        return mProfessionalList;
    }

    public static List<UserList> getmFilterProfessionalList() {
        return mFilterProfessionalList;
    }

    /**
     * Builds a title-less dialog naming the service and the resource in bold; Yes opens the
     * calendar for that resource and No only dismisses it.
     */
    private void showAppointmentPopup(final Long resourceId, final String resourceName, final String resourceAddress, final String resourceLogo) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_appointment_dialog);
        // The id is a boxed Long, so a null id shows no dialog at all.
        if (resourceId != null) {
            try {
                TextView tvTitle = (CustomTextView) dialog.findViewById(R.id.tv_title);
                TextView tvMessage = (CustomTextView) dialog.findViewById(R.id.tv_message);
                TextView tvYes = (CustomTextView) dialog.findViewById(R.id.tv_yes);
                TextView tvNo = (CustomTextView) dialog.findViewById(R.id.tv_no);
                String serviceName = "";
                if (services.text != null)
                    serviceName = services.text;
                String txtTitle = "You have previously booked a " + serviceName + " appointment with " + resourceName + ".";
                Spannable sb = new SpannableString(txtTitle);
                // Each bold span covers the first occurrence of the name in its sentence, running
                // from indexOf to indexOf plus the name's length.
                sb.setSpan(new StyleSpan(Typeface.BOLD), txtTitle.indexOf(serviceName), txtTitle.indexOf(serviceName) + serviceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new StyleSpan(Typeface.BOLD), txtTitle.indexOf(resourceName), txtTitle.indexOf(resourceName) + resourceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(sb);
                String txtTitle2 = "Do you also want to book this appointment with " + resourceName + "?";
                Spannable sb2 = new SpannableString(txtTitle2);
                sb2.setSpan(new StyleSpan(Typeface.BOLD), txtTitle2.indexOf(resourceName), txtTitle2.indexOf(resourceName) + resourceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMessage.setText(sb2);
                tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The calendar screen receives the service item, the resource's id, name,
                        // address and picture, and is_from_service_list set to true.
                        Intent intent = new Intent(getActivity(), CalendarActivity.class);
                        intent.putExtra("service_detail", services);
                        intent.putExtra("resource_id", resourceId);
                        intent.putExtra("is_from_service_list", true);
                        intent.putExtra("resource_name", resourceName);
                        intent.putExtra("resource_address", resourceAddress);
                        intent.putExtra("resource_logo", resourceLogo);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                        dialog.dismiss();
                    }
                });
                tvNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            } catch (Exception e) {
                // Any exception while building the dialog is logged, and the dialog is not shown
                // because show is the last step inside the try.
                Timber.e(e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
