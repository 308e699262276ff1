/*
 * Shows a sleep timeline screen with a toolbar above two tabs, a day view and a week view, that
 * page through a ViewPager. onCreate sets the layout, binds the annotated views through
 * ButterKnife, styles the toolbar, and then calls init, which reads an intent extra, sets the
 * title and builds the pager. The tabs are linked to the pager only after the pager has its
 * adapter, so the tab labels come from the adapter's page titles. The back key and the toolbar's
 * navigation icon both finish the activity.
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
import com.pelrifen.fragment.SleepDayViewFragment;
import com.pelrifen.fragment.SleepWeekViewFragment;

import java.util.ArrayList;
import java.util.List;

public class SleepTimeLineActivity extends BaseMyAppActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar_tvTitle)
    CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Public and set to 40000 by default; setupViewPager copies it into a Bundle under the key
     * "total_steps".
     */
    public long mTotalSteps = 40000;

    private ViewPagerAdapter pagerAdapter;
    /**
     * Holds the "weight_detail_response" extra read in init; it stays null when there is no intent
     * or no such extra.
     */
    private String response;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_steps_time_line_new);
        // Binding must come before initToolbar and init, because both use bound fields such as
        // toolbarIvNavigation, toolbarTvTitle, viewpager and tabs, which are null until this call.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            response = intent.getStringExtra("weight_detail_response");
        }
        toolbarTvTitle.setText(R.string.sleep_timeline);

        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
    }

    private void initToolbar() {
        // This local variable hides the bound toolbar field but looks up the same view id.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        if (getSupportActionBar() != null) {
            // Setting the elevation to zero removes the action bar's shadow; the null check covers
            // the case where no support action bar was set.
            getSupportActionBar().setElevation(0);
        }
    }


    /**
     * The day fragment is added before the week fragment, so page 0 is the day view and page 1 is
     * the week view, and each page gets the title added with it. An offscreen limit of 2 is more
     * than the two pages need, so neither fragment is torn down while swiping between them. This
     * activity is registered as the page listener, and all three of its callbacks are empty.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        SleepDayViewFragment dayViewFragment = new SleepDayViewFragment();
        SleepWeekViewFragment weekViewFragment = new SleepWeekViewFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("total_steps", mTotalSteps);
        pagerAdapter.addFragment(dayViewFragment, getString(R.string.tab_day_view));
        pagerAdapter.addFragment(weekViewFragment, getString(R.string.tab_week_view));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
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
     * Keeps the fragments and their titles in two parallel lists that addFragment always fills
     * together, so index i gives a page and its title. The count is read from the list size, which
     * is why every page is added before setAdapter is called.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list throws IndexOutOfBoundsException; the pager only asks
            // for positions below getCount.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * ButterKnife sends only clicks on the navigation icon here, so the switch has just the one
     * case, which closes the screen.
     */
    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                finish();
                break;
        }
    }
}
