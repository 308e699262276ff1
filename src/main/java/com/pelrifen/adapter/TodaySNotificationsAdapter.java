/*
 * Shows TodayNotification items as card rows with title, description and type date, and passes the
 * tapped item to OnTodaySNotificationClickListener. Both the list and the listener are final and
 * set by the constructor, and the list is read directly for the count and each bind. ViewHolder is
 * static, so it holds no reference to the adapter, and it binds its views through ButterKnife when
 * created. Rows are inflated with the parent's context because the adapter stores none.
 */
package com.pelrifen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.todaysnotifications.TodayNotification;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class TodaySNotificationsAdapter extends RecyclerView.Adapter<TodaySNotificationsAdapter.ViewHolder> {

    public final List<TodayNotification> todayNotifications;
    public final OnTodaySNotificationClickListener onTodaySNotificationClickListener;

    public TodaySNotificationsAdapter(List<TodayNotification> todayNotifications, OnTodaySNotificationClickListener onTodaySNotificationClickListener) {
        this.todayNotifications = todayNotifications;
        this.onTodaySNotificationClickListener = onTodaySNotificationClickListener;
    }

    @Override
    public int getItemCount() {
        return todayNotifications.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TodayNotification appointment = todayNotifications.get(position);
        holder.tvTitle.setText(appointment.getTitle());
        holder.tvDescription.setText(appointment.getDesc());
        // The time view shows the item's type date.
        holder.tvTime.setText(appointment.getTypeDate());
        // The lambda captures this row's notification; with a null listener a card tap does
        // nothing.
        holder.cvTodaySNotifications.setOnClickListener(v -> {
            if (onTodaySNotificationClickListener != null) {
                onTodaySNotificationClickListener.onTodaySNotificationClick(appointment);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_todays_notifications, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;

        @BindView(R.id.tv_time)
        public CustomTextView tvTime;
        @BindView(R.id.tv_description)
        public CustomTextView tvDescription;

        @BindView(R.id.cv_today_s_notifications)
        public CardView cvTodaySNotifications;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTodaySNotificationClickListener {
        public void onTodaySNotificationClick(TodayNotification todayNotification);
    }

}
