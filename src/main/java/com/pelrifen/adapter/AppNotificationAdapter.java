/*
 * Lists app notifications in a RecyclerView, one card per item showing service type, professional,
 * patient, status and the clock time of its calendar date. Taps are forwarded to the
 * ItemClickListener with the row's position and item, leaving any navigation to the caller.
 * getDate keeps only the hours, minutes and AM/PM marker of a full date-time string and returns an
 * empty string when parsing fails.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.notification.AppNotificationsItem;
import com.library.ui.listener.ItemClickListener;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppNotificationAdapter extends RecyclerView.Adapter<AppNotificationAdapter.EnquiryNotificationViewHolder> {

    public List<AppNotificationsItem> forumList;
    /**
     * The row click handler calls this directly, so it must be non-null whenever rows can be
     * tapped.
     */
    public ItemClickListener<Object> mItemItemClickListener;
    public Context context;

    public AppNotificationAdapter(Context context, List<AppNotificationsItem> forumList, ItemClickListener<Object> mItemItemClickListener) {
        this.context = context;
        this.forumList = forumList;
        this.mItemItemClickListener = mItemItemClickListener;
    }

    /**
     * Parses with English month names so abbreviations match whatever the device language is; the
     * output formatter uses the device's default locale.
     */
    public static String getDate(String d) {
        String input = d;
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
        SimpleDateFormat outputformat = new SimpleDateFormat("hh:mm a");
        Date date = null;
        String output = "";
        try {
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
    public void onBindViewHolder(final EnquiryNotificationViewHolder occurrenceViewHolder, final int i) {

        final AppNotificationsItem calendarTimeline = forumList.get(i);

        // getCalDate must match "dd MMM yyyy hh:mm a"; any other text leaves the time view blank.
        occurrenceViewHolder.tvTime.setText(getDate(calendarTimeline.getCalDate()));

        // String.valueOf turns whatever getPatientName returns into text before display.
        occurrenceViewHolder.tvPatientName.setText(String.valueOf(calendarTimeline.getPatientName()));
        occurrenceViewHolder.tvDrName.setText(calendarTimeline.getProfessionalName());
        occurrenceViewHolder.tvTitle.setText(calendarTimeline.getServiceTypeName());
        occurrenceViewHolder.tvStatus.setText(calendarTimeline.getStatus());


        occurrenceViewHolder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position at bind time; if items are inserted or removed without a
                // rebind, the listener receives that earlier position along with this item.
                mItemItemClickListener.onItemClicked(i, calendarTimeline);
            }
        });

    }

    @Override
    public EnquiryNotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        return new EnquiryNotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.row_app_notification, viewGroup, false));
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
