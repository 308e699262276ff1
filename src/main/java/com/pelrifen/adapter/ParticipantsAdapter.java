/*
 * Shows participants in a RecyclerView, one row per entry of the list given to the constructor,
 * and turns taps into calls on an OnParticipantsActionListeners. onBindViewHolder picks one of
 * three row states from the attended flag and the exit date. Each tap handler passes the
 * participant's registration id to the listener. The list is kept by reference, so changes made by
 * the caller are read directly by getItemCount and onBindViewHolder.
 */
package com.pelrifen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.dailydigest.Participant;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.pelrifen.listeners.OnParticipantsActionListeners;

import java.util.List;

public class ParticipantsAdapter extends RecyclerView.Adapter<ParticipantsAdapter.ViewHolder> {
    private Context mContext;
    List<Participant> participants;
    /**
     * This must be set through setOnParticipantsActionListeners before any row is tapped, because
     * the click lambdas call it without checking for null.
     */
    public OnParticipantsActionListeners onParticipantsActionListeners;

    public ParticipantsAdapter(Context mContext, List<Participant> participants) {
        this.mContext = mContext;
        this.participants = participants;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_pariticipants, parent, false));
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is read by the position argument passed to this bind.
        Participant participant = participants.get(position);

        // TextUtils.isEmpty also covers null, so a missing name clears the text and a recycled row
        // does not keep the previous participant's name.
        if (TextUtils.isEmpty(participant.getParticipantName()))
            holder.tvTitle.setText("");
        else
            holder.tvTitle.setText(participant.getParticipantName());

        // There are three states. Attended with an exit date shows the entry and exit times and
        // hides both buttons. Attended without an exit date shows the check-out button, the cancel
        // icon and the entry time. Not attended shows only the check-in button. For example,
        // attended=true with a non-empty exit date takes the first branch.
        if (participant.isAttended()) {
            if (!TextUtils.isEmpty(participant.getExitDate())) {
                if (!TextUtils.isEmpty(participant.getAttendedOn()))
                    holder.tvAttendantTime.setText(String.format("Entry : %s", participant.getAttendedOn()));
                else
                    holder.tvAttendantTime.setText("");

                if (!TextUtils.isEmpty(participant.getExitDate())) {
                    holder.tvExitTime.setText(String.format("Exit : %s", participant.getExitDate()));
                } else {
                    holder.tvExitTime.setText("");
                }

                // Every branch sets the visibility of all four views, because a recycled holder
                // may still carry the state of its last bind.
                holder.tvCheckInOut.setVisibility(View.GONE);
                holder.ivCancelAttendant.setVisibility(View.GONE);
                holder.tvAttendantTime.setVisibility(View.VISIBLE);
                holder.tvExitTime.setVisibility(View.VISIBLE);
            } else {
                // Here tvExitTime's text is left unchanged, but it is hidden below, so old exit
                // text never shows.
                holder.tvCheckInOut.setText(R.string.text_check_out);
                if (!TextUtils.isEmpty(participant.getAttendedOn()))
                    holder.tvAttendantTime.setText(String.format("Entry : %s", participant.getAttendedOn()));
                else
                    holder.tvAttendantTime.setText("");

                holder.tvCheckInOut.setVisibility(View.VISIBLE);
                holder.ivCancelAttendant.setVisibility(View.VISIBLE);
                holder.tvAttendantTime.setVisibility(View.VISIBLE);
                holder.tvExitTime.setVisibility(View.GONE);
            }
        } else {
            // The time fields keep their old text in this branch; they are only hidden.
            holder.tvCheckInOut.setText(R.string.text_check_in);
            holder.tvCheckInOut.setVisibility(View.VISIBLE);
            holder.ivCancelAttendant.setVisibility(View.GONE);
            holder.tvAttendantTime.setVisibility(View.GONE);
            holder.tvExitTime.setVisibility(View.GONE);
        }


        // isAttended is read when the tap happens, from the captured participant, so the choice
        // between check-out and check-in follows that object's state at that moment.
        holder.tvCheckInOut.setOnClickListener(view -> {
            if (participant.isAttended())
                onParticipantsActionListeners.onParticipantCheckOutListener(participant.getRegistrationId());
            else
                onParticipantsActionListeners.onParticipantCheckInListener(participant.getRegistrationId());
        });

        // The listeners are replaced on every bind, so a recycled row's icons always act on the
        // participant bound last.
        holder.ivCancelAttendant.setOnClickListener(view -> onParticipantsActionListeners.onParticipantCheckInCancelListener(participant.getRegistrationId()));

        holder.ivDelete.setOnClickListener(view -> onParticipantsActionListeners.onParticipantDeleteListener(participant.getRegistrationId()));

    }

    public void setOnParticipantsActionListeners(OnParticipantsActionListeners onParticipantsActionListeners) {
        this.onParticipantsActionListeners = onParticipantsActionListeners;
    }

    /**
     * ButterKnife.bind in the constructor fills these six fields through
     * ParticipantsAdapter$ViewHolder_ViewBinding, using the same ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        CustomTextView tvTitle;

        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;

        @BindView(R.id.tv_check_in_out)
        CustomTextView tvCheckInOut;

        @BindView(R.id.iv_cancel_attendant)
        AppCompatImageView ivCancelAttendant;

        @BindView(R.id.tv_attendant_time)
        CustomTextView tvAttendantTime;

        @BindView(R.id.tv_exit_time)
        CustomTextView tvExitTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
