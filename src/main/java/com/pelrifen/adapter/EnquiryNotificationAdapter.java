package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.notification.EnqNotificationsItem;
import com.library.ui.listener.ItemClickListener;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Recycler view adapter for showing enquiry notification list
 */
public class EnquiryNotificationAdapter extends RecyclerView.Adapter<EnquiryNotificationAdapter.EnquiryNotificationViewHolder> {

    public Context context;
    public List<EnqNotificationsItem> forumList;
    public ItemClickListener<Object> mItemItemClickListener;

    /**
     * Adapter constructor
     *
     * @param context                context
     * @param forumList              enquiry notification list
     * @param mItemItemClickListener item click listener
     */
    public EnquiryNotificationAdapter(Context context, List<EnqNotificationsItem> forumList, ItemClickListener<Object> mItemItemClickListener) {
        this.context = context;
        // Keeps the caller's list, not a copy, so any change to it must be followed by a notify
        // call.
        this.forumList = forumList;
        this.mItemItemClickListener = mItemItemClickListener;
    }

    @NonNull
    @Override
    public EnquiryNotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EnquiryNotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.row_enquiry_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EnquiryNotificationViewHolder viewHolder, int position) {
        final EnqNotificationsItem enqNotificationsItem = forumList.get(position);
        // getDate yields an empty time when the date does not match its expected pattern.
        viewHolder.tvTime.setText(getDate(enqNotificationsItem.getEnquiryDate()));
        // String.valueOf shows a null name as the text "null".
        viewHolder.tvPatientName.setText(String.valueOf(enqNotificationsItem.getEnquirersName()));
        viewHolder.tvDrName.setText(enqNotificationsItem.getContactNumber());
        viewHolder.tvTitle.setText(enqNotificationsItem.getEnquiryType());
        viewHolder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this holder was bound at, together with its item.
                mItemItemClickListener.onItemClicked(position, enqNotificationsItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return forumList.size();
    }

    /**
     * Extracts the time part from a full date-time string
     *
     * @param dateString date-time string
     * @return time string, or empty if it can't be parsed
     */
    public static String getDate(String dateString) {
        // Input must match this pattern, and the output keeps only hour, minute and AM/PM; for
        // example, a value ending in 09:15 AM gives 09:15 AM. The input is parsed with English
        // month and AM/PM text; the output uses the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
        SimpleDateFormat newsdf = new SimpleDateFormat("hh:mm a");
        String offerDate = "";
        try {
            offerDate = newsdf.format(sdf.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return offerDate;
    }

    /**
     * Enquiry notification item view holder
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
        @BindView(R.id.ll_parent)
        public CardView llParent;

        public EnquiryNotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
