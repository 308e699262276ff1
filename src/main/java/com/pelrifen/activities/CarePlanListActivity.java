/*
 * Shows the signed-in user's care plans in a list and opens the detail screen for a tapped plan.
 * onCreate binds the views, sets up the toolbar, then builds the adapter on mResourceList and
 * requests the plans using the registration id from stored user details. The response fills the
 * shared list in place and switches between the list and an empty-state text. Item taps come back
 * through onItemClicked, which passes the plan id and name to CarePlanDetailActivity.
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
import com.library.api.response.base.careplan.CarePlanList;
import com.library.api.response.base.careplan.GetCarePlanResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.listener.ItemClickListener;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.CarePlanListAdapter;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/*
 * this Activity is used for displaying list of care plans
 * */
public class CarePlanListActivity extends BaseMyAppActivity implements ItemClickListener<CarePlanList> {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    /**
     * rvCarePlan and tvNoResources are toggled together: each response or error path below makes
     * one visible and the other gone.
     */
    @BindView(R.id.rv_care_plan)
    public RecyclerView rvCarePlan;
    @BindView(R.id.tv_no_resources)
    public CustomTextView tvNoResources;
    /**
     * The adapter is built on mResourceList itself, so the list must be changed in place (clear,
     * addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    public CarePlanListAdapter resourcesListAdapter;
    public ArrayList<CarePlanList> mResourceList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_plan_list);
        // Binding must come before initToolbar and init, because both use the bound views
        // (toolbarIvNavigation, rvCarePlan, toolbarTvTitle).
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void init() {
        mResourceList = new ArrayList<>();
        mResourceList.clear();

        resourcesListAdapter = new CarePlanListAdapter(this, mResourceList, this);
        rvCarePlan.setLayoutManager(new LinearLayoutManager(this));
        rvCarePlan.setNestedScrollingEnabled(false);
        rvCarePlan.setAdapter(resourcesListAdapter);
        // The stored user is read under key "key_user_data"; its registration id is the only field
        // set on the request.
        UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

        toolbarTvTitle.setSelected(true);
        toolbarTvTitle.setText(getResources().getString(R.string.action_care_plan));

        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setRegistrationId(userDetails.getRegistrationId());
        callGetCarePlanListApi(baseRequest);
    }

    /*
     * This method is used to init the Toolbar
     * */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
    }

    /*
     * This method is used to handle on back pressed
     * */
    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so back always closes this screen.
        finish();
    }

    /*
     * This method is used to handle the click on components
     * */
    @OnClick({R.id.toolbar_ivNavigation})
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            // The navigation icon is the only id registered for this handler; it closes the screen
            // the same way as back.
            case R.id.toolbar_ivNavigation:
                finish();
                break;
        }
    }

    /*
     * This method is used for calling the care plan list api
     * */
    private void callGetCarePlanListApi(BaseRequest baseRequest) {
        // The loader is hidden in onCompleted.
        showLoader();
        Subscription subscription = mApiManager.getCarePlanApi(baseRequest).subscribe(new Observer<GetCarePlanResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the empty-state text replaces the list, whatever the list held
                // before.
                handleApiError(e);
                tvNoResources.setVisibility(View.VISIBLE);
                rvCarePlan.setVisibility(View.GONE);
            }

            @Override
            public void onNext(GetCarePlanResponse response) {
                Timber.e("response" + response.toString());
                int statusCode = response.getCode();
                switch (statusCode) {

                    // A response flagged as an error shows its message and leaves the current list
                    // and visibility as they were.
                    case ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE:
                        showError(response.getMessage());
                        break;
                    // Any other code is treated as success.
                    default:

                        //clearing the list
                        mResourceList.clear();

                        // For example, data with three plans leaves mResourceList with those
                        // three, refreshes the adapter, and shows the list; empty data leaves the
                        // list cleared and shows the empty-state text instead.
                        if (!response.getData().isEmpty()) {
                            mResourceList.addAll(response.getData());
                            resourcesListAdapter.notifyDataSetChanged();

                            tvNoResources.setVisibility(View.GONE);
                            rvCarePlan.setVisibility(View.VISIBLE);
                        } else {
                            tvNoResources.setVisibility(View.VISIBLE);
                            rvCarePlan.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        // Added to the activity's shared composite subscription, so it is managed together with
        // the activity's other subscriptions.
        mCompositeSubscription.add(subscription);
    }

    //intent to the care plan detail page
    @Override
    public void onItemClicked(int position, CarePlanList model) {
        // Returns early while clicks are disabled, so a burst of taps does not open several detail
        // screens.
        if (isClickDisabled()) return;

        if (mNetworkUtils.isConnected()) {
            Intent intent = new Intent(CarePlanListActivity.this, CarePlanDetailActivity.class);
            // The extra keys "carePlanId" and "carePlanName" must match the keys the receiving
            // screen reads.
            intent.putExtra("carePlanId", model.getCarePlanId());
            intent.putExtra("carePlanName", model.getCarePlanName());
            startActivity(intent);
        } else {
            showError(getString(R.string.internet_not_available));
        }
    }
}
