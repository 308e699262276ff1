/*
 * Tabbed screen for choosing message recipients. A ViewPager holds a contact tab, seeded with the
 * recipients list from the intent, and a team tab. Tapping done merges the contact fragment's
 * recipientList with the team fragment's selected nodes and returns the combined list with
 * RESULT_OK. The options menu's search action forwards each text change to a registered
 * ISelectRecipientSearch listener and is hidden while the team tab is selected. The adapter's
 * instantiateItem updates the fragment fields, so onClick reads the fragment instances attached to
 * the pager.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.library.api.response.base.messages.Recipient;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.fragment.SelectRecipientContactFragment;
import com.pelrifen.fragment.SelectRecipientTeamFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SelectRecipientsTabActivity extends BaseMyAppActivity implements ViewPager.OnPageChangeListener, SearchView.OnQueryTextListener {

    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;

    @BindView(R.id.tv_done)
    public CustomTextView tvDone;

    /**
     * Null until onCreateOptionsMenu runs, which is why onPageSelected checks it.
     */
    public MenuItem menuItem;
    public SelectRecipientContactFragment selectRecipientContactFragment;
    public SelectRecipientTeamFragment selectRecipientTeamFragment;
    /**
     * Taken from the intent's recipients_list extra and passed on as the contact fragment's
     * argument.
     */
    public List<Recipient> recipientList;

    public ViewPagerAdapter pagerAdapter;
    /**
     * Receives every search text change; while it is null, queries are dropped.
     */
    public ISelectRecipientSearch listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_recipients_tab);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_recipients, menu);
        menuItem = menu.findItem(R.id.action_search);
        // The search action's view is a SearchView, and this activity handles its query callbacks.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    private void init() {
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
    }


    /**
     * Initialize the Toolbar of the activity
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);

        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_select_recipients);
    }


    /**
     * Setup view-pager for the Activity
     */
    private void setupViewPager(ViewPager viewPager) {

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        selectRecipientContactFragment = new SelectRecipientContactFragment();
        selectRecipientTeamFragment = new SelectRecipientTeamFragment();
        Intent intent = getIntent();
        // Arguments are attached only when an intent exists, and only to the contact fragment; the
        // team fragment gets none.
        if (intent != null) {
            recipientList = intent.getParcelableArrayListExtra("recipients_list");
            Bundle contactArgs = new Bundle();
            // The cast relies on getParcelableArrayListExtra returning an ArrayList.
            contactArgs.putParcelableArrayList("recipients_list", (ArrayList<? extends Parcelable>) recipientList);
            selectRecipientContactFragment.setArguments(contactArgs);
        }

        pagerAdapter.addFragment(selectRecipientContactFragment, getString(R.string.tab_contact));
        pagerAdapter.addFragment(selectRecipientTeamFragment, getString(R.string.tab_team));
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive whichever tab is shown, so
        // selections survive switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // Page changes are observed so onPageSelected can hide or show the search action.
        viewPager.addOnPageChangeListener(this);
    }


    @OnClick({R.id.toolbar_ivNavigation, R.id.tv_done})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.toolbar_ivNavigation:
                finish();
                break;

            case R.id.tv_done:

                try {
                    // Example: 5 contact recipients and 2 selected team nodes give a merged list
                    // of 7; the loop below only logs the entries marked selected, and the whole
                    // merged list, selected or not, is returned.
                    ArrayList<Recipient> finalList = new ArrayList<>();
                    finalList.addAll(selectRecipientContactFragment.recipientList);
                    Log.e("contact=>", finalList.size() + "");
                    finalList.addAll(selectRecipientTeamFragment.getSelectedNodes());
                    Log.e("total=>", finalList.size() + "");
                    for (Recipient recipient : finalList) {
                        if (recipient.isSelected()) {

                            Log.e("SELECTED ", recipient.getRegistrationId() + " =>" + recipient
                                    .getDisplayname());
                            Timber.e(recipient.getRegistrationId() + " =>" + recipient
                                    .getDisplayname());
                        }

                    }
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("recipients_list", finalList);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e.getMessage());
                }
                break;

        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (menuItem != null) {
            // Tabs are matched by title, ignoring case: the team tab hides the search action and
            // any other tab shows it.
            if (pagerAdapter.getPageTitle(position).toString().equalsIgnoreCase(getString(R.string.tab_team)))
                menuItem.setVisible(false);
            else
                menuItem.setVisible(true);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (listener != null) {
            listener.onSearchTextChange(newText);
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void setListener(ISelectRecipientSearch listener) {
        this.listener = listener;
    }

    /**
     * View-pager adapter class for the View-pager
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * addFragment fills both lists together, so a fragment and its title share an index, and
         * getCount follows the fragment list.
         */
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, the superclass can return a fragment that is
            // already attached under this position instead of the one in mFragmentList; the fields
            // are reassigned so onClick uses the attached instances.
            Object item = super.instantiateItem(container, position);
            if (item instanceof SelectRecipientContactFragment) {
                selectRecipientContactFragment = (SelectRecipientContactFragment) item;
            } else if (item instanceof SelectRecipientTeamFragment) {
                selectRecipientTeamFragment = (SelectRecipientTeamFragment) item;
            }
            return item;
        }
    }

    public interface ISelectRecipientSearch {
        /**
         * Called with each new query text from onQueryTextChange.
         */
        void onSearchTextChange(String newQuery);
    }


}
