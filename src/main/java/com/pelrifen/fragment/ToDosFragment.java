/*
 * Shows a fixed 'coming soon' message in place of an article list. After onCreateView inflates and
 * binds the view, onActivityCreated runs init. init reads the saved user details from the host
 * NavigationActivity's preferences, shows the empty-state text and hides the list. The previous
 * and next arrows are bound to onViewClicked, and onDestroyView releases the bound views.
 */
package com.pelrifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.NavigationActivity;

public class ToDosFragment extends BaseMyAppFragment {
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

    @BindView(R.id.tv_date)
    public CustomTextView tvDate;
    @BindView(R.id.rv_articles)
    public RecyclerView rvArticles;
    @BindView(R.id.tv_nodata)
    public CustomTextView tvNodata;

    /**
     * Filled in init from the preferences key 'key_user_data'.
     */
    public UserDetails userDetails;
    public Unbinder unbinder;

    //=== init methods  =========================================================
    // method to initialize fragment components
    private void init() {
        // The host must be NavigationActivity, since the cast reaches its mPrefUtils; another host
        // throws ClassCastException.
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);

        // The message is shown and the list hidden on every init, so the page shows only the
        // message.
        tvNodata.setVisibility(View.VISIBLE);
        tvNodata.setText(R.string.coming_soon);
        rvArticles.setVisibility(View.GONE);

    }
    //=== init methods  =========================================================

    //=== get instance =========================================================
    public static ToDosFragment newInstance() {
        return new ToDosFragment();
    }
    //=== get instance =========================================================

    //=== fragment life cycle  ==================================================
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here rather than in onCreateView because it needs both the host activity and
        // the views bound just before.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_articles, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the two click listeners through the binding object.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_previous, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_previous:
                break;
            case R.id.ll_next:
                break;
        }
    }
}
