/*
 * Lists the signed-in user's activities in a vertical RecyclerView. onCreateView inflates the
 * shared articles layout and binds its views. onActivityCreated then runs init, which reads the
 * stored user, sends that user's registration id to the activity endpoint and passes the returned
 * list to displayForums. displayForums installs an adapter whose click handler opens the detail
 * screen, and showNoDataText swaps the list for a message when nothing came back. The host must be
 * a NavigationActivity, because its preferences, API manager and error handler are reached by
 * casting getActivity().
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.library.api.ApiConfig;
import com.library.api.request.base.GeneralRequst;
import com.library.api.response.base.dailydigest.Activity;
import com.library.api.response.base.mygroups.ActivitiesResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.ActivityDetaillActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.adapter.ActivityAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * A simple {@link Fragment} subclass.
 */
public class ActivityFragment extends BaseMyAppFragment {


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
    @BindView(R.id.rv_articles)
    public RecyclerView rvArticles;
    @BindView(R.id.tv_date)
    public CustomTextView tvDate;
    @BindView(R.id.tv_nodata)
    public CustomTextView tvNodata;


    /**
     * A new instance is created on each displayForums call and handed to the adapter.
     */
    public ActivityAdapter.OnActivityClickListner onActivityClickListner;
    /**
     * Loaded in init from the "key_user_data" preference; only its registration id is read here.
     */
    public UserDetails userDetails;
    public Unbinder unbinder;

    public ActivityFragment() {
        // Required empty public constructor
    }

    public static ActivityFragment newInstance() {
        ActivityFragment fragment = new ActivityFragment();
        return fragment;
    }

    /**
     * To initialize variables
     */
    private void init() {

        // A stored user is required: if getObject yields null, the getRegistrationId call below
        // throws a NullPointerException.
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);

        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(RecyclerView.VERTICAL);
        rvArticles.setLayoutManager(mManager);


        GeneralRequst generalRequst = new GeneralRequst();
        generalRequst.setRegistrationId(userDetails.getRegistrationId());
        callActivityApi(generalRequst);
    }

    private void callActivityApi(GeneralRequst generalRequst) {
        // The loader goes up before the request and comes down in onCompleted. The subscription is
        // added to mCompositeSubscription, which the base fragment holds.
        showLoader();
        Subscription activityApiSub = ((NavigationActivity) getActivity()).mApiManager.getActivity(generalRequst)
                .subscribe(new Observer<ActivitiesResponse>() {

                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    // Errors go to the host's handler, and then an empty list is passed to
                    // showNoDataText so the no-activities message appears.
                    @Override
                    public void onError(Throwable e) {
                        ((NavigationActivity) getActivity()).handleApiError(e);
                        showNoDataText(new ArrayList<>());
                    }

                    @Override
                    public void onNext(ActivitiesResponse generalResponse) {
                        // A response whose code equals ERROR_FROM_RESPONSE shows its message in
                        // lower case and leaves the list and empty-state views as they were. Any
                        // other code is treated as success.
                        if (generalResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(generalResponse.getMessage().toLowerCase());
                        } else {

                            displayForums(generalResponse.getData());
                        }
                    }
                });
        mCompositeSubscription.add(activityApiSub);
    }

    /**
     * Each call builds a new adapter over activityList and then sets the empty state from that
     * same list.
     */
    private void displayForums(List<Activity> activityList) {
        onActivityClickListner = new ActivityAdapter.OnActivityClickListner() {
            @Override
            public void onActivityClick(Activity article) {
                // Passes the tapped activity's id to ActivityDetaillActivity under
                // "key_article_id".
                startActivity(new Intent(getActivity(), ActivityDetaillActivity.class).putExtra("key_article_id", article.getId()));
            }
        };

        rvArticles.setAdapter(new ActivityAdapter(getActivity(), activityList, onActivityClickListner));
        showNoDataText(activityList);
    }

    /**
     * A null or empty list hides the RecyclerView and shows the no-activities text; a non-empty
     * list shows the list and hides the text.
     */
    private void showNoDataText(List<Activity> recipeList) {
        if (recipeList != null && recipeList.size() > 0) {
            rvArticles.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
        } else {
            rvArticles.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
            tvNodata.setText(R.string.no_activities_available);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_articles, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs after onCreateView, so rvArticles and the other bound views it uses are
        // already set.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null, so any view work must happen between
        // onCreateView and this point.
        unbinder.unbind();
    }
}
