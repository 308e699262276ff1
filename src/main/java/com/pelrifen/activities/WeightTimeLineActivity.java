/*
 * Shows a two-tab weight timeline, a day view and a week view, in a ViewPager whose tabs are drawn
 * by a TabLayout. onCreate inflates the layout, binds the annotated views, styles the toolbar,
 * then reads the "weight_detail_response" extra from the launching intent and builds the pager.
 * The day-view fragment receives that text and a step total in its arguments; the week-view
 * fragment is created with no arguments. The toolbar back arrow and the system back key both
 * simply finish the activity.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.fragment.WeightDayViewFragment;
import com.pelrifen.fragment.WeightWeekViewFragment;

import java.util.ArrayList;
import java.util.List;

public class WeightTimeLineActivity extends BaseMyAppActivity implements ViewPager.OnPageChangeListener {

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

    /**
     * Passed unchanged to the day-view fragment under "total_steps"; nothing in this class changes
     * it.
     */
    public long mTotalSteps = 40000;
    /**
     * Holds the raw text of the intent extra, or null when that extra is absent; it is copied into
     * the fragment arguments, so it must be read before setupViewPager runs.
     */
    public String response;


    public ViewPagerAdapter pagerAdapter;

    /**
     * Initialize ui and data.
     */
    private void init() {

        Intent extras = getIntent();
        if (extras != null)
            response = extras.getStringExtra("weight_detail_response");

        toolbarTvTitle.setText(R.string.weight_timeline);

        // The adapter must be attached before setupWithViewPager, because the tabs are built from
        // the adapter's page titles at that moment.
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
    }


    /**
     * Initialize toolbar.
     */
    private void initToolbar() {

        // Looks up the same toolbar view that binding already stored in the toolbar field, colours
        // it and makes it the support action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);

        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);

        // Elevation 0 removes the action bar's shadow; the null check covers the case where no
        // support action bar was set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }

    }

    /**
     * Initialize view pager.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());


        Fragment weightDayViewFragment = new WeightDayViewFragment();
        Fragment weightWeeklyViewFragment = new WeightWeekViewFragment();

        Bundle bundle = new Bundle();

        bundle.putLong("total_steps", mTotalSteps);
        bundle.putString("weight_detail_response", response);


        weightDayViewFragment.setArguments(bundle);
        // The order of the addFragment calls fixes the tab order: day view at position 0, week
        // view at position 1.
        pagerAdapter.addFragment(weightDayViewFragment, getString(R.string.tab_day_view));
        pagerAdapter.addFragment(weightWeeklyViewFragment, getString(R.string.tab_week_view));

        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // tears down and rebuilds either one.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(this);

    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly instead of super, so the back key closes the screen exactly as
        // the toolbar arrow does.
        finish();
    }

    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_ivNavigation) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each @BindView id in it;
        // initToolbar and init then use the bound fields, so this order is required.
        setContentView(R.layout.activity_steps_time_line_new);
        ButterKnife.bind(this);
        initToolbar();
        init();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps fragments and their tab titles in two lists indexed alike; getItem returns the stored
     * instance instead of creating one, and getCount equals the number of addFragment calls.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /* Fragments shown in the timeline tabs. */
        public final List<Fragment> mFragmentList = new ArrayList<>();
        /**
         * Each title sits at the same index as the fragment it labels.
         */
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Appending to both lists together keeps each title aligned with its fragment; calls must
         * happen before the adapter is set on the pager.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
