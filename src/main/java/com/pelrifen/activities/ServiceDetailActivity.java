/*
 * Reads the chosen service from the intent and hands it, together with the search type, to one
 * ServiceListViewFragment shown as the single tab of a pager. Successful results that carry the
 * booking request code are passed up as RESULT_OK and close this screen.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.ExpandableListAdapter;
import com.pelrifen.adapter.ViewPagerAdapter;
import com.pelrifen.fragment.ServiceListViewFragment;

/**
 * The providers of one service ("service_detail", searched with "service_type"), listed by
 * ServiceListViewFragment. A booking or enquiry that succeeds from here closes this screen with
 * RESULT_OK.
 */
public class ServiceDetailActivity extends BaseMyAppActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, after setContentView.
     */
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steps_time_line_new);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);

        // The "service_detail" extra is required: its text is read right away to set the title.
        ExpandableListAdapter.Item services = getIntent().getParcelableExtra("service_detail");
        toolbarTvTitle.setText(services.text);
        // Fragment arguments. "service_type" is 0 when the intent does not carry it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("service_detail", services);
        bundle.putInt("service_type", getIntent().getIntExtra("service_type", 0));
        Fragment serviceListViewFragment = new ServiceListViewFragment();
        serviceListViewFragment.setArguments(bundle);
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // A single page, titled as the list view.
        pagerAdapter.addFragment(serviceListViewFragment, getString(R.string.tab_list_view));
        viewpager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base call runs first so the rest of onActivityResult processing still happens before
        // this screen may finish.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ServiceListViewFragment.REQUEST_BOOK_APPOINTMENT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // The reverse slide animation, used on leaving.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * The toolbar arrow goes through onBackPressed, so it shares the exit animation.
     */
    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        onBackPressed();
    }
}
