/*
 * Shows a two-tab calendar screen, Today and Weekly, in a ViewPager linked to a TabLayout.
 * onCreateView inflates the layout and binds the tabs and pager. onActivityCreated then colours
 * the action bar and calls init, which starts DetectSwipeOutService, removes the action bar's
 * elevation and builds the pager. The adapter keeps parallel lists of page fragments and titles,
 * and when a page is selected, onPageSelected calls resetCurrentDate on that page.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.ZoomOutPageTransformer;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.service.DetectSwipeOutService;

import java.util.ArrayList;
import java.util.List;

/**
 * setupViewPager registers this fragment as the pager's page-change listener, and only
 * onPageSelected does any work.
 */
public class MyCalendarFragment extends BaseMyAppFragment implements ViewPager.OnPageChangeListener{

    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * setupViewPager creates it anew on each init call. onPageSelected reads it, so it must be set
     * before the pager can report a selection.
     */
    public ViewPagerAdapter pagerAdapter;

    public MyCalendarFragment() {
        // Required empty public constructor
    }


    public static MyCalendarFragment newInstance() {
        MyCalendarFragment fragment = new MyCalendarFragment();
        return fragment;
    }

    /**
     * Runs from onActivityCreated, after onCreateView has bound viewpager and tabs, both of which
     * are used here. The cast assumes the host activity is a NavigationActivity.
     */
    private void init() {

        Intent detectIntent = new Intent(getActivity(), DetectSwipeOutService.class);
        getActivity().startService(detectIntent);

        // Zero elevation removes the action bar's shadow.
        if (((NavigationActivity) getActivity()).getSupportActionBar() != null) {
            ((NavigationActivity) getActivity()).getSupportActionBar().setElevation(0);

        }

        setupViewPager(viewpager);
        // Runs after the adapter is set, so the tabs are built from the adapter's getPageTitle
        // values.
        tabs.setupWithViewPager(viewpager);

    }
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties both pages to this fragment's lifecycle rather than the
        // activity's. The order of the addFragment calls fixes the positions: 0 is Today and 1 is
        // Weekly.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new TodayFragment(), getString(R.string.text_tab_today));
        pagerAdapter.addFragment(new WeeklyFragment(), getString(R.string.text_tab_weekly));

        viewPager.setAdapter(pagerAdapter);
        // There are two pages, so a limit of 2 keeps both alive and switching tabs does not
        // recreate either one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        // Passing true makes the pager draw pages in reverse order while ZoomOutPageTransformer
        // animates them.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

    }


    /**
     * Sets the action bar background to colorPrimary before init runs. init relies on the views
     * bound in onCreateView, which comes earlier in the fragment lifecycle.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((NavigationActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_calendar, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // getItem returns the stored instance rather than creating one, and instantiateItem keeps
        // that instance in step with the fragment the pager shows.
        Fragment fragment = pagerAdapter.getItem(i);
        if (fragment instanceof TodayFragment) {
            ((TodayFragment)fragment).resetCurrentDate();
        } else if (fragment instanceof WeeklyFragment) {
            ((WeeklyFragment)fragment).resetCurrentDate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Positions follow the order of the addFragment calls, and the title at an index belongs to
     * the fragment at the same index.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // set keeps the list size unchanged, so getCount and the title list stay aligned with
            // it.
            mFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Only setupViewPager calls this, and it does so before setAdapter. Both lists grow
         * together, which keeps each title matched to its page.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
