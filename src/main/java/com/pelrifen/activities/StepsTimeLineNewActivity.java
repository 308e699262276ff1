/*
 * Sets up the toolbar and a two-page pager for the steps timeline: a day view that receives the
 * goal as an argument, and a week view that receives none.
 */
package com.pelrifen.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.ViewPagerAdapter;
import com.pelrifen.fragment.StepsDayViewFragment;
import com.pelrifen.fragment.StepsWeekViewFragment;

/**
 * Steps timeline with a Day tab and a Week tab. The goal comes from StepsActivity as "total_steps"
 * and goes on to the day fragment.
 */
public class StepsTimeLineNewActivity extends BaseMyAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies the toolbar, tabs and pager that this screen fills in.
        setContentView(R.layout.activity_steps_time_line_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Zero elevation removes the toolbar shadow above the tab row.
            getSupportActionBar().setElevation(0);
        }
        ((CustomTextView) findViewById(R.id.toolbar_tvTitle)).setText(R.string.timeline);
        ImageView toolbarIvNavigation = findViewById(R.id.toolbar_ivNavigation);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarIvNavigation.setOnClickListener(v -> finish());

        Fragment dayViewFragment = new StepsDayViewFragment();
        Bundle bundle = new Bundle();
        // Read as a long, and 40000 when the intent lacks "total_steps".
        bundle.putLong("total_steps", getIntent().getLongExtra("total_steps", 40000));
        dayViewFragment.setArguments(bundle);
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(dayViewFragment, getString(R.string.tab_day_view));
        // The week page is created with no arguments.
        pagerAdapter.addFragment(new StepsWeekViewFragment(), getString(R.string.tab_week_view));
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // destroys and rebuilds one.
        viewpager.setOffscreenPageLimit(2);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewpager);
    }

    /**
     * Back only finishes the screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
