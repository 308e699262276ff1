/*
 * Lists the user's programs. Once the host activity is created, it colours the action bar, starts
 * DetectSwipeOutService and requests the program list for the registration id cached in
 * preferences. The reply fills a vertical RecyclerView whose rows open ProgramDetailActivity with
 * the chosen program, or shows a no-data text when the list is empty. Views are bound in
 * onCreateView and unbound in onDestroyView. Errors show the server's error text, a protocol error
 * is retried once, and other failures go to the activity's handler.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.GeneralRequst;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.program.ProgramListResponse;
import com.library.api.response.base.program.ProgramsList;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.ProgramDetailActivity;
import com.pelrifen.adapter.ProgramsAdapter;
import com.pelrifen.service.DetectSwipeOutService;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ProgramsFragment extends BaseMyAppFragment {

    /**
     * Replaced with a new listener each time displayProgramList runs, and passed to the new
     * adapter.
     */
    public ProgramsAdapter.onProgramListClick onArticlesClickListner;

    @BindView(R.id.rv_programs)
    public RecyclerView rvPrograms;
    @BindView(R.id.tv_nodata)
    public CustomTextView tvNodata;

    public UserDetails userDetails;

    /**
     * Returned by ButterKnife.bind. It is set to null after unbinding, so onDestroyView never
     * unbinds twice, which would throw.
     */
    private Unbinder unbinder;

    /**
     * Allows one retry per run of ProtocolExceptions. It is cleared whenever a reply arrives in
     * onNext.
     */
    private boolean protocolRetried;

    public ProgramsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onActivityCreated runs after onCreateView, so the views are already bound when init
        // starts the request.
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        // The service is started each time this callback runs.
        Intent intent = new Intent(getActivity(), DetectSwipeOutService.class);
        getActivity().startService(intent);
        init();
    }

    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_programs, container, false);
        unbinder = ButterKnife.bind(this, view);

       return view;

    }

    /**
     * A user must already be cached under key_user_data, because its registration id is read
     * directly.
     */
    private void init() {
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        GeneralRequst generalRequst = new GeneralRequst();
        generalRequst.setRegistrationId(userDetails.getRegistrationId());
        callProgramListApi(generalRequst);
    }

    public static ProgramsFragment newInstance() {
        return new ProgramsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

    }


    /**
     * Shows the loader and subscribes to the activity's program-list call. The subscription goes
     * into mCompositeSubscription.
     */
    private void callProgramListApi(final GeneralRequst generalRequst) {
        showLoader();
        Subscription subscription = ((NavigationActivity) getActivity()).mApiManager.getProgram(generalRequst).subscribe(new Observer<ProgramListResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable throwable) {
                hideLoader();
                if (throwable instanceof HttpException) {
                    ResponseBody body = ((HttpException) throwable).response().errorBody();
                    if (body == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    } else {
                        try {
                            ErrorResponse errorResponse = ((NavigationActivity) getActivity()).mGson.fromJson(body.string(), ErrorResponse.class);
                            // If the body parses to null, the generic api_failure text is shown
                            // instead.
                            showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                            showError(getString(R.string.api_failure));
                        }
                    }
                } else if (throwable instanceof ProtocolException) {
                    // A ProtocolException re-sends the same request once.
                    if (!protocolRetried) {
                        protocolRetried = true;
                        // The retry re-sends the same request object. If the retry also fails with
                        // a ProtocolException, the activity's handler gets it.
                        callProgramListApi(generalRequst);
                    } else {
                        ((NavigationActivity) getActivity()).handleApiError(throwable);
                    }
                } else {
                    ((NavigationActivity) getActivity()).handleApiError(throwable);
                }

            }

            @Override
            public void onNext(ProgramListResponse programListResponse) {
                protocolRetried = false;

                // A reply with code ERROR_FROM_RESPONSE shows its message in lower case. Any other
                // code is treated as a list to display.
                if (programListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(programListResponse.getMessage().toLowerCase());
                } else if (rvPrograms != null) {
                    // The views are unbound once the fragment's view is destroyed.
                    displayProgramList(programListResponse.getData());
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Every call sets a new layout manager, listener and adapter instead of updating an existing
     * adapter.
     */
    private void displayProgramList(List<ProgramsList> data) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvPrograms.setLayoutManager(linearLayoutManager);

        onArticlesClickListner = new ProgramsAdapter.onProgramListClick() {
            @Override
            public void onProgramsClick(ProgramsList programsList) {
                // ProgramsFragment.this is needed because a plain this inside the anonymous
                // listener would refer to the listener.
                Fragment fragment = ProgramsFragment.this;
                // The chosen program travels as the extra key_program_obj, so ProgramsList must be
                // a type putExtra accepts, such as Serializable or Parcelable.
                fragment.startActivity(new Intent(fragment.getActivity(), ProgramDetailActivity.class).putExtra("key_program_obj", programsList));

            }
        };
        rvPrograms.setAdapter(new ProgramsAdapter(getActivity(), data, onArticlesClickListner));
        showNoDataText(data);
    }

    private void showNoDataText(List<ProgramsList> programsList) {
        // A null list and an empty list both count as no data. For example, size 0 hides the list
        // and shows tvNodata, while size 3 does the reverse.
        if (programsList != null && programsList.size() > 0) {
            rvPrograms.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
        } else {
            rvPrograms.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        }
    }
}
