/*
 * Builds a two-tab pager with a SentEnquiryFragment and a ReceivedEnquiryFragment, and opens
 * AddEnquiryActivity from the floating button. When that activity returns RESULT_OK, the host
 * NavigationActivity swaps in a fresh EnquiryFragment, so both tabs are rebuilt. Views are bound
 * in onCreateView and unbound in onDestroyView.
 */
package com.pelrifen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.AddEnquiryActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.adapter.ViewPagerAdapter;

/**
 * Enquiry / Support: Sent and Received tabs, and a button that adds an enquiry. A saved enquiry
 * reloads the screen so the Sent tab shows it.
 */
public class EnquiryFragment extends BaseMyAppFragment {

    /**
     * The request code that onActivityResult matches. Results for any other code are ignored.
     */
    public static final int REQUEST_ADD_ENQUIRY = 1;

    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.add_enquiry_fab)
    public FloatingActionButton addEnquiryFab;
    public Unbinder unbinder;

    public EnquiryFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_enquiry, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Tabs follow addFragment order: Sent is page 0 and Received page 1.
        pagerAdapter.addFragment(new SentEnquiryFragment(), getString(R.string.tab_sent));
        pagerAdapter.addFragment(new ReceivedEnquiryFragment(), getString(R.string.tab_received));
        viewpager.setAdapter(pagerAdapter);
        // Runs after setAdapter, so the tabs take their titles from the pager's adapter.
        tabs.setupWithViewPager(viewpager);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so the fragment no longer holds them once its view is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.add_enquiry_fab)
    public void onClick(View view) {
        startActivityForResult(new Intent(getActivity(), AddEnquiryActivity.class), REQUEST_ADD_ENQUIRY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cast requires the host activity to be a NavigationActivity; any other host throws
        // ClassCastException. The returned data is not read.
        if (requestCode == REQUEST_ADD_ENQUIRY && resultCode == Activity.RESULT_OK) {
            ((NavigationActivity) getActivity()).replaceFragment(new EnquiryFragment(), R.id.flContainerFragment, false);
        }
    }

    /**
     * Search text typed for the enquiry lists.
     */
    public interface IEnquirySearch {
        void onSearchTextChange(String query);
    }
}
