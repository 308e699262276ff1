/*
 * Lists a user's notes in a RecyclerView with a single row layout. Each row shows the note's HTML
 * text as its title, with a key icon when the note is private, plus the creator and the note date.
 * Tapping a row passes its note to the UserNoteClickListner given to the constructor.
 * onCreateViewHolder builds only one holder type, which onBindViewHolder relies on when it casts.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.contacts.UserNotesList;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class UserNotesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * getItemCount reads its size with no null check, so this must not be null.
     */
    public List<UserNotesList> userNotesList;
    public UserNoteClickListner listener;

    public UserNotesListAdapter(Context context, List<UserNotesList> userNotesList, UserNoteClickListner clickListner) {
        this.context = context;
        this.userNotesList = userNotesList;
        this.listener = clickListner;
    }

    @Override
    public int getItemCount() {
        return userNotesList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final UserNotesList appointmentList = userNotesList.get(position);

        if (appointmentList != null) {
            AppointmentViewHolder viewHolder = (AppointmentViewHolder) holder;
            // Visibility and background are set on every bind, so a recycled row starts from the
            // same state.
            viewHolder.tvPatientName.setVisibility(View.VISIBLE);
            viewHolder.llParent.setBackgroundResource(R.drawable.calander_row_blue);
            // The icon goes in the end slot; the else branch clears it because a recycled row may
            // still carry the icon from a private note.
            if(appointmentList.getIsPrivate()){
                viewHolder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_vpn_key_blue_24dp, 0);
            }else{
                viewHolder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            viewHolder.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, a row tap does nothing.
                    if(listener!=null){
                        listener.onIAppointmentListClick(appointmentList);
                    }
                }
            });
            // The mode-flag overload of Html.fromHtml exists only from API 24; older versions use
            // the single-argument form.
            if (Build.VERSION.SDK_INT < 24) {

                ((AppointmentViewHolder) holder).tvTitle.setText(Html.fromHtml(appointmentList.getNote()));
            } else {

                ((AppointmentViewHolder) holder).tvTitle.setText(Html.fromHtml(appointmentList.getNote(), Html.FROM_HTML_MODE_COMPACT));
            }
            viewHolder.tvDrName.setText(appointmentList.getCreatedBy());
            viewHolder.tvPatientName.setText(appointmentList.getNoteDate());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppointmentViewHolder(LayoutInflater.from(context).inflate(R.layout.row_user_notes, parent, false));
    }


    public class AppointmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_dr_name)
        public CustomTextView tvDrName;
        @BindView(R.id.tv_patient_name)
        public CustomTextView tvPatientName;
        @BindView(R.id.ll_parent)
        public LinearLayout llParent;

        public AppointmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the note behind a tapped row.
     */
    public interface UserNoteClickListner {
        void onIAppointmentListClick(UserNotesList appointment);
    }
}
