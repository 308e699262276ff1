/*
 * Shows the user's resource categories in a vertical RecyclerView and opens ResourceListActivity
 * for a tapped category. onCreateView inflates the layout and binds the views. onActivityCreated
 * then colors the action bar, starts DetectSwipeOutService and runs initialization, which connects
 * the adapter to the shared mResourceCategoryList and requests the categories. The request's
 * Observer fills that same list in place and switches between the list and the empty-state text;
 * its Subscription is added to mCompositeSubscription. The fragment casts getActivity() to
 * NavigationActivity, so it has to be hosted by one.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.ApiConfig;
import com.library.api.request.base.BaseRequest;
import com.library.api.response.base.user.UserDetails;
import com.library.api.response.resources.GetResourceCategoryListResponse;
import com.library.api.response.resources.ResourceCategoryList;
import com.library.ui.listener.ItemClickListener;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.ResourceListActivity;
import com.pelrifen.adapter.ResourcesAdapter;
import com.pelrifen.service.DetectSwipeOutService;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Receives row taps from ResourcesAdapter through the ItemClickListener callback.
 */
public class CoursesFragment extends BaseMyAppFragment implements ItemClickListener<ResourceCategoryList> {


    @BindView(R.id.rv_resources)
    public RecyclerView rvResources;
    @BindView(R.id.tv_no_resources)
    public CustomTextView tvNoResources;

    /**
     * A single list instance is handed to ResourcesAdapter, and responses refill it with clear and
     * addAll instead of replacing it, so the adapter always reads the current rows.
     */
    public ArrayList<ResourceCategoryList> mResourceCategoryList;
    public ResourcesAdapter resourcesAdapter;


    public CoursesFragment() {
        // Required empty public constructor
    }


    public static CoursesFragment newInstance() {
        return new CoursesFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((NavigationActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));


        // This runs on every onActivityCreated; calling startService on a service that is already
        // running only delivers another start command to it.
        Intent startIntent = new Intent(getActivity(), DetectSwipeOutService.class);
        getActivity().startService(startIntent);
        // This runs after onCreateView, so rvResources and tvNoResources are already bound when
        // initialization uses them.
        initialization();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_courses, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    private void initialization() {

        mResourceCategoryList = new ArrayList<>();
        mResourceCategoryList.clear();

        resourcesAdapter = new ResourcesAdapter(getActivity(), mResourceCategoryList, this);
        rvResources.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvResources.setAdapter(resourcesAdapter);


        callGetResourcesCategoryApi();
    }

    private void callGetResourcesCategoryApi() {
        showLoader();
        // If no user is stored, the request is sent without a registration id instead of failing
        // here.
        UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        BaseRequest request = new BaseRequest();
        if (userDetails != null)
            request.setRegistrationId(userDetails.getRegistrationId());

        Subscription subscription = mApiManager.getResourcesCategoryApi(request)
                .subscribe(new Observer<GetResourceCategoryListResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed call, the error goes to the activity's handleApiError and
                        // the empty-state text replaces the list.
                        hideLoader();
                        ((NavigationActivity) getActivity()).handleApiError(e);
                        tvNoResources.setVisibility(View.VISIBLE);
                        rvResources.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(GetResourceCategoryListResponse resourcesResponse) {

                        Timber.e("response" + resourcesResponse.toString());

                        // A response carrying ERROR_FROM_RESPONSE only shows its message and
                        // leaves the current list and visibility as they were.
                        if (resourcesResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(resourcesResponse.getMessage());
                        } else {
                            mResourceCategoryList.clear();

                            // For example, three returned categories are copied into the list, the
                            // adapter is notified and the list is shown; an empty data list hides
                            // the RecyclerView and shows tvNoResources instead.
                            if (!resourcesResponse.getData().isEmpty()) {
                                mResourceCategoryList.addAll(resourcesResponse.getData());
                                resourcesAdapter.notifyDataSetChanged();
                                tvNoResources.setVisibility(View.GONE);
                                rvResources.setVisibility(View.VISIBLE);
                            } else {
                                tvNoResources.setVisibility(View.VISIBLE);
                                rvResources.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        // The subscription is kept in the inherited mCompositeSubscription alongside the
        // fragment's other subscriptions.
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onItemClicked(int position, ResourceCategoryList resourceCategoryList) {
        // Taps are ignored while isClickDisabled reports true.
        if (isClickDisabled())
            return;


        Intent goToResourceList = new Intent(getActivity(), ResourceListActivity.class);
        // The id and name travel as extras under the keys categoryId and categoryName, and the
        // receiving activity has to read them with the same keys.
        goToResourceList.putExtra("categoryId", resourceCategoryList.getCategoryId());
        goToResourceList.putExtra("categoryName", resourceCategoryList.getCategoryName());

        startActivity(goToResourceList);

    }
}
