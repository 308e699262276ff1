/*
 * Shows one day's digest in two swipeable tabs, articles and forums, with previous and next
 * controls that change the selected date. init sets up the pager and tabs, shows today's date and
 * requests today's digest. Each date change sends a new DailyDigestRequest through
 * callApiDailyDigest. A successful response is stored in static lists exposed through static
 * getters and setters, and then onResume is called on the first two pages. Errors become on-screen
 * messages, a single retry, or a call to NavigationActivity.handleApiError.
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
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.dailydigest.DailyDigestRequest;
import com.library.api.response.base.dailydigest.Activity;
import com.library.api.response.base.dailydigest.Article;
import com.library.api.response.base.dailydigest.DailyDigest;
import com.library.api.response.base.dailydigest.DailyDigestResponse;
import com.library.api.response.base.dailydigest.Forum;
import com.library.api.response.base.dailydigest.Group;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.Util.ZoomOutPageTransformer;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.service.DetectSwipeOutService;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * The fragment listens to its own pager only to record which tab is selected.
 */
public class DailyDigestFragment extends BaseMyAppFragment implements ViewPager.OnPageChangeListener {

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


    public ViewPagerAdapter pagerAdapter;

    /**
     * These lists are static, so they outlive this instance and can be read through the static
     * getters; each successful response overwrites all four.
     */
    public static List<Article> mArticleList;
    public static List<Forum> mForumList;
    public static List<Activity> mActivityList;

    public static List<Group> mGroupList;
    public UserDetails userDetails;
    /**
     * Holds the date string shown when init ran; forward navigation is checked against it.
     */
    public String mInitialDate;
    public String mCurrentDate;
    /**
     * Index of the selected pager page, updated by onPageSelected.
     */
    public int mCurrentTab = 0;
    /**
     * Holds the subscription of the latest digest request, so the next request can remove it from
     * mCompositeSubscription first.
     */
    private Subscription mDigestSubscription;
    /**
     * Set when a ProtocolException triggers the single retry, and cleared only when a response
     * arrives.
     */
    private boolean mProtocolRetried;

    public DailyDigestFragment() {
    }

    public static DailyDigestFragment newInstance() {
        return new DailyDigestFragment();
    }

    public static List<Forum> getmForumList() {
        return mForumList;
    }

    public static void setmForumList(List<Forum> mForumList) {
        DailyDigestFragment.mForumList = mForumList;
    }

    public static List<Activity> getmActivityList() {
        return mActivityList;
    }

    public static void setmActivityList(List<Activity> mActivityList) {
        DailyDigestFragment.mActivityList = mActivityList;
    }

    public static List<Group> getmGroupList() {
        return mGroupList;
    }

    public static void setmGroupList(List<Group> mGroupList) {
        DailyDigestFragment.mGroupList = mGroupList;
    }

    public void setmArticleList(List<Article> mArticleList) {
        DailyDigestFragment.mArticleList = mArticleList;
    }

