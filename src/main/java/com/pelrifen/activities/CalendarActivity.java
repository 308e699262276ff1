/*
 * Shows a month calendar marking the days on which a chosen resource or professional is available
 * for a service, and opens the time-slot screen for a tapped day. onCreate binds the views, then
 * init reads the intent extras that select one of two launch modes, and initCalendar builds a
 * year-wide availability request. callApiAvailableDate fetches that year's dates; onNext copies
 * them into eventCalendarLists, and initializeEvents turns them into eventMap, which the
 * calendar's event provider reads through getEvents while drawing. The month listener refetches
 * only when the year changes. A date click forwards the day and the mode's extras to
 * TimeAvailibilityActivity, and its OK result closes this screen too.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.servicedetaillist.ResourceAvailabilityRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.servicedetaillist.ResourceAvailability;
import com.library.api.response.base.servicedetaillist.ResourceAvailablitiyResponse;
import com.library.api.response.base.servicedetaillist.UserList;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.adapter.ExpandableListAdapter;
import com.pelrifen.model.CustomEvent;
import com.pelrifen.model.MultipleCalendarEvent;
import com.p_v.flexiblecalendar.FlexibleCalendarView;
import com.p_v.flexiblecalendar.entity.Event;
import com.p_v.flexiblecalendar.view.BaseCellView;
import com.p_v.flexiblecalendar.view.SquareCellView;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class CalendarActivity extends BaseMyAppActivity {

    /**
     * Request code for the time-slot screen; onActivityResult only reacts to results that carry
     * it.
     */
    public static final int REQUEST_BOOK_APPOINTMENT = 5;
    @BindView(R.id.tvMonthName)
    public CustomTextView tvMonthName;
    @BindView(R.id.ivLeftArrow)
    public MaterialRippleLayout ivLeftArrow;
    @BindView(R.id.ivRightArrow)
    public MaterialRippleLayout ivRightArrow;
    @BindView(R.id.lnHeader)
    public LinearLayout lnHeader;
    @BindView(R.id.calendar_view)
    public FlexibleCalendarView calendarView;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Set from the calendar's selected date during setup. selectedYear then tracks the year of the
     * last availability request, so moving between months of that year skips refetching.
     */
    public int selectedYear, selectedMonth;
    public UserList userList;

    /**
     * Keys are "d/M/yyyy" strings with no leading zeros, such as "5/3/2024", and each value holds
     * one marker event. The whole map is replaced after each successful fetch.
     */
    public Map<String, List<CustomEvent>> eventMap = new HashMap<>(); //HashMap for event list
    /**
     * Raw date strings from the last successful availability response, cleared and refilled each
     * time.
     */
    public List<String> eventCalendarLists = new ArrayList<>();
    public List<String> eventCalendarLists1 = new ArrayList<>();
    /**
     * Static, so every instance of this activity shares it. It supplies the toolbar title and the
     * service id of each request, and it is passed on to the time-slot screen.
     */
    public static ExpandableListAdapter.Item services;
    public UserDetails userDetails;
    public ResourceAvailabilityRequest resourceAvailabilityRequest;
    public Long serviceId;
    public Long pastBookingResourceId;
    public String pastBookingResourceName,pastBookingLogo,pastBookingAddress;
    public boolean isFromServiceList = false;
    public ArrayList<MultipleCalendarEvent> multipleCalendarEvents= new ArrayList<>();
    /**
     * The latest availability call. It is unsubscribed before a new one starts, so a slower reply
     * for an earlier year cannot overwrite the current dates.
     */
    private Subscription availabilitySubscription;
    /**
     * Allows one automatic resend after a ProtocolException; it is reset on success and whenever a
     * new year is requested.
     */
    private boolean protocolRetried = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Must run after setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    /*
     *
     * Initialize Toolbar
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);

    }

    /**
     * There are two launch modes. When is_from_service_list is true, the resource's id, name,
     * address and logo arrive as separate extras; otherwise a UserList arrives as
     * professional_data. Both modes read service_detail, whose text becomes the title.
     */
    private void init() {
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        Intent intent = getIntent();
        if (intent != null) {
            services = intent.getParcelableExtra("service_detail");
            if (intent.getBooleanExtra("is_from_service_list", false)) {
                isFromServiceList = true;
                serviceId = intent.getLongExtra("service_id", 0);
                toolbarTvTitle.setText(pastBookingResourceName);
                pastBookingResourceId = intent.getLongExtra("resource_id", 0);
                pastBookingResourceName = intent.getStringExtra("resource_name");
                pastBookingAddress = intent.getStringExtra("resource_address");
                pastBookingLogo = intent.getStringExtra("resource_logo");
            } else {
                isFromServiceList = false;
                userList = intent.getParcelableExtra("professional_data");
            }
            toolbarTvTitle.setText(services.text);

        }
        initCalendar();
    }

    private void initCalendar() {
        calendarView.setMonthViewHorizontalSpacing(25);
        calendarView.setMonthViewVerticalSpacing(35);

        // Sets the date to day 1 of the selected month only so the month's long English name can
        // be read for the header.
        Calendar c = Calendar.getInstance();
        c.set(calendarView.getSelectedDateItem().getYear(), calendarView.getSelectedDateItem().getMonth(), 1);
        selectedYear = calendarView.getSelectedDateItem().getYear();
        selectedMonth = calendarView.getSelectedDateItem().getMonth();
        calendarView.setSelectedMonth(selectedMonth);
        // The header shows the upper-case month name, for example "MARCH", then a line break and
        // the year in grey.
        tvMonthName.setText(Html.fromHtml(c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH).toUpperCase()
                + "<br> <font color=\"#a3a1a3\">" + calendarView.getSelectedDateItem().getYear() + "</font>"));
        resourceAvailabilityRequest = new ResourceAvailabilityRequest();
        resourceAvailabilityRequest.setRegistrationId(userDetails.getRegistrationId());
        // In service-list mode the resource comes from the extras, otherwise from the
        // professional's id. userList is only filled in the other mode, so this choice has to
        // follow the flag.
        resourceAvailabilityRequest.setResourceId(isFromServiceList ? pastBookingResourceId : userList.getId());
        resourceAvailabilityRequest.setServiceId(services.catId);
        // Availability is requested for a whole year at once, not per month.
        resourceAvailabilityRequest.setYear(calendarView.getSelectedDateItem().getYear());
        // The request starts before the listeners below are attached; its reply arrives later and
        // redraws the calendar through initializeEvents.
        callApiAvailableDate(resourceAvailabilityRequest);
        calendarView.setOnMonthChangeListener(new MyOnMonthChangeListener());
        calendarView.setOnDateClickListener(new MyOnDateClickListener());
        // Gives the calendar a provider for its first draw; initializeEvents installs an
        // equivalent one after each fetch.
        calendarView.setEventDataProvider(new MyEventDataProvider());
        calendarView.setCalendarView(new MyCustomCalendarView());
    }


    private void callApiAvailableDate(final ResourceAvailabilityRequest resourceAvailabilityRequest) {
        if (availabilitySubscription != null) {
            availabilitySubscription.unsubscribe();
        }
        // onError and onNext each hide the loader again.
        showLoader();
        Subscription subscribe = mApiManager.availabilityDates(resourceAvailabilityRequest)
                .subscribe(new Observer<ResourceAvailablitiyResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        hideLoader();
                        // For HTTP errors, the body is parsed with Gson into ErrorResponse and its
                        // message is shown. The generic failure text is used when the body is
                        // missing, cannot be read or does not parse.
                        if (error instanceof HttpException) {

                            ResponseBody errorBody = ((HttpException) error).response().errorBody();

                            if (errorBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                ErrorResponse errorResponse = mGson.fromJson(errorBody.string(), ErrorResponse.class);

                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (error instanceof ProtocolException && !protocolRetried) {
                            // Sends the identical request again once, which shows the loader
                            // again.
                            protocolRetried = true;
                            callApiAvailableDate(resourceAvailabilityRequest);
                        } else {
                            // Any other error, including a second ProtocolException in a row, goes
                            // to the shared error handler.
                            handleApiError(error);
                        }
                    }

                    @Override
                    public void onNext(ResourceAvailablitiyResponse resourceAvailablitiyResponse) {
                        hideLoader();
                        protocolRetried = false;
                        Timber.e("response" + resourceAvailablitiyResponse.toString());
                        // A response carrying ERROR_FROM_RESPONSE only shows its message, and the
                        // previous dates and markers stay as they were.
                        if (resourceAvailablitiyResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(resourceAvailablitiyResponse.getMessage());
                        } else {
                            eventCalendarLists.clear();
                            eventCalendarLists1.clear();

                            // getData is cast to ResourceAvailability; its availDates are the date
                            // strings that initializeEvents splits on "/".
                            eventCalendarLists.addAll(((ResourceAvailability) resourceAvailablitiyResponse.getData()).getAvailDates());
                            eventCalendarLists1.addAll(((ResourceAvailability) resourceAvailablitiyResponse.getData()).getAvailDates());

                            Timber.e("calendar api list size", eventCalendarLists.size() + " --");

                            try {
                                // Failures while building the events are only logged, so the
                                // calendar keeps its previous markers.
                                initializeEvents();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        mCompositeSubscription.add(subscribe);
        availabilitySubscription = subscribe;
    }


    // Builds the event map keyed by "d/M/yyyy" with leading zeros stripped from day and month
    private void initializeEvents() {
        try {
            // A new map is assigned rather than cleared. The providers read eventMap each time the
            // calendar draws, so they pick up the new year's dates once refresh runs.
            eventMap = new HashMap<>();
            if (eventCalendarLists != null && !eventCalendarLists.isEmpty()) {


                if (eventCalendarLists != null && !eventCalendarLists.isEmpty()) {
                    for (int i = 0; i < eventCalendarLists.size(); i++) {
                        List<CustomEvent> customEvents = new ArrayList<CustomEvent>();
                        String dateStr = eventCalendarLists.get(i);
                        try {
                            // For example, "05/03/2024" splits into "05", "03" and "2024" and is
                            // rejoined as "5/3/2024". A string with fewer than three parts throws
                            // while its parts are read; the exception is caught, and the key keeps
                            // only the first leading zero removed.
                            String arr[] = eventCalendarLists.get(i).split("/");
                            if (dateStr.startsWith("0")) {
                                dateStr = dateStr.substring(1, dateStr.length());
                            }
                            if (arr[0].startsWith("0")) {
                                arr[0] = arr[0].substring(1, arr[0].length());
                            }

                            if (arr[1].startsWith("0")) {
                                arr[1] = arr[1].substring(1, arr[1].length());
                            }
                            dateStr = arr[0]+"/"+arr[1]+"/"+arr[2];
                        } catch (Exception e) {

                        }
                        // Every available date gets the same single marker. onDateClickSelection
                        // treats a day as bookable when its event list comes back non-null.
                        customEvents.add(new CustomEvent(android.R.color.holo_green_dark, "0"));

                        eventMap.put(dateStr, customEvents);
                    }
                }
            }

            if (calendarView != null) {
                calendarView.setEventDataProvider(new FlexibleCalendarView.EventDataProvider() {
                    @Override
                    public List<? extends Event> getEventsForTheDay(int year, int month, int day) {
                        // The calendar passes a zero-based month, so 1 is added to match the keys:
                        // year 2024, month 2, day 5 looks up "5/3/2024".
                        int calendarMonth = month;
                        int requiredMonth = calendarMonth + 1;
                        return getEvents(year, requiredMonth, day);
                    }
                });
            }
            if (calendarView != null)
                calendarView.refresh();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same "d/M/yyyy" form as initializeEvents, with a one-based month. It returns null
     * for any date not in the latest response.
     */
    public List<CustomEvent> getEvents(int year, int month, int day) {

        String dateStr = day + "/" + month + "/" + year;

        return eventMap.get(dateStr);
    }

    private void onDateClickSelection(int year, int month, int day) {


        int calendarMonth = month;
        int requiredMonth = calendarMonth + 1;

        // Asks the calendar's event provider, passing the zero-based month, so the answer comes
        // from eventMap through getEvents.
        List<? extends Event> events = calendarView.getEventsForTheDay(year, month, day);

        if (events != null) {
            // formatedate is built from the one-based "d/M/yyyy" string, for example "5/3/2024".
            String formatedate = Utils.changeDateFormatToDayDDMMYYYY(day + "/"
                    + requiredMonth + "/" + year);

            boolean monthFlag = false, dayFlag = false;
            // Months and days below 10 get a leading zero so clickeddate reads yyyyMMdd. For
            // example, year 2024, month index 2 and day 5 give "20240305".
            if (requiredMonth > 9) {
                monthFlag = true;
            }
            if (day > 9 && day < 100 || (day < -9 && day > -100)) {
                dayFlag = true;
            }
            String date = String.valueOf(requiredMonth);
            String date1 = String.valueOf(day);
            if (!dayFlag) {
                date1 = "0" + date1;
            }
            if (!monthFlag) {
                date = "0" + date;
            }

            String clickeddate = year + date + date1;
            Intent intent = new Intent(CalendarActivity.this, TimeAvailibilityActivity.class);
            // The extras repeat this screen's launch mode, so the next screen can take the same
            // branch that init takes here.
            if (isFromServiceList) {
                intent.putExtra("resource_id", pastBookingResourceId);
                intent.putExtra("resource_name", pastBookingResourceName);
                intent.putExtra("resource_address", pastBookingAddress);
                intent.putExtra("resource_logo", pastBookingLogo);
                intent.putExtra("is_from_service_list", true);

            } else {
                intent.putExtra("professional_data", userList);
                intent.putExtra("is_from_service_list", false);
            }
            intent.putExtra("service_detail", services);
            intent.putExtra("clicked_date", clickeddate);
            intent.putExtra("formated_date", formatedate);
            // The booking result comes back to onActivityResult under REQUEST_BOOK_APPOINTMENT.
            startActivityForResult(intent, REQUEST_BOOK_APPOINTMENT);
            overridePendingTransition(R.anim.enter, R.anim.exit);

        }
    }

    @OnClick(R.id.ivLeftArrow)
    public void previousMonth() {
        // Only moves the calendar; the header text is updated in MyOnMonthChangeListener.
        calendarView.moveToPreviousMonth();
    }

    @OnClick(R.id.ivRightArrow)
    public void nextMonth() {
        calendarView.moveToNextMonth();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful booking on the next screen also closes this one and passes RESULT_OK back
        // to its caller. Any other result keeps the calendar open.
        if (requestCode == REQUEST_BOOK_APPOINTMENT) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        // The toolbar back arrow and the system back button both finish with the same reverse
        // slide animation.
        if (view.getId() == R.id.toolbar_ivNavigation) {
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Passes the calendar's zero-based month through unchanged; onDateClickSelection adds 1
     * itself.
     */
    public class MyOnDateClickListener implements FlexibleCalendarView.OnDateClickListener {
        private MyOnDateClickListener() {
        }

        @Override
        public void onDateClick(int year, int month, int day) {


            onDateClickSelection(year, month, day);

        }
    }

    /**
     * Rewrites the header for every month shown, but rebuilds the request and refetches only when
     * the year changes, for example from December 2024 to January 2025.
     */
    public class MyOnMonthChangeListener implements FlexibleCalendarView.OnMonthChangeListener {
        private MyOnMonthChangeListener() {
        }

        @Override
        public void onMonthChange(int year, int month, int i2) {
            Calendar c = Calendar.getInstance();
            c.set(year, month, 1);
            tvMonthName.setText(Html.fromHtml(c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH).toUpperCase()
                    + "<br> <font color=\"#a3a1a3\">" + year));
            // Availability is fetched per year, so reload only when the year changes
            if (selectedYear != year) {
                selectedYear = year;
                // A new year gets its own single ProtocolException retry.
                protocolRetried = false;
                resourceAvailabilityRequest = new ResourceAvailabilityRequest();
                resourceAvailabilityRequest.setRegistrationId(userDetails.getRegistrationId());
                resourceAvailabilityRequest.setResourceId(isFromServiceList ? pastBookingResourceId : userList.getId());
                resourceAvailabilityRequest.setServiceId(services.catId);
                resourceAvailabilityRequest.setYear(selectedYear);
                callApiAvailableDate(resourceAvailabilityRequest);
            }
            calendarView.setDisableAutoDateSelection(true);


        }
    }

    /**
     * Performs the same lookup as the provider installed in initializeEvents. It is set during
     * initCalendar so the calendar has a provider before the first response arrives.
     */
    public class MyEventDataProvider implements FlexibleCalendarView.EventDataProvider {
        private MyEventDataProvider() {
        }

        @Override
        public List<CustomEvent> getEventsForTheDay(int year, int month, int day) {
            // year is as usual, month belongs to [0, 11] as in Calendar, day_of_month is as usual
            int calendarMonth = month;
            int requiredMonth = calendarMonth + 1;
            return getEvents(year, requiredMonth, day);
        }


    }


    public class MyCustomCalendarView implements FlexibleCalendarView.CalendarView {
        private MyCustomCalendarView() {
        }

        @Override
        public BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType) {
            // Reuses convertView when the calendar hands back a recycled cell and inflates a new
            // one only when none is given. Colour and text size are reapplied in both cases.
            BaseCellView cellView = (BaseCellView) convertView;
            if (cellView == null) {
                LayoutInflater inflater = LayoutInflater.from(CalendarActivity.this);
                cellView = (BaseCellView) inflater.inflate(R.layout.calendar2_date_cell_view, null);
            }
            // Cell type 0 is drawn in red, all others in black
            int cellColor = ContextCompat.getColor(CalendarActivity.this,
                    cellType == 0 ? android.R.color.holo_red_dark : R.color.colorBlack);
            cellView.setTextColor(cellColor);
            cellView.setTextSize(15);
            return cellView;
        }

        @Override
        public BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent) {
            BaseCellView cellView = (BaseCellView) convertView;
            if (cellView == null) {
                //Return a custom view of Week Day cell
                LayoutInflater inflater = LayoutInflater.from(CalendarActivity.this);
                // Weekday cells are inflated from their own layout and returned without further
                // styling.
                cellView = (SquareCellView) inflater.inflate(R.layout.calendar1_week_cell_view, null);
            }
            return cellView;
        }

        @Override
        public String getDayOfWeekDisplayValue(int dayOfWeek, String shortWeekDayText) {
            //Return a custom day of week text
            return String.valueOf(shortWeekDayText.toUpperCase());
        }

    }

    // Removes duplicate dates from the list and records each distinct date as an event
    public void countUpcomingEvents(List<String> mylist) {
        // Edits the passed list in place and appends to multipleCalendarEvents without clearing
        // it, so repeated calls add more entries. For example, ["a","b","a","a"]: at i = 0 both
        // later "a" entries are removed, with size and j stepped back so the shifted element is
        // checked too. The list ends as ["a","b"], with one event for each.
        int size = mylist.size();
        for (int i = 0; i < size; i++) {
            for (int j = i + 1; j < size; j++) {
                if (mylist.get(j).equals(mylist.get(i)))
                {
                    mylist.remove(j);
                    size--;
                    j--;
                }
            }
            MultipleCalendarEvent multipleCalendarEvent= new MultipleCalendarEvent();
            multipleCalendarEvent.setDate(mylist.get(i));
            multipleCalendarEvents.add(multipleCalendarEvent);
        }
    }

}
