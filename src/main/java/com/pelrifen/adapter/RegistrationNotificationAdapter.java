/*
 * Binds each RegNotificationsItem to a row of four text views and adds no click handling. The list
 * reference is held exactly as the caller passed it. Changes to that list show only after the
 * caller notifies the adapter.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.notification.RegNotificationsItem;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

/**
 * Lists the registrations of a calendar day, one row per person: user type, name, email and the
 * time of day they registered. Uses the message notification row.
 */
public class RegistrationNotificationAdapter extends RecyclerView.Adapter<RegistrationNotificationAdapter.RegNotificationViewHolder> {

    /**
     * Used only to inflate rows.
     */
    public Context context;
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    public List<RegNotificationsItem> regList;

    public RegistrationNotificationAdapter(Context context, List<RegNotificationsItem> regList) {
        this.context = context;
        this.regList = regList;
    }

    @Override
    public RegNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegNotificationViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_message_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(RegNotificationViewHolder holder, int position) {
        final RegNotificationsItem result = regList.get(position);
        // The registered date is formatted by MessageNotificationAdapter.getDate, so this row
        // shows whatever that shared helper produces.
        holder.tvTime.setText(MessageNotificationAdapter.getDate(result.getRegisteredDate()));
        // If getName returns null, String.valueOf turns it into the text "null" rather than an
        // empty field.
        holder.tvPatientName.setText(String.valueOf(result.getName()));
        // The views are filled by their place in the row, not by their names: tvDrName carries the
        // email and tvTitle the user type.
        holder.tvDrName.setText(result.getEmail());
        holder.tvTitle.setText(result.getUserType());
    }

    @Override
    public int getItemCount() {
        return regList.size();
    }

    public class RegNotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_dr_name)
        public CustomTextView tvDrName;
        @BindView(R.id.tv_patient_name)
        public CustomTextView tvPatientName;
        @BindView(R.id.tv_time)
        public CustomTextView tvTime;

        public RegNotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
