/*
 * Lists the resources of one category. init sets up an empty list shared with ResourcesListAdapter
 * and, when the intent carries categoryId, requests the list with the stored user's registration
 * id. The response refills that same list in place and notifies the adapter, switching between the
 * list and a no-resources label. Tapping an item opens ResourceDetailActivity with the resource's
 * id and name, but only while the network is connected.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.api.ApiConfig;
import com.library.api.request.base.BaseRequest;
import com.library.api.response.base.user.UserDetails;
import com.library.api.response.resources.GetResourceListResponse;
import com.library.api.response.resources.ResourceList;
import com.library.ui.listener.ItemClickListener;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.ResourcesListAdapter;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Implementing ItemClickListener lets the adapter report taps back to onItemClicked.
 */
public class ResourceListActivity extends BaseMyAppActivity implements ItemClickListener<ResourceList> {

    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_category_list)
    public RecyclerView rvCategoryList;
    @BindView(R.id.tv_no_resources)
    public CustomTextView tvNoResources;

    public ResourcesListAdapter resourcesListAdapter;
    /**
     * The adapter holds this same list instance, so the list is changed in place with clear and
     * addAll rather than replaced, which lets notifyDataSetChanged show the new items.
     */
    public ArrayList<ResourceList> mResourceList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_list);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void init() {
        mResourceList = new ArrayList<>();
        mResourceList.clear();
        // Passing this as the listener routes item taps to onItemClicked.
        resourcesListAdapter = new ResourcesListAdapter(this, mResourceList, this);
        rvCategoryList.setLayoutManager(new LinearLayoutManager(this));
        rvCategoryList.setNestedScrollingEnabled(false);
        rvCategoryList.setAdapter(resourcesListAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            // Without a categoryId extra, no request is made and the list stays empty, with the
            // label in its layout state.
            if (intent.hasExtra("categoryId")) {
                // The stored user's registration id identifies the caller in the list request.
                UserDetails data = mPrefUtils.getObject("key_user_data", UserDetails.class);
                toolbarTvTitle.setSelected(true);
                toolbarTvTitle.setText(intent.getStringExtra("categoryName"));
                BaseRequest baseRequest = new BaseRequest();
                baseRequest.setRegistrationId(data.getRegistrationId());
                baseRequest.setCategoryId(intent.getStringExtra("categoryId"));
                callGetResourcesListApi(baseRequest);
            }
        }
    }

    /**
     * Initialize toolbar
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
    }

    /**
     * Callback for Back pressed
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.toolbar_ivNavigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                finish();
                break;
        }
    }

    private void callGetResourcesListApi(BaseRequest baseRequest) {
        showLoader();
        Subscription subscription = mApiManager.getResourcesListApi(baseRequest).subscribe(new Observer<GetResourceListResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the no-resources label in place of the list.
                handleApiError(e);
                tvNoResources.setVisibility(View.VISIBLE);
                rvCategoryList.setVisibility(View.GONE);
            }

            @Override
            public void onNext(GetResourceListResponse getResourceListResponse) {
                Timber.e("response" + getResourceListResponse.toString());
                // An error code only shows the message, leaving the list and the label as they
                // were.
                if (getResourceListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(getResourceListResponse.getMessage());
                } else {
                    // The list is cleared before the size check, so an empty response also empties
                    // it; the empty branch then hides the list and shows the label.
                    mResourceList.clear();
                    if (!getResourceListResponse.getData().isEmpty()) {
                        mResourceList.addAll(getResourceListResponse.getData());
                        resourcesListAdapter.notifyDataSetChanged();
                        tvNoResources.setVisibility(View.GONE);
                        rvCategoryList.setVisibility(View.VISIBLE);
                    } else {
                        tvNoResources.setVisibility(View.VISIBLE);
                        rvCategoryList.setVisibility(View.GONE);
                    }
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onItemClicked(final int position, final ResourceList data) {
        // Ignores the tap while isClickDisabled returns true.
        if (isClickDisabled()) {
            return;
        }
        if (mNetworkUtils.isConnected()) {
            Intent intent = new Intent(ResourceListActivity.this, ResourceDetailActivity.class);
            intent.putExtra("resourceId", data.getResourceId());
            // The resource name is sent as categoryName, which the detail screen uses as its
            // toolbar title.
            intent.putExtra("categoryName", data.getResourceName());
            startActivity(intent);
        } else {
            showError(getString(R.string.internet_not_available));
        }
    }
}
