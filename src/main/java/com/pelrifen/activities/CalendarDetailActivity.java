/*
 * Shows one calendar entry's notifications, split into six groups (enquiry, registration, message,
 * to-do, appointment, activity), each in its own RecyclerView under its own header label. onCreate
 * inflates the layout, binds views, styles the toolbar, then runs init, which attaches an adapter
 * to each list field and afterwards fills those lists from a JSON "calendar_detail" extra parsed
 * with the inherited mGson. Because the adapters are attached while the lists are still empty,
 * init must finish with notifyDataSetChanged on all six. Taps on enquiry, to-do and appointment
 * rows come back through onItemClicked, which opens the matching detail screen.
 */
package com.pelrifen.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.api.response.base.notification.ActivityNotificationsItem;
import com.library.api.response.base.notification.AppNotificationsItem;
import com.library.api.response.base.notification.Data;
import com.library.api.response.base.notification.EnqNotificationsItem;
import com.library.api.response.base.notification.MsgNotificationsItem;
import com.library.api.response.base.notification.RegNotificationsItem;
import com.library.api.response.base.notification.ToDoNotificationsItem;
import com.library.ui.listener.ItemClickListener;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.ActivityNotificationAdapter;
import com.pelrifen.adapter.AppNotificationAdapter;
import com.pelrifen.adapter.EnquiryNotificationAdapter;
import com.pelrifen.adapter.MessageNotificationAdapter;
import com.pelrifen.adapter.RegistrationNotificationAdapter;
import com.pelrifen.adapter.TodoNotificationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes Object items because one listener is shared by adapters of different item types, and
 * onItemClicked tells them apart with instanceof.
 */
