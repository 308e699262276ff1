/*
 * Lists activity notifications in a RecyclerView, one card per item, and opens
 * ActivityDetaillActivity for a tapped card. Binding fills the time views through getDate, which
 * keeps only the clock time from a full date-time string, and fills the title and status views
 * straight from the item. The item list is held by reference and read on every count and bind.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.notification.ActivityNotificationsItem;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.pelrifen.activities.ActivityDetaillActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActivityNotificationAdapter extends RecyclerView.Adapter<ActivityNotificationAdapter.EnquiryNotificationViewHolder> {

    public List<ActivityNotificationsItem> forumList;
    public Context context;

    public ActivityNotificationAdapter(Context context, List<ActivityNotificationsItem> forumList) {
        this.context = context;
        this.forumList = forumList;
    }


    /**
     * Parses a day, month abbreviation, year and 12-hour time, and returns only the hour, minute
     * and AM/PM part. The input is parsed with English names; the output uses the device locale. Returns an empty string when parsing
     * fails.
     */
    public static String getDate(String d) {
        String input = d;
        // New formatters are made on every call, so this static method shares no formatter state
        // between callers.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
        SimpleDateFormat outputformat = new SimpleDateFormat("hh:mm a");
        Date date = null;
        String output = "";
        try {
            // Only ParseException is caught, leaving output empty; on success the time part of the
            // input, for example 07:05 PM, comes back in the same hh:mm a shape.
            date = df.parse(input);
            output = outputformat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }


    @Override
    public int getItemCount() {
        return forumList.size();
    }

    @Override
    public void onBindViewHolder(final EnquiryNotificationViewHolder occurrenceViewHolder, int i) {

        final ActivityNotificationsItem calendarTimeline = forumList.get(i);


        // tvTime shows the formatted start time; tvPatientName and tvDrName below both show the
        // formatted end time.
        occurrenceViewHolder.tvTime.setText(getDate(calendarTimeline.getTimeStart()));

        occurrenceViewHolder.tvPatientName.setText(getDate(calendarTimeline.getTimeEnd()));
        occurrenceViewHolder.tvDrName.setText(getDate(calendarTimeline.getTimeEnd()));
        // Activity name and fees go unformatted into the title and status views.
        occurrenceViewHolder.tvTitle.setText(calendarTimeline.getActivity());
        occurrenceViewHolder.tvStatus.setText(calendarTimeline.getFees());


        // The lambda captures this item, so each bind replaces the previous target; the booking ID
        // is cast to long and sent under "key_article_id".
        occurrenceViewHolder.llParent.setOnClickListener(view -> context.startActivity(new Intent(context, ActivityDetaillActivity.class)
                .putExtra("key_article_id", (long) calendarTimeline.getBookingID())));
    }

    @Override
    public EnquiryNotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the card itself.
        return new EnquiryNotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.row_activity_notification, viewGroup, false));
    }

    public class EnquiryNotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_dr_name)
        public CustomTextView tvDrName;
        @BindView(R.id.tv_patient_name)
        public CustomTextView tvPatientName;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
        @BindView(R.id.tv_status)
        public CustomTextView tvStatus;
        @BindView(R.id.ll_parent)
        public CardView llParent;

        public EnquiryNotificationViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