    public static List<Article> getmArticleList() {
        return mArticleList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((NavigationActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

        // This runs after onCreateView, so all the bound views exist when init uses them.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_daily_digest, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void init() {

        Intent startIntent = new Intent(getActivity(), DetectSwipeOutService.class);
        getActivity().startService(startIntent);

        // Reads the user through the activity's mPrefUtils; createApiRequest later takes the
        // registration id from this object.
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        // The action bar's elevation is removed only when the activity has an action bar.
        if (((NavigationActivity) getActivity()).getSupportActionBar() != null)
            ((NavigationActivity) getActivity()).getSupportActionBar().setElevation(0);
        setupViewPager(viewpager);

        tabs.setupWithViewPager(viewpager);
        // The displayed date and the first request date come from different Utils calls. Later
        // requests derive the request date from the displayed string with
        // changeDateFormatToyyyyMMdd.
        mCurrentDate = Utils.getCurrentDateFormatToDayDDMMYYYY();
        setDisplayDate(mCurrentDate);
        mInitialDate = mCurrentDate;

        createApiRequest(Utils.getCurrentDate());

    }

    private void createApiRequest(String date) {
        DailyDigestRequest request = new DailyDigestRequest();
        request.setRegistrationId(userDetails.getRegistrationId());
        request.setStartDate(date);
        callApiDailyDigest(request);
    }

    private void setDisplayDate(String date) {
        tvDate.setText(date);
    }

    private void callApiDailyDigest(DailyDigestRequest request) {
        // The earlier date's subscription is removed before the new request starts, so only the
        // latest request is tracked in mDigestSubscription.
        if (mDigestSubscription != null)
            mCompositeSubscription.remove(mDigestSubscription);
        showLoader();
        Subscription subscription = ((NavigationActivity) getActivity()).mApiManager.getDailyDigest(request)
                .subscribe(new Observer<DailyDigestResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // For an HttpException, the error body is parsed as ErrorResponse and its
                        // error text is shown. A null body, a null parse result, an unreadable
                        // body or malformed JSON each fall back to the api_failure string.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else {
                                try {
                                    ErrorResponse errorResponse = ((NavigationActivity) getActivity()).mGson.fromJson(body.string(), ErrorResponse.class);
                                    showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            }
                        } else if (e instanceof ProtocolException && !mProtocolRetried) {
                            // Retry the same request once on a protocol error
                            mProtocolRetried = true;
                            // The retry goes back through callApiDailyDigest, so it removes the
                            // failed subscription and shows the loader again. A second
                            // ProtocolException before any response falls through to
                            // handleApiError.
                            callApiDailyDigest(request);
                        } else {
                            ((NavigationActivity) getActivity()).handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(DailyDigestResponse response) {
                        // Any response clears the retry flag, so a later request may retry once
                        // again.
                        mProtocolRetried = false;
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            // A server-reported error shows its message in lower case and leaves
                            // the previously stored lists in place.
                            showError(response.getMessage().toLowerCase());
                        } else {
                            setmForumList(response.getData().getForums());
                            setmArticleList(response.getData().getArticles());
                            setmGroupList(response.getData().getGroups());
                            setmActivityList(response.getData().getActivities());
                            // getItem returns the fragments recorded by instantiateItem, so
                            // onResume is called on the pages the pager actually holds. Index 0
                            // must be an ArticlesFragment and index 1 a ForumsFragment for each
                            // call to happen.
                            if (pagerAdapter != null) {
                                if (pagerAdapter.getItem(0) instanceof ArticlesFragment)
                                    ((ArticlesFragment) pagerAdapter.getItem(0)).onResume();
                                if (pagerAdapter.getItem(1) instanceof ForumsFragment)
                                    ((ForumsFragment) pagerAdapter.getItem(1)).onResume();

                            }
                        }
                    }
                });

        // The subscription is stored in mDigestSubscription so the next call can find it and
        // remove it.
        mDigestSubscription = subscription;
        mCompositeSubscription.add(subscription);
    }

    private void setupViewPager(ViewPager viewPager) {
        Fragment articleFragment = new ArticlesFragment();
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(articleFragment, getString(R.string.tab_articles));
        pagerAdapter.addFragment(new ForumsFragment(), getString(R.string.tab_forums));
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of four keeps both pages created at all times.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(this);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.ll_previous, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_previous:
                // Going back has no limit; each tap changes the shown date and sends a request for
                // the new date.
                mCurrentDate = Utils.getPreviousDateFormatToDayDDMMYYYY(mCurrentDate);
                setDisplayDate(mCurrentDate);
                createApiRequest(Utils.changeDateFormatToyyyyMMdd(mCurrentDate));
                break;
            case R.id.ll_next:
                // Going forward is allowed only when Utils.isAllowDates accepts mInitialDate and
                // mCurrentDate; otherwise the tap does nothing.
                if (!Utils.isAllowDates(mInitialDate, mCurrentDate)) {
                    break;
                }
                mCurrentDate = Utils.getNextDateFormatToDayDDMMYYYY(mCurrentDate);
                setDisplayDate(mCurrentDate);
                createApiRequest(Utils.changeDateFormatToyyyyMMdd(mCurrentDate));
                break;
        }


    }

    /**
     * Keeps the pages and their tab titles in two parallel lists, so the same index gives a page
     * and its title, as long as addFragment adds to both in the same order.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem may return a fragment the FragmentManager already holds, such
            // as one restored after recreation, without calling getItem. Storing that fragment
            // keeps getItem(position) pointing at the live page.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            return fragment;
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
            // setupWithViewPager takes the tab labels from this method.
            return mFragmentTitleList.get(position);
        }

        public List<Fragment> getmFragmentList() {
            return mFragmentList;
        }
    }
}
