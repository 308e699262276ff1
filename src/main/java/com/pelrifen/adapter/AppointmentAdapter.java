/*
 * Shows a mixed list of Todaydatum items in a RecyclerView: items whose cal_view_type is 1 become
 * date header rows, and every other value becomes an appointment row. getItemViewType passes that
 * value on, onCreateViewHolder picks the layout and holder from it, and onBindViewHolder casts the
 * holder by the same value. An item's cal_view_type therefore must not change without the adapter
 * being notified, or the cast fails. Appointment rows are styled by calType, and row taps reach
 * AppointmentListClickListener unless the item is a roster entry.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.appointment.Todaydatum;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Shared with the caller and read on every count, type and bind call. getItemCount needs it to
     * be non-null.
     */
    public List<Todaydatum> appointmentLists;

    /**
     * May be null, in which case taps do nothing.
     */
    public AppointmentListClickListener listener;

    public AppointmentAdapter(Context context, List<Todaydatum> appointmentLists, AppointmentListClickListener listener) {
        this.context = context;
        this.appointmentLists = appointmentLists;
        this.listener =listener;
    }

    @Override
    public int getItemCount() {
        return appointmentLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null item falls back to type 0, which onCreateViewHolder treats as an
        // appointment row.
        if (appointmentLists != null) {
            Todaydatum appointment = appointmentLists.get(position);
            if (appointment != null) {
                return appointment.getCal_view_type();
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null item leaves the recycled holder's views as they were.
        final Todaydatum appointmentList = appointmentLists.get(position);
        if (appointmentList != null) {
            // This is the same test as viewType == 1 in onCreateViewHolder, so the cast to
            // DateViewHolder matches the holder made for this position.
            if (appointmentList.getCal_view_type() == 1) {
                ((DateViewHolder) holder).mDateText.setText(appointmentList.getCalDate());
                // A day with one or more appointments shows a left-aligned date without the two
                // lines. A count of 0 or less centres the date between the visible lines. Both
                // branches set gravity and visibility because recycled holders keep the old state.
                if (appointmentList.getNoOfAppointments() > 0) {
                    ((DateViewHolder) holder).viewLline.setVisibility(View.GONE);
                    ((DateViewHolder) holder).viewLineLeft.setVisibility(View.GONE);
                    ((DateViewHolder) holder).mDateText.setGravity(Gravity.LEFT);
                } else {
                    ((DateViewHolder) holder).mDateText.setGravity(Gravity.CENTER);
                    ((DateViewHolder) holder).viewLline.setVisibility(View.VISIBLE);
                    ((DateViewHolder) holder).viewLineLeft.setVisibility(View.VISIBLE);
                }
            }  else {


                ((AppointmentViewHolder) holder).tvDrName.setVisibility(View.VISIBLE);
                ((AppointmentViewHolder) holder).tvStatus.setVisibility(View.VISIBLE);
                // tvDrName and tvStatus are made visible just above because the ROSTER branch
                // hides them on recycled holders. getCalType must be non-null here. Matching
                // ignores case, so "roster" also counts. Patient name is VISIBLE for APPOINTMENT,
                // INVISIBLE (keeps its space) for ROSTER, and GONE (space removed) for any other
                // type.
                if(appointmentList.getCalType().equalsIgnoreCase("APPOINTMENT"))
                {
                    ((AppointmentViewHolder) holder).llParent.setBackgroundResource(R.drawable.calander_row_orng);
                    ((AppointmentViewHolder) holder).tvDrName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.doctor_icon_circal_orng, 0, 0, 0);
                    ((AppointmentViewHolder) holder).tvPatientName.setVisibility(View.VISIBLE);
                    ((AppointmentViewHolder) holder).tvPatientName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.patient_icon_circal_orng, 0, 0, 0);
                    ((AppointmentViewHolder) holder).tvTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_time_icon, 0, 0, 0);
                    ((AppointmentViewHolder) holder).tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.status_icon_circal_orng, 0, 0, 0);

                }
                else if(appointmentList.getCalType().equalsIgnoreCase("ROSTER"))
                {
                    ((AppointmentViewHolder) holder).llParent.setBackgroundResource(R.drawable.calander_row_gray);
                    ((AppointmentViewHolder) holder).tvTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_time_icon, 0, 0, 0);
                    ((AppointmentViewHolder) holder).tvDrName.setVisibility(View.INVISIBLE);
                    ((AppointmentViewHolder) holder).tvPatientName.setVisibility(View.INVISIBLE);
                    ((AppointmentViewHolder) holder).tvStatus.setVisibility(View.INVISIBLE);

                }
                else
                {
                    ((AppointmentViewHolder) holder).tvPatientName.setVisibility(View.GONE);
                    ((AppointmentViewHolder) holder).llParent.setBackgroundResource(R.drawable.calander_row_blue);
                    ((AppointmentViewHolder) holder).tvDrName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.to_icon_circal_blue, 0, 0, 0);
                    ((AppointmentViewHolder) holder).tvTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_time_icon, 0, 0, 0);
                    ((AppointmentViewHolder) holder).tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.status_icon_circal_blue, 0, 0, 0);
                }
                ((AppointmentViewHolder) holder).llParent.setOnClickListener(new View.OnClickListener() {
                    // A new listener is set on each bind, so it always holds the item bound last
                    // to this row.
                    @Override
                    public void onClick(View view) {
                        // Roster rows still receive taps, but the tap is dropped here, so the
                        // listener only ever sees non-ROSTER items.
                        if(appointmentList.getCalType().equalsIgnoreCase("ROSTER"))
                        {
                            return;
                        }
                        if (listener != null) {
                            listener.onIAppointmentListClick(appointmentList);
                        }
                    }
                });

                ((AppointmentViewHolder) holder).tvTitle.setText(appointmentList.getTitle());
                ((AppointmentViewHolder) holder).tvDrName.setText(appointmentList.getDoctorName());
                ((AppointmentViewHolder) holder).tvPatientName.setText(appointmentList.getPatientName());
                ((AppointmentViewHolder) holder).tvTime.setText(appointmentList.getCalTime());
                ((AppointmentViewHolder) holder).tvStatus.setText(appointmentList.getStatus());


            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gives the date header layout. Every other value, including the 0 fallback from
        // getItemViewType, gives the appointment layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mycalendar_date_view, parent, false);
            return new DateViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mycalendar_appointment, parent, false);
            return new AppointmentViewHolder(view);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * AppointmentAdapter$AppointmentViewHolder_ViewBinding, which needs all six ids in
     * row_mycalendar_appointment.
     */
    public class AppointmentViewHolder extends RecyclerView.ViewHolder {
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
        public LinearLayout llParent;

        public AppointmentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Looks its views up with plain findViewById, so a missing id gives a null field that fails
     * only when the row is bound.
     */
    public static class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView mDateText;
        public View viewLline;
        public View viewLineLeft;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);

            mDateText = (TextView) itemView.findViewById(R.id.tv_date);
            viewLline = itemView.findViewById(R.id.view_line);
            viewLineLeft = itemView.findViewById(R.id.view_line_left);
        }
    }

    /**
     * Receives the tapped item itself, not its position.
     */
    public interface AppointmentListClickListener {
        void onIAppointmentListClick(Todaydatum item);
    }
}
