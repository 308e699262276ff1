/*
 * Shows a list of medication notification records as rows, one row per list element, each laid out
 * from row_medications_notification_type. onBindViewHolder copies the common text fields, then
 * uses the frequency string to reveal at most one extra section. That section is a day of the
 * month with its English ordinal suffix, an annual date, or a week strip whose seven day chips are
 * coloured by changeStyle. Frequency and day flags are compared case-insensitively against string
 * resources, so the accepted values come from the app's resources. The list is stored as given,
 * not copied.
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
import com.library.api.response.base.measures.MedicationsNotification;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class MedicationNotificationAdapter extends RecyclerView.Adapter<MedicationNotificationAdapter.MeasureNotificationViewHolder> {

    public Context context;
    public List<MedicationsNotification> list;

    public MedicationNotificationAdapter(Context context, List<MedicationsNotification> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MeasureNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MeasureNotificationViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_medications_notification_type, parent, false));
    }

    @Override
    public void onBindViewHolder(MeasureNotificationViewHolder holder, int position) {
        final MedicationsNotification upComingClinician = list.get(position);

        // All three optional sections are hidden first because rows are recycled. Without this, a
        // holder that last showed a monthly item would keep its monthly section visible for a
        // weekly or plain item.
        holder.llMonthly.setVisibility(View.GONE);
        holder.llAnnual.setVisibility(View.GONE);
        holder.llDays.setVisibility(View.GONE);

        holder.tvMeasureName.setText(upComingClinician.getMedicationName());
        holder.tvDirection.setText(upComingClinician.getDirection());
        holder.tvFrequency.setText(upComingClinician.getFrequency());
        holder.tvTime.setText(upComingClinician.getTimes());
        holder.tvFromDate.setText(upComingClinician.getFromDate());
        holder.tvToDate.setText(upComingClinician.getToDate());

        // Frequency must be non-null, since equalsIgnoreCase is called on it. A value that matches
        // none of the four resource strings leaves only the common fields visible.
        if (upComingClinician.getFrequency().equalsIgnoreCase(context.getResources().getString(R.string.text_frequency_monthly))) {
            holder.llMonthly.setVisibility(View.VISIBLE);
            // For example, a monthly date of 22 gives "22" + "nd" + a space + the
            // text_day_of_month string. The value is cast to int only for the suffix lookup, and a
            // day outside 1 to 31 makes getDayOfMonthSuffix throw, so the bind fails.
            holder.tvMonthlyDay.setText(String.valueOf(upComingClinician.getFreqMonthlydate()) + getDayOfMonthSuffix((int) upComingClinician.getFreqMonthlydate()) + " " + context.getResources().getString(R.string.text_day_of_month));
        } else if (upComingClinician.getFrequency().equalsIgnoreCase(context.getResources().getString(R.string.text_frequency_annually))) {
            holder.llAnnual.setVisibility(View.VISIBLE);
            holder.tvAnnualDate.setText(upComingClinician.getFreqAnnualdate());
        } else if (upComingClinician.getFrequency().equalsIgnoreCase(context.getResources().getString(R.string.text_frequency_weekly)) ||
                upComingClinician.getFrequency().equalsIgnoreCase(context.getResources().getString(R.string.text_frequency_fortnightly))) {
            // Weekly and fortnightly share the same seven-day strip. Every chip is restyled on
            // each bind, so no colour carries over from a recycled row.
            holder.llDays.setVisibility(View.VISIBLE);
            changeStyle(holder.tvSunday, upComingClinician.getSun());
            changeStyle(holder.tvMonday, upComingClinician.getMon());
            changeStyle(holder.tvTuesday, upComingClinician.getTue());
            changeStyle(holder.tvWednesday, upComingClinician.getWed());
            changeStyle(holder.tvThursday, upComingClinician.getThu());
            changeStyle(holder.tvFriday, upComingClinician.getFri());
            changeStyle(holder.tvSaturday, upComingClinician.getSat());
        }
    }

    /**
     * Marks one day chip as selected or not. get must be non-null. Only a case-insensitive match
     * of the text_true string selects the chip; any other value gives the grey background and the
     * colorMeasureDate text colour.
     */
    private void changeStyle(CustomTextView textView, String get) {

        if (get.equalsIgnoreCase(context.getResources().getString(R.string.text_true))) {
            textView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_shape_blue));
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            textView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.round_shape_grey));
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorMeasureDate));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the English ordinal suffix for a day of the month.
     */
    public String getDayOfMonthSuffix(final int n) {
        // Throws IllegalArgumentException for any n outside 1 to 31, with n in the message.
        Preconditions.checkArgument(n >= 1 && n <= 31, "illegal day of month: " + n);
        // 11, 12 and 13 are checked before the last digit. Their last digits 1, 2 and 3 would
        // otherwise give "st", "nd" and "rd".
        if (n >= 11 && n <= 13) {
            return "th";
        }
        // Otherwise the last digit decides: 21 % 10 = 1 gives "st", 23 gives "rd", and a last
        // digit of 0 or 4 to 9 gives "th", as for 30.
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
     * Holds one row's views. The fields are public because the binding object writes them
     * directly.
     */
    public class MeasureNotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_measure_name)
        public CustomTextView tvMeasureName;
        @BindView(R.id.tv_direction)
        public CustomTextView tvDirection;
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
            // Fills every @BindView field before the holder is returned from onCreateViewHolder,
            // so onBindViewHolder can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
