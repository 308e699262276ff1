/*
 * Shows a monthly calendar whose days carry coloured scheme marks for each kind of notification
 * the server reports. initialization registers this fragment as the CalendarView's month-change
 * and select listener, then loads the month the calendar opens on. Each month change empties
 * mDataList and, when the device is online, requests that month's notifications as a yyyyMMdd
 * range. The response replaces mDataList and, day by day, fills a map of scheme Calendars that
 * getSchemeCalendar builds from per-day flags and the shared text fields. Selecting a day opens
 * CalendarDetailActivity with that day's notifications as JSON, read from mDataList at index day
 * minus one.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.api.ApiConfig;
import com.library.api.request.notification.NotificationRequest;
import com.library.api.response.base.notification.Data;
import com.library.api.response.base.notification.DataList;
import com.library.api.response.base.notification.GetNotificationResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.calendarview.Calendar;
import com.pelrifen.Util.calendarview.CalendarView;
import com.pelrifen.activities.CalendarDetailActivity;
import com.pelrifen.activities.NavigationActivity;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * The two interfaces let CalendarView call onMonthChange and onCalendarSelect on this fragment
 * once initialization registers it.
 */
public class MyCalendarNewFragment extends BaseMyAppFragment implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener{

    @BindView(R.id.iv_left_arrow)
    public AppCompatImageView ivLeftArrow;
    @BindView(R.id.tv_month)
    public CustomTextView tvMonth;
    @BindView(R.id.iv_right_arrow)
    public AppCompatImageView ivRightArrow;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.fl_calendar)
    public LinearLayout flCalendar;

    /**
     * onMonthChange sets these to the month (1 to 12) and year whose data was last requested. Both
     * stay 0 until then.
     */
    public int currentMonth = 0;
    public int currentYear = 0;
    /**
     * The six text fields hold the first notification text of each type for the day being
     * processed in onNext, and getSchemeCalendar uses them as scheme labels. Their values carry
     * over between days, but a text is read only when its flag was set for the same day, so no
     * label comes from another day.
     */
    public String enquiryText= "";
    public String registrationText = "";
    public String messageText = "";
    public String todoText = "";
    public String appText = "";
    public String activityText = "";
    /**
     * Holds one entry per day of the loaded month and is replaced by each response. It is emptied
     * at the start of every month change, so a tap before new data arrives shows an error instead
     * of the previous month's days.
     */
    public List<DataList> mDataList = new ArrayList<>();

    public MyCalendarNewFragment() {
        // Required empty public constructor
    }

    /**
     * Runs from onActivityCreated after the views are bound. The final onMonthChange call loads
     * the month the calendar opens on, using the same path as a month change.
     */
    private void initialization() {
        if (((NavigationActivity) getActivity()).getSupportActionBar() != null) {
            ((NavigationActivity) getActivity()).getSupportActionBar().setElevation(0);

        }
        calendarView.setOnMonthChangeListener(this);
        calendarView.setMonthViewScrollable(false);
        calendarView.setOnCalendarSelectListener(this);
        // The last scrollable setting wins, so month swiping ends up enabled.
        calendarView.setMonthViewScrollable(true);
        onMonthChange(calendarView.getCurYear(),calendarView.getCurMonth());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((NavigationActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        // Runs after the action bar background is set. It needs calendarView, which onCreateView
        // bound earlier in the fragment lifecycle.
        initialization();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_calendar_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Each arrow moves the calendar one month with a smooth scroll. Any month change this causes
     * reaches onMonthChange through the listener set in initialization.
     */
    @OnClick({R.id.iv_left_arrow, R.id.iv_right_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_arrow:
                calendarView.scrollToPre(true);
                break;
            case R.id.iv_right_arrow:
                calendarView.scrollToNext(true);
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean b) {
        // Only a selection with b true is handled. For example, day 5 of month 3 gives the title
        // "5 March" followed by the year, and sends element 4 of mDataList. That lookup assumes
        // the response lists days in order, starting from day 1.
        if (b){
            // An empty list means the displayed month has not loaded, and the connectivity error is shown.
            if (!mDataList.isEmpty()){
                Intent i = new Intent(getActivity(), CalendarDetailActivity.class);
                i.putExtra("calendar_title", String.valueOf(calendar.getDay())+" "+getMonthTextDynamic(calendar.getYear(),calendar.getMonth()));
                // The host activity's mGson turns the day's Data into a string extra, which the
                // detail screen reads back.
                i.putExtra("calendar_detail", ((BaseMyAppActivity) getActivity()).mGson.toJson(mDataList.get(calendar.getDay()-1).getDateNotifications()));
                startActivity(i);
            }
            else
            {
                showError(getString(R.string.internet_not_available));
            }
        }
    }


    @Override
    public void onMonthChange(int i, int i1) {
        // The list is cleared before the connectivity check. Both the offline branch and the wait
        // for a response therefore leave a tap showing the error.
        mDataList = new ArrayList<>();
        if (((BaseMyAppActivity) getActivity()).mNetworkUtils.isConnected()) {
            // Old marks are removed before the request so the previous month's marks never appear
            // on the new month.
            calendarView.clearSchemeDate();
            currentMonth = i1;
            currentYear = i;
            getMonthText(i,i1);
            java.util.Calendar calendar = java.util.Calendar.getInstance();

            calendar.set(java.util.Calendar.YEAR, i);
            // java.util.Calendar counts months from 0, while the CalendarView month i1 counts from
            // 1, hence the subtraction.
            calendar.set(java.util.Calendar.MONTH, i1 - 1);

            // request the whole month as yyyyMMdd range
            int lastDateOfMonth = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            String firstDate = i + String.format("%02d", i1) + "01";
            // Example: for month 9, getActualMaximum gives 30, so the request covers yyyy0901 to
            // yyyy0930. The last day needs no padding because it is always at least 28.
            String lastDate = i + String.format("%02d", i1) + lastDateOfMonth;

            callNotificationCalendarApi(firstDate, lastDate);
        } else {
            showError(getString(R.string.internet_not_available));
        }

    }



    /**
     * Writes the month name and year into tvMonth. DateFormatSymbols.getMonths uses the default
     * locale and holds January at index 0, so month 3 gives March.
     */
    public void getMonthText(int year,int month)
    {
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        tvMonth.setText(months[month-1]+" "+year);
    }

    /**
     * Does the same lookup as getMonthText but returns the text, which becomes the detail screen's
     * title.
     */
    public String getMonthTextDynamic(int year,int month)
    {
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        return (months[month-1]+" "+year);
    }


    /**
     * The registration id comes from the UserDetails stored under key_user_data in preferences and
     * is turned into a string by concatenation. The loader shown here is hidden in onCompleted,
     * and the subscription is kept in mCompositeSubscription.
     */
    private void callNotificationCalendarApi(String fromDate, String endDate) {
        UserDetails user = ((BaseMyAppActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        NotificationRequest notificationRequest = new NotificationRequest();
        notificationRequest.setRegistrationId(user.getRegistrationId() + "");
        notificationRequest.setFromDate(fromDate);
        notificationRequest.setEndDate(endDate);

        showLoader();
        mCompositeSubscription.add(mApiManager.notificationCalendarApi(notificationRequest)
                .subscribe(new Observer<GetNotificationResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    // Failures are passed to the host NavigationActivity's handleApiError.
                    @Override
                    public void onError(Throwable e) {
                        ((NavigationActivity) getActivity()).handleApiError(e);
                    }

                    @Override
                    public void onNext(GetNotificationResponse getNotificationResponse) {

                        // The calendar is updated only when the response code is not the error
                        // code and the response carries data. Otherwise the server message is
                        // shown in lower case.
                        if (getNotificationResponse.getCode() != ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE && getNotificationResponse.getData() != null) {

                            Map<String, Calendar> map = new HashMap<>();
                            boolean enq_flag = false;
                            boolean reg_flag = false;
                            boolean msg_flag = false;
                            boolean todo_flag = false;
                            boolean app_flag = false;
                            boolean act_flag = false;
                            String date;

                            // The list is replaced before the loop, so onCalendarSelect indexes
                            // the full list, including days whose date fails to parse.
                            mDataList = getNotificationResponse.getData();
                            for (int i = 0; i < getNotificationResponse.getData().size(); i++) {
                                // The flags restart for each day, so a day's marks reflect only
                                // its own notification lists.
                                enq_flag = false;
                                reg_flag = false;
                                msg_flag = false;
                                todo_flag = false;
                                app_flag = false;
                                act_flag = false;
                                date = getNotificationResponse.getData().get(i).getDate();
                                // A date that does not parse has no day to mark.
                                if (getMonth(date).isEmpty()) continue;

                                // Each of the six checks takes the first notification of its type
                                // as the label and sets the matching flag.
                                Data data = getNotificationResponse.getData().get(i).getDateNotifications();
                                if (!data.getEnqNotifications().isEmpty()) {
                                    enquiryText = data.getEnqNotifications().get(0).getEnquiryType();
                                    enq_flag = true;
                                }

                                if (!data.getRegNotifications().isEmpty()) {
                                    registrationText = data.getRegNotifications().get(0).getName();
                                    reg_flag = true;
                                }

                                if (!data.getMsgNotifications().isEmpty()) {
                                    messageText = data.getMsgNotifications().get(0).getMessageBody();
                                    msg_flag = true;
                                }

                                if (!data.getToDoNotifications().isEmpty()) {
                                    todoText = data.getToDoNotifications().get(0).getShortDetails();
                                    todo_flag = true;
                                }

                                if (!data.getAppNotifications().isEmpty()) {
                                    appText = data.getAppNotifications().get(0).getServiceTypeName();
                                    app_flag = true;
                                }

                                if (!data.getActivityNotifications().isEmpty()) {
                                    activityText = data.getActivityNotifications().get(0).getActivity();
                                    act_flag = true;
                                }


                                // The key is the string form of a scheme Calendar built from the
                                // same arguments as the value. A later entry with the same date
                                // replaces the earlier one in the map.
                                map.put(getSchemeCalendar(getYear(date),
                                        getMonth(date),
                                        getDate(date),
                                        enq_flag, reg_flag, msg_flag, todo_flag, app_flag, act_flag
                                ).toString(), getSchemeCalendar(getYear(date),
                                        getMonth(date),
                                        getDate(date),
                                        enq_flag, reg_flag, msg_flag, todo_flag, app_flag, act_flag));

                            }

                            // All the month's marks are applied at once, after the loop.
                            calendarView.setSchemeDate(map);
                        } else {
                            showError(getNotificationResponse.getMessage().toLowerCase());
                        }
                    }
                }));

    }

    /**
     * Month and day arrive as two-digit strings from getMonth and getDate and are parsed here, so
     * "09" becomes 9. The default scheme colour is the app-notification colour. Each true flag
     * then adds its own coloured scheme, labelled with the matching shared text field.
     */
    private Calendar getSchemeCalendar(int year, String month, String date,
                                       boolean enq_flag,
                                       boolean reg_flag,
                                       boolean msg_flag,
                                       boolean todo_flag,
                                       boolean app_flag,
                                       boolean act_flag) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(Integer.parseInt(month));
        calendar.setDay(Integer.parseInt(date));
        calendar.setSchemeColor(ContextCompat.getColor(getActivity(), R.color.color_app_notifications));

        // one coloured scheme mark per notification type present on the day
        if (enq_flag) {
            calendar.addScheme(ContextCompat.getColor(getActivity(), R.color.color_enq_notifications), enquiryText);
        }
        if (reg_flag) {
            calendar.addScheme(ContextCompat.getColor(getActivity(), R.color.color_reg_notifications), registrationText);
        }
        if (msg_flag) {
            calendar.addScheme(ContextCompat.getColor(getActivity(), R.color.color_msg_notifications), messageText);
        }
        if (todo_flag) {
            calendar.addScheme(ContextCompat.getColor(getActivity(), R.color.color_todo_notifications), todoText);
        }
        if (app_flag) {
            calendar.addScheme(ContextCompat.getColor(getActivity(), R.color.color_app_notifications), appText);
        }
        if (act_flag) {
            calendar.addScheme(ContextCompat.getColor(getActivity(), R.color.color_activity_notifications), activityText);
        }

        return calendar;
    }


    /**
     * Parses a string in the pattern dd/MM/yyyy HH:mm:ss a and returns its year. A string that
     * fails to parse is logged and gives 0.
     */
    public static int getYear(String date) {
        String curDate = null;
        SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a");
        SimpleDateFormat newSpf = new SimpleDateFormat("yyyy");
        int newDate = 0;
        try {
            curDate = newSpf.format(spf.parse(date)).toLowerCase();
            newDate = Integer.parseInt(curDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Re-formats the parsed month as two digits, so month 9 gives "09". On a ParseException it
     * returns the empty string, which onNext uses to skip the day.
     */
    public static String getMonth(String date) {
        String curDate = "";
        SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a");
        SimpleDateFormat newSpf = new SimpleDateFormat("MM");
        try {
            curDate = String.format("%02d", Integer.parseInt(newSpf.format(spf.parse(date))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return curDate;
    }

    /**
     * Works like getMonth but for the day of the month, giving "05" for day 5 and "" when parsing
     * fails.
     */
    public static String getDate(String date) {
        String curDate = "";
        SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a");
        SimpleDateFormat newSpf = new SimpleDateFormat("dd");
        try {
            curDate = String.format("%02d", Integer.parseInt(newSpf.format(spf.parse(date))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return curDate;
    }
}