public class CalendarDetailActivity extends BaseMyAppActivity implements ItemClickListener<Object> {

    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_enquiry_notification)
    public RecyclerView rvEnquiryNotification;
    @BindView(R.id.rv_registration_notification)
    public RecyclerView rvRegistrationNotification;
    @BindView(R.id.rv_message_notification)
    public RecyclerView rvMessageNotification;
    @BindView(R.id.rv_todo_notification)
    public RecyclerView rvTodoNotification;
    @BindView(R.id.rv_app_notification)
    public RecyclerView rvAppNotification;
    @BindView(R.id.rv_activity_notification)
    public RecyclerView rvActivityNotification;
    @BindView(R.id.tv_no_data_found)
    public CustomTextView tvNoDataFound;
    @BindView(R.id.tv_enquiry)
    public CustomTextView tvEnquiry;
    @BindView(R.id.tv_registration)
    public CustomTextView tvRegistration;
    @BindView(R.id.tv_message)
    public CustomTextView tvMessage;
    @BindView(R.id.tv_todo)
    public CustomTextView tvTodo;
    @BindView(R.id.tv_appointment)
    public CustomTextView tvAppointment;
    @BindView(R.id.tv_activity)
    public CustomTextView tvActivity;
    public EnquiryNotificationAdapter mEnquiryNotificationAdapter;
    /**
     * Handed to its adapter in init before anything is added; init then adds the parsed items to
     * this same list and notifies the adapter.
     */
    public List<EnqNotificationsItem> mEnqNotificationsItemsList = new ArrayList<>();
    public RegistrationNotificationAdapter mRegistrationNotificationAdapter;
    public List<RegNotificationsItem> mRegNotificationsItemsList = new ArrayList<>();
    public MessageNotificationAdapter mMessageNotificationAdapter;
    public List<MsgNotificationsItem> mMsgNotificationsItemList = new ArrayList<>();
    public TodoNotificationAdapter mTodoNotificationAdapter;
    public List<ToDoNotificationsItem> mToDoNotificationsItemList = new ArrayList<>();
    public AppNotificationAdapter mAppNotificationAdapter;
    public List<AppNotificationsItem> mAppNotificationsItemList = new ArrayList<>();

    public ActivityNotificationAdapter mActivityNotificationAdapter;
    public List<ActivityNotificationsItem> mActivityNotificationsItemsList = new ArrayList<>();

    /**
     * Stays null when the "calendar_detail" extra is missing, since Gson returns null for null
     * input; init then fills no list and leaves every header and the no-data label as the layout
     * sets them.
     */
    public Data mDataList;

    @SuppressLint("SetTextI18n")
    private void init() {
        // Only the enquiry, to-do and appointment adapters receive this activity as click
        // listener, matching the three branches of onItemClicked.
        mEnquiryNotificationAdapter = new EnquiryNotificationAdapter(this, mEnqNotificationsItemsList, this);
        rvEnquiryNotification.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling for the list, so a scrolling parent, if the layout has one,
        // handles the gesture instead of each list scrolling on its own.
        rvEnquiryNotification.setNestedScrollingEnabled(false);
        rvEnquiryNotification.setAdapter(mEnquiryNotificationAdapter);

        mRegistrationNotificationAdapter = new RegistrationNotificationAdapter(this, mRegNotificationsItemsList);
        rvRegistrationNotification.setLayoutManager(new LinearLayoutManager(this));
        rvRegistrationNotification.setNestedScrollingEnabled(false);
        rvRegistrationNotification.setAdapter(mRegistrationNotificationAdapter);

        mMessageNotificationAdapter = new MessageNotificationAdapter(this, mMsgNotificationsItemList);
        rvMessageNotification.setLayoutManager(new LinearLayoutManager(this));
        rvMessageNotification.setNestedScrollingEnabled(false);
        rvMessageNotification.setAdapter(mMessageNotificationAdapter);

        mTodoNotificationAdapter = new TodoNotificationAdapter(this, mToDoNotificationsItemList, this);
        rvTodoNotification.setLayoutManager(new LinearLayoutManager(this));
        rvTodoNotification.setNestedScrollingEnabled(false);
        rvTodoNotification.setAdapter(mTodoNotificationAdapter);

        mAppNotificationAdapter = new AppNotificationAdapter(this, mAppNotificationsItemList, this);
        rvAppNotification.setLayoutManager(new LinearLayoutManager(this));
        rvAppNotification.setNestedScrollingEnabled(false);
        rvAppNotification.setAdapter(mAppNotificationAdapter);

        mActivityNotificationAdapter = new ActivityNotificationAdapter(this, mActivityNotificationsItemsList);
        rvActivityNotification.setLayoutManager(new LinearLayoutManager(this));
        rvActivityNotification.setNestedScrollingEnabled(false);
        rvActivityNotification.setAdapter(mActivityNotificationAdapter);

        Intent intent = getIntent();
        // The title extra gates all loading: without "calendar_title", a "calendar_detail" extra
        // is never parsed.
        if (intent != null && intent.hasExtra("calendar_title")) {

            toolbarTvTitle.setText(intent.getStringExtra("calendar_title"));
            mDataList = mGson.fromJson(intent.getStringExtra("calendar_detail"), Data.class);
            if (mDataList != null) {

                // Each group follows the same rule: only a non-empty group adds its items and
                // shows its header. For example, data with 2 enquiries and 0 messages shows
                // tvEnquiry and leaves tvMessage as the layout sets it.
                if (!mDataList.getEnqNotifications().isEmpty()) {

                    mEnqNotificationsItemsList.addAll(mDataList.getEnqNotifications());
                    tvEnquiry.setVisibility(View.VISIBLE);
                }

                if (!mDataList.getRegNotifications().isEmpty()) {
                    mRegNotificationsItemsList.addAll(mDataList.getRegNotifications());

                    tvRegistration.setVisibility(View.VISIBLE);
                }

                if (!mDataList.getMsgNotifications().isEmpty()) {
                    mMsgNotificationsItemList.addAll(mDataList.getMsgNotifications());
                    tvMessage.setVisibility(View.VISIBLE);
                }

                if (!mDataList.getToDoNotifications().isEmpty()) {
                    mToDoNotificationsItemList.addAll(mDataList.getToDoNotifications());
                    tvTodo.setVisibility(View.VISIBLE);
                }

                if (!mDataList.getAppNotifications().isEmpty()) {
                    mAppNotificationsItemList.addAll(mDataList.getAppNotifications());
                    tvAppointment.setVisibility(View.VISIBLE);
                }

                if (!mDataList.getActivityNotifications().isEmpty()) {
                    mActivityNotificationsItemsList.addAll(mDataList.getActivityNotifications());
                    tvActivity.setVisibility(View.VISIBLE);
                }

                // The no-data label is shown only when all six lists are empty after copying; a
                // single item in any group hides it.
                if (mEnqNotificationsItemsList.isEmpty() && mRegNotificationsItemsList.isEmpty() && mMsgNotificationsItemList.isEmpty()
                        && mToDoNotificationsItemList.isEmpty() && mAppNotificationsItemList.isEmpty() && mActivityNotificationsItemsList.isEmpty()) {
                    tvNoDataFound.setVisibility(View.VISIBLE);
                } else {
                    tvNoDataFound.setVisibility(View.GONE);
                }

                // Required because items were added after the adapters were attached; without
                // these calls the lists would keep showing as empty.
                mEnquiryNotificationAdapter.notifyDataSetChanged();
                mRegistrationNotificationAdapter.notifyDataSetChanged();
                mMessageNotificationAdapter.notifyDataSetChanged();
                mTodoNotificationAdapter.notifyDataSetChanged();
                mAppNotificationAdapter.notifyDataSetChanged();
                mActivityNotificationAdapter.notifyDataSetChanged();
            }

        }
    }

    private void initToolbar() {
        // Looks up the same view that ButterKnife bound to the toolbar field, so this method must
        // run after ButterKnife.bind.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.toolbar_ivNavigation})
    public void onClick(View v) {
        // Only the navigation icon is bound to this handler, so the default branch does nothing.
        switch (v.getId()) {
            case R.id.toolbar_ivNavigation:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: the layout must be set before binding, and binding must come before
     * initToolbar and init, because both use the bound view fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_detail);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    @Override
    public void onItemClicked(final int position, Object items) {

        Intent intent = null;
        if (items instanceof AppNotificationsItem) {
            AppNotificationsItem appNotificationsItem = (AppNotificationsItem) items;
            intent = new Intent(this, AppointmentActivity.class);
            intent.putExtra("appointment", appNotificationsItem);
        } else if (items instanceof EnqNotificationsItem) {
            EnqNotificationsItem enqNotificationsItem = (EnqNotificationsItem) items;
            intent = new Intent(this, EnquiryDetailsActivity.class).putExtra("enquiry_id", String.valueOf(enqNotificationsItem.getEnquiryID()));
        } else if (items instanceof ToDoNotificationsItem) {
            ToDoNotificationsItem toDoNotificationsItem = (ToDoNotificationsItem) items;
            intent = new Intent(this, TodoActivity.class);
            intent.putExtra("from_cal_detail", true);
            intent.putExtra("appointment", toDoNotificationsItem);
        } else {
            return;
        }
        startActivity(intent);
    }

    // Pointer capture is not used by this screen.
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
