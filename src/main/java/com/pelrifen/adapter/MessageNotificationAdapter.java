/*
 * Lists message notifications, one row per MsgNotificationsItem, inflated from
 * row_message_notification. Binding puts sender, subject and body into three text views. It passes
 * the received date through getDate, which reformats it to just the clock time. getDate is static
 * and builds its own formatters on every call, so it keeps no state between rows.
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

import com.library.api.response.base.notification.MsgNotificationsItem;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MessageNotificationAdapter extends RecyclerView.Adapter<MessageNotificationAdapter.EnquiryNotificationViewHolder> {

    public Context context;
    public List<MsgNotificationsItem> forumList;

    public MessageNotificationAdapter(Context context, List<MsgNotificationsItem> forumList) {
        this.context = context;
        this.forumList = forumList;
    }

    @Override
    public EnquiryNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EnquiryNotificationViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_message_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(EnquiryNotificationViewHolder holder, int position) {
        final MsgNotificationsItem result = forumList.get(position);
        // A received date that does not match getDate's input pattern leaves this view blank
        // instead of failing the bind.
        holder.tvTime.setText(getDate(result.getReceivedDate()));
        // String.valueOf turns the sender into text whatever its type.
        holder.tvPatientName.setText(String.valueOf(result.getMessageFrom()));
        // The subject goes to tvDrName and the body to tvTitle.
        holder.tvDrName.setText(result.getMessageSubject());
        holder.tvTitle.setText(result.getMessageBody());
    }

    @Override
    public int getItemCount() {
        return forumList.size();
    }

    /**
     * Keeps only the hour, minute and AM/PM marker, so input ending in "02:30 PM" gives "02:30
     * PM". The input is parsed with English month names and markers; the output uses the default
     * locale. A null argument throws NullPointerException, which is not caught here.
     */
    public static String getDate(String message) {
        // Input must give day, abbreviated English month name, year, 12-hour time and the AM/PM
        // marker, separated by spaces.
        SimpleDateFormat inFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
        SimpleDateFormat outFormat = new SimpleDateFormat("hh:mm a");

        try {
            // Parsing yields a Date. Formatting it keeps only hours, minutes and the marker, so
            // the day, month and year are dropped.
            return outFormat.format(inFormat.parse(message));
        } catch (ParseException e) {
            e.printStackTrace();
            // A ParseException is logged and mapped to an empty string, so a malformed date never
            // stops the list from showing.
            return "";
        }
    }

    public class EnquiryNotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        public CardView llParent;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_dr_name)
        public CustomTextView tvDrName;
        @BindView(R.id.tv_patient_name)
        public CustomTextView tvPatientName;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;

        public EnquiryNotificationViewHolder(View itemView) {
            super(itemView);
            // Sets llParent and the four text views before this holder is used.
            ButterKnife.bind(this, itemView);
        }
    }
}
