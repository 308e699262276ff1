/*
 * Lists measure notification schedules in a RecyclerView, one row per MeasureNotification, with no
 * click handling. Each row shows the name, frequency, time and from and to dates. It then shows at
 * most one extra section chosen by frequency: the monthly day with an ordinal suffix, the annual
 * date, or the weekday labels for weekly and fortnightly. onBindViewHolder hides the three
 * optional sections before revealing one. getDayOfMonthSuffix supplies the ordinal, and
 * changeStyle marks each weekday as set or not.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.util.Preconditions;
import com.library.api.response.base.measures.MeasureNotification;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class MeasureNotificationAdapter extends RecyclerView.Adapter<MeasureNotificationAdapter.MeasureNotificationViewHolder> {

    public Context context;
    public List<MeasureNotification> list;

    public MeasureNotificationAdapter(Context context, List<MeasureNotification> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MeasureNotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new MeasureNotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.row_measure_notification_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MeasureNotificationViewHolder holder, int i) {

        MeasureNotification notification = list.get(i);

        // Holders are recycled, so all three sections are hidden first. Otherwise a row that
        // showed the monthly section would keep it when rebound to an annual item. A frequency
        // matching no branch leaves all three hidden.
        holder.llMonthly.setVisibility(View.GONE);
        holder.llAnnual.setVisibility(View.GONE);
        holder.llDays.setVisibility(View.GONE);

        holder.tvMeasureName.setText(notification.getMeasureName());
        // getFrequency must be non-null, since each branch below calls equalsIgnoreCase on it.
        holder.tvFrequency.setText(notification.getFrequency());
        holder.tvTime.setText(notification.getTimes());
        holder.tvFromDate.setText(notification.getFromDate());
        holder.tvToDate.setText(notification.getToDate());

        // Show only the section matching the notification frequency
        if (notification.getFrequency().equalsIgnoreCase(context.getResources().getString(R.string.text_frequency_monthly))) {
            // Matching ignores case but compares against string resources, so the frequency must
            // equal the resource text for the current locale.
            holder.llMonthly.setVisibility(View.VISIBLE);
            // For a value of 22, the suffix is "nd", and the text is the value, "nd", a space,
            // then the text_day_of_month string. A value outside 1 to 31 makes getDayOfMonthSuffix
            // throw and fails the bind.
            holder.tvMonthlyDay.setText(notification.getFreqMonthlydate() + getDayOfMonthSuffix((int) notification.getFreqMonthlydate()) + " " + context.getResources().getString(R.string.text_day_of_month));
        } else if (notification.getFrequency().equalsIgnoreCase(context.getResources().getString(R.string.text_frequency_annually))) {
            holder.llAnnual.setVisibility(View.VISIBLE);
            holder.tvAnnualDate.setText(notification.getFreqAnnualdate());
        } else if (notification.getFrequency().equalsIgnoreCase(context.getResources().getString(R.string.text_frequency_weekly)) ||
                notification.getFrequency().equalsIgnoreCase(context.getResources().getString(R.string.text_frequency_fortnightly))) {
            // Weekly and fortnightly share this section. Each day getter must be non-null, because
            // changeStyle calls equalsIgnoreCase on it.
            holder.llDays.setVisibility(View.VISIBLE);
            changeStyle(holder.tvSunday, notification.getSun());
            changeStyle(holder.tvMonday, notification.getMon());
            changeStyle(holder.tvTuesday, notification.getTue());
            changeStyle(holder.tvWednesday, notification.getWed());
            changeStyle(holder.tvThursday, notification.getThu());
            changeStyle(holder.tvFriday, notification.getFri());
            changeStyle(holder.tvSaturday, notification.getSat());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MeasureNotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_measure_name)
        public CustomTextView tvMeasureName;

        @BindView(R.id.tv_frequency)
        public CustomTextView tvFrequency;

        @BindView(R.id.tv_from_date)
        public CustomTextView tvFromDate;

        @BindView(R.id.ll_from_date)
        public LinearLayout llFromDate;

        @BindView(R.id.tv_to_date)
        public CustomTextView tvToDate;

        @BindView(R.id.ll_to_date)
        public LinearLayout llToDate;

        @BindView(R.id.tv_monthly_day)
        public CustomTextView tvMonthlyDay;

        @BindView(R.id.ll_monthly)
        public LinearLayout llMonthly;

        @BindView(R.id.tv_annual_date)
        public CustomTextView tvAnnualDate;

        @BindView(R.id.ll_annual)
        public LinearLayout llAnnual;

        @BindView(R.id.tv_sunday)
        public CustomTextView tvSunday;

        @BindView(R.id.tv_monday)
        public CustomTextView tvMonday;

        @BindView(R.id.tv_tuesday)
        public CustomTextView tvTuesday;

        @BindView(R.id.tv_wednesday)
        public CustomTextView tvWednesday;

        @BindView(R.id.tv_thursday)
        public CustomTextView tvThursday;

        @BindView(R.id.tv_friday)
        public CustomTextView tvFriday;

        @BindView(R.id.tv_saturday)
        public CustomTextView tvSaturday;

        @BindView(R.id.ll_days)
        public LinearLayout llDays;

        @BindView(R.id.tv_time)
        public CustomTextView tvTime;

        @BindView(R.id.ll_time)
        public LinearLayout llTime;

        public MeasureNotificationViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns an English ordinal suffix for a day of month. Preconditions.checkArgument throws
     * IllegalArgumentException for n outside 1 to 31, for example 0 or 32.
     */
    public String getDayOfMonthSuffix(final int n) {
        Preconditions.checkArgument(n >= 1 && n <= 31, "illegal day of month: " + n);
        // 11, 12 and 13 take "th" even though their last digits are 1, 2 and 3.
        if (n >= 11 && n <= 13) {
            return "th";
        }
        // Other days go by last digit: 1, 21 and 31 give "st", 2 and 22 give "nd", 3 and 23 give
        // "rd", and the rest give "th".
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * A flag equal to the text_true string, ignoring case, gets the blue shape and accent colour.
     * Any other value gets the grey shape and date colour. Both branches set the background and
     * text colour, so a recycled label never keeps the previous row's style.
     */
    private void changeStyle(CustomTextView textView, String element) {
        if (element.equalsIgnoreCase(context.getResources().getString(R.string.text_true))) {
            textView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_shape_blue));
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            textView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_shape_grey));
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorMeasureDate));
        }
    }

}
