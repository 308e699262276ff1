package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.notification.ToDoNotificationsItem;
import com.library.ui.listener.ItemClickListener;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TodoNotificationAdapter extends RecyclerView.Adapter<TodoNotificationAdapter.EnquiryNotificationViewHolder> {

    public Context context;
    public List<ToDoNotificationsItem> forumList;
    /**
     * Called with no null check on every card tap, so it must not be null.
     */
    public com.library.ui.listener.ItemClickListener<Object> mItemItemClickListener;

    public TodoNotificationAdapter(Context context, List<ToDoNotificationsItem> forumList, ItemClickListener<Object> clickListener) {
        this.context = context;
        this.forumList = forumList;
        this.mItemItemClickListener = clickListener;
    }

    @Override
    public EnquiryNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EnquiryNotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.row_todo_notification, parent, false));
    }


    /**
     * Keeps only the time of a "dd MMM yyyy hh:mm a" timestamp; a value ending in "02:30 PM"
     * becomes "02:30 PM". Input that does not parse returns the empty string. The input is parsed
     * with English month and AM/PM text; the output uses the default locale.
     */
    public static String getDate(String oldDateString) {

        String newDateString = "";
        // Building the formatters on each call means no SimpleDateFormat instance is shared; that
        // class is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        try {
            // A null input makes parse throw NullPointerException, which this catch does not
            // handle.
            Date d=sdf.parse(oldDateString);

            newDateString = timeFormat.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDateString;
    }

    @Override
    public void onBindViewHolder(EnquiryNotificationViewHolder holder, final int position) {
        final ToDoNotificationsItem toDoNotificationsItem = forumList.get(position);
        holder.tvTime.setText(getDate(toDoNotificationsItem.getActionTime()));
        // String.valueOf turns a null patient name into the text "null" rather than an empty
        // field.
        holder.tvPatientName.setText(String.valueOf(toDoNotificationsItem.getPatientName()));
        holder.tvDrName.setText(toDoNotificationsItem.getActionType());

        holder.tvTitle.setText(toDoNotificationsItem.getShortDetails());
        holder.tvStatus.setText(toDoNotificationsItem.getStatusCode());

        // The listener captures the position and item at bind time, and each rebind of a recycled
        // card replaces the previous listener.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemItemClickListener.onItemClicked(position, toDoNotificationsItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return forumList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor, so they are set before any
     * bind.
     */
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

        public EnquiryNotificationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
