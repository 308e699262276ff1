/*
 * Shows the signed-in user's groups in a vertical list fetched from the server. onCreateView
 * inflates the layout and binds the view fields through ButterKnife, keeping the Unbinder so
 * onDestroyView can release them. onActivityCreated then runs init, which reads the stored user
 * details, sets up the RecyclerView and sends a request carrying the registration id. The response
 * either shows an error message or fills a GroupsAdapter whose click listener opens
 * GroupsDetaillActivity for the tapped group. showNoDataText switches between the list and the
 * empty-state text on both success and failure. The host activity is cast to NavigationActivity
 * throughout, for its API manager, preferences and error handling.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.library.api.ApiConfig;
import com.library.api.request.base.GeneralRequst;
import com.library.api.response.base.mygroups.MyGroup;
import com.library.api.response.base.mygroups.MyGroupsResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.GroupsDetaillActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.adapter.GroupsAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * This {@link BaseMyAppFragment} shows the list of the user's groups
 */
public class MyGroupsFragment extends BaseMyAppFragment {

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
    public UserDetails userDetails;
    public GroupsAdapter.OnGroupClickListner onGroupClickListner;
    public Unbinder unbinder;

    /*
     * Call My Groups Api
     * */
    private void callMyGroupsApi(GeneralRequst requst) {
        // The loader stays up until the observer reaches onCompleted or onError, which both hide
        // it.
        showLoader();
        Subscription subscription = ((NavigationActivity) getActivity()).mApiManager.
                getMyGroups(requst).
                subscribe(new Observer<MyGroupsResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        ((NavigationActivity) getActivity()).handleApiError(e);
                        // A failed call is treated as an empty result, so the list is hidden and
                        // the no-groups text is shown.
                        showNoDataText(new ArrayList<MyGroup>());
                    }

                    @Override
                    public void onNext(MyGroupsResponse data) {

                        // An error code can come back inside a normal response; its message is
                        // shown lowercased, and the list and empty-state text are left as they
                        // were because showNoDataText is not called on this path.
                        if (data.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(data.getMessage().toLowerCase());

                        } else {
                            // getData() is passed on as is; a null list ends in the empty-state
                            // branch of showNoDataText.
                            displayForums(data.getData());
                        }
                    }
                });
        // The subscription joins mCompositeSubscription, the set of subscriptions inherited from
        // BaseMyAppFragment.
        mCompositeSubscription.add(subscription);
    }


    /*
     * Display Groups Coming from Server
     * */
    private void displayForums(List<MyGroup> forums) {

        // The listener is rebuilt on each display and sends the group's id to the detail screen
        // under the extra key "key_article_id".
        onGroupClickListner = new GroupsAdapter.OnGroupClickListner() {
            @Override
            public void onArticlesClick(MyGroup myGroup) {
                startActivity(new Intent(getActivity(), GroupsDetaillActivity.class)
                        .putExtra("key_article_id", myGroup.getId()));
            }
        };

        // List Set to Adapter
        rvArticles.setAdapter(new GroupsAdapter(getActivity(), forums, onGroupClickListner));

        // Visibility is decided after the adapter is set, so an empty or null list hides the
        // RecyclerView it was just given.
        showNoDataText(forums);
    }


    /*
     * Initialize the Basic Essentials of this view
     * */
    private void init() {
        //Getting User data
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.
                getObject("key_user_data", UserDetails.class);

        //Making Recycyler View vertical
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Vertical is already the LinearLayoutManager default; the call states it explicitly.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvArticles.setLayoutManager(manager);

        //Making Request model for Api
        GeneralRequst requst = new GeneralRequst();
        // The request carries only the registration id of the user read from preferences under
        // "key_user_data".
        requst.setRegistrationId(userDetails.getRegistrationId());

        //Calling My Groups Api
        callMyGroupsApi(requst);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return fragment Instance.
     */
    public static MyGroupsFragment newInstance() {
        return new MyGroupsFragment();
    }


    /*
     * Show no data Text
     * */

    private void showNoDataText(List<MyGroup> forums) {
        // Null and size zero both count as empty; for example, three groups show the list and hide
        // the text, and zero groups do the reverse.
        if (forums != null && forums.size() > 0) {
            rvArticles.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);

        } else {
            rvArticles.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
            // The message is set only in the empty branch; the text view is hidden in the other
            // branch.
            tvNodata.setText(R.string.no_groups_available);
        }
    }

    /***
     * Fires when the host activity has been created
     *
     * @param savedInstanceState Bundle Saved Instance if any
     */

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here because it needs both the host activity and the views bound in
        // onCreateView, which has already run by this point.
        init();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_articles, container, false);
        // The Unbinder is kept so onDestroyView can clear these view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
