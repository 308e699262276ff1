/*
 * Hosts three tab pages (my groups, all groups, activity) in a swipeable pager with a date label,
 * and holds static article, forum, group and activity lists that other code reads or replaces
 * through the accessors. onCreateView inflates and binds the views, then onActivityCreated colors
 * the action bar and calls init. init starts DetectSwipeOutService, loads the stored user, builds
 * the pager and shows today's date. The pager reports page changes back to this fragment, which
 * records the selected tab index, and onDestroyView releases the view bindings.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.library.api.response.base.dailydigest.Activity;
import com.library.api.response.base.dailydigest.Article;
import com.library.api.response.base.dailydigest.Forum;
import com.library.api.response.base.dailydigest.Group;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.Util.ZoomOutPageTransformer;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.service.DetectSwipeOutService;

import java.util.ArrayList;
import java.util.List;

public class GroupsParentFragment extends BaseMyAppFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.img_previous)
    public AppCompatImageView imgPrevious;
    @BindView(R.id.ll_previous)
    public LinearLayout llPrevious;
    @BindView(R.id.tv_date)
    public CustomTextView tvDate;
    @BindView(R.id.img_next)
    public AppCompatImageView imgNext;
    @BindView(R.id.ll_next)
    public LinearLayout llNext;

    /**
     * Built in setupViewPager; holds the ordered tab pages and their titles.
     */
    public ViewPagerAdapter pagerAdapter;
    public Unbinder unbinder;

    /**
     * Index of the selected page, updated by onPageSelected; stays 0, the first tab, until the
     * user switches.
     */
    public int mCurrentTab = 0;

    public UserDetails userDetails;

    /**
     * Both start as the same formatted current date in init; mCurrentDate is the value tvDate
     * shows.
     */
    public String mCurrentDate, mInitialDate;

    /**
     * Static, so the lists outlive any single instance and are shared by every
     * GroupsParentFragment and every caller of the static accessors; each stays null until its
     * setter runs.
     */
    public static List<Article> mArticleList;
    public static List<Forum> mForumList;
    public static List<Group> mGroupList;
    public static List<Activity> mActivityList;

    public static GroupsParentFragment newInstance() {
        return new GroupsParentFragment();
    }

    /**
     * Needs the views bound in onCreateView and a NavigationActivity host, which is why it is
     * called from onActivityCreated.
     */
    private void init() {

        // The service start is requested on every init, so each rebuild of the fragment's activity
        // state asks for it again.
        Intent detectSwipeOutService = new Intent(getActivity(), DetectSwipeOutService.class);
        getActivity().startService(detectSwipeOutService);

        //get user details
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);

        //ActionBar
        if (((NavigationActivity) getActivity()).getSupportActionBar() != null)
            ((NavigationActivity) getActivity()).getSupportActionBar().setElevation(0);

        //setup viewpager and tab layouts
        setupViewPager(viewpager);
        // Must follow setupViewPager, because the tabs take their count and labels from the
        // adapter's getPageTitle and need the adapter already set.
        tabs.setupWithViewPager(viewpager);

        mCurrentDate = Utils.getCurrentDateFormatToDayDDMMYYYY();
        setDisplayDate(mCurrentDate);

        mInitialDate = mCurrentDate;
    }

    private void setDisplayDate(String date) {
        tvDate.setText(date);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of these calls fixes tab positions: 0 my groups, 1 all groups, 2 activity.
        pagerAdapter.addFragment(new MyGroupsFragment(), getString(R.string.tab_my_groups));
        pagerAdapter.addFragment(new AllGroupsFragment(), getString(R.string.tab_all_groups));
        pagerAdapter.addFragment(new ActivityFragment(), getString(R.string.tab_acitivity));
        viewPager.setAdapter(pagerAdapter);
        // The limit counts pages on each side of the current one; with three pages a limit of 3
        // keeps every page created and retained, so switching tabs does not rebuild one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        // true reverses the drawing order of the pages while ZoomOutPageTransformer is applied
        // during swipes.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_digest, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the destroyed view hierarchy is not held; binding happens
        // again in the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the index is stored; nothing else reacts to the page change here.
        mCurrentTab = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps fragments and titles in two parallel lists, where index i of one matches index i of
     * the other and the page count equals the number of addFragment calls.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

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
            // Returns the stored instance for that position; FragmentPagerAdapter calls this only
            // when it has no fragment for the position yet.
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public List<Fragment> getmFragmentList() {
            return mFragmentList;
        }
    }

    public static List<Article> getmArticleList() {
        return mArticleList;
    }

    /**
     * Unlike the other setters this is an instance method, yet it still writes the shared static
     * list.
     */
    public void setmArticleList(List<Article> mArticleList) {
        GroupsParentFragment.mArticleList = mArticleList;
    }

    public static List<Forum> getmForumList() {
        return mForumList;
    }

    public static void setmForumList(List<Forum> mForumList) {
        GroupsParentFragment.mForumList = mForumList;
    }

    public static List<Group> getmGroupList() {
        return mGroupList;
    }

    public static void setmGroupList(List<Group> mGroupList) {
        GroupsParentFragment.mGroupList = mGroupList;
    }

    public static List<Activity> getmActivityList() {
        return mActivityList;
    }

    public static void setmActivityList(List<Activity> mActivityList) {
        GroupsParentFragment.mActivityList = mActivityList;
    }

}
