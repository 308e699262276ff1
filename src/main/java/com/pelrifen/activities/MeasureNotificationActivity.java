/*
 * Builds a toolbar and a two-page pager in the layout shared with the steps timeline, with one tab
 * for measures and one for medications. The tabs take their titles from the pager adapter.
 */
package com.pelrifen.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.ViewPagerAdapter;
import com.pelrifen.fragment.MeasuresFragment;
import com.pelrifen.fragment.MedicationsFragment;

/**
 * The measure and medication notification schedules, one tab each. Both fragments use this
 * activity for the stored user and for error handling.
 */
public class MeasureNotificationActivity extends BaseMyAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the steps timeline layout, which already holds the toolbar, the tabs and the view
        // pager this screen needs.
        setContentView(R.layout.activity_steps_time_line_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Zero elevation removes the toolbar's shadow, so it sits flush against the tab row
            // beneath it.
            getSupportActionBar().setElevation(0);
        }
        ((CustomTextView) findViewById(R.id.toolbar_tvTitle)).setText(R.string.title_notifications);
        ImageView toolbarIvNavigation = findViewById(R.id.toolbar_ivNavigation);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        // The back arrow finishes the screen, just like the system back button.
        toolbarIvNavigation.setOnClickListener(v -> finish());

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets the tab order: measures first, medications second.
        pagerAdapter.addFragment(new MeasuresFragment(), getString(R.string.tab_measures));
        pagerAdapter.addFragment(new MedicationsFragment(), getString(R.string.tab_medications));
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewpager);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
