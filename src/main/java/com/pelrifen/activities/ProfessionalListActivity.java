/*
 * Lists the professionals passed in the intent as the single page of a pager. Book and Enquiry
 * both start another screen with the same request code. Because of that, onActivityResult treats a
 * success from either one the same way: it reports RESULT_OK to its caller and closes, so the
 * success travels up the stack.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.library.api.response.base.servicedetaillist.UserList;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.ExpandableListAdapter;
import com.pelrifen.adapter.ServiceDetailListAdapter;
import com.pelrifen.fragment.ServiceListViewFragment;

import java.util.List;

/**
 * The professionals of the organisation chosen on ServiceDetailActivity ("professional_list").
 * Book opens the calendar of the professional, Enquiry the enquiry form; when either succeeds the
 * screen closes with RESULT_OK.
 */
public class ProfessionalListActivity extends BaseMyAppActivity {

    /**
     * The fields are filled by ButterKnife.bind in onCreate, which has to come after
     * setContentView.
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

    /**
     * Read from the intent, then passed on unchanged to both the calendar screen and the enquiry
     * form.
     */
    public ExpandableListAdapter.Item services;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the steps timeline layout to get its toolbar, tabs and pager.
        setContentView(R.layout.activity_steps_time_line_new);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);

        // Declared final so the enquiry lambda can capture it and pass it on to the form.
        final String serviceTitle = getIntent().getStringExtra("service_title");
        toolbarTvTitle.setText(serviceTitle);
        services = getIntent().getParcelableExtra("service_detail");
        List<UserList> professionals = getIntent().getParcelableArrayListExtra("professional_list");

        // Built in code rather than inflated; it becomes the pager's only page.
        final RecyclerView rvProfessionals = new RecyclerView(this);
        rvProfessionals.setLayoutManager(new LinearLayoutManager(this));
        // The first lambda handles Book and the second Enquiry. Each receives the tapped
        // professional's UserList.
        rvProfessionals.setAdapter(new ServiceDetailListAdapter(this, professionals, userList -> {
            Intent intent = new Intent(this, CalendarActivity.class);
            intent.putExtra("service_detail", services);
            intent.putExtra("professional_data", userList);
            // Book and Enquiry share one request code, so onActivityResult cannot tell them apart
            // and handles both alike.
            startActivityForResult(intent, ServiceListViewFragment.REQUEST_BOOK_APPOINTMENT);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }, userList -> {
            Intent intent = new Intent(this, InquiryFormActivity.class);
            intent.putExtra("professional_data", userList);
            intent.putExtra("service_title", serviceTitle);
            intent.putExtra("service_detail", services);
            startActivityForResult(intent, ServiceListViewFragment.REQUEST_BOOK_APPOINTMENT);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }, "PROFESSIONALS"));

        // One page, the list itself.
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the view itself as the
                // page key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same RecyclerView instance is added on every call, so destroyItem has to
                // remove it before it can be added again.
                container.addView(rvProfessionals);
                return rvProfessionals;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(R.string.tab_professionals);
            }
        });
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base call runs first, then a success from either target screen is passed up as
        // RESULT_OK.
        if (requestCode == ServiceListViewFragment.REQUEST_BOOK_APPOINTMENT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // The reverse slide animation, played when leaving by back.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * The toolbar arrow goes through onBackPressed, so it gets the same exit animation.
     */
    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        onBackPressed();
    }
}
