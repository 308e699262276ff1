/*
 * Shows group members as rows with a check box and display name, and keeps each member's selection
 * flag in step with its box. Each bind sets the box from isSelected and installs a listener. That
 * listener writes the new state back with setSelected, refreshes the row and tells the optional
 * listener which member and position changed.
 */
package com.pelrifen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.mygroups.Members;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.ArrayList;
import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MembersViewHolder> {

    public List<Members> membersList;
    public OnMembersListClickListener listener;


    public MembersAdapter(List<Members> membersList, OnMembersListClickListener listener) {
        // The list itself is copied, so adding or removing items in the caller's list does not
        // affect this adapter. The Members objects are shared, so setSelected here also changes
        // the caller's objects.
        this.membersList = new ArrayList<>(membersList);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return membersList.size();
    }

    @Override
    public void onBindViewHolder(final MembersViewHolder holder, final int position) {
        holder.tvMemberName.setText(membersList.get(position).getDisplayName());
        // The old listener is removed before setChecked because a recycled holder still carries
        // the listener of its previous row. Without this, setting the box would write that state
        // into a different member and fire the callback.
        holder.cbMember.setOnCheckedChangeListener(null);
        holder.cbMember.setChecked(membersList.get(position).isSelected());
        holder.cbMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                membersList.get(position).setSelected(isChecked);
                // Rebinding the row reapplies the stored state to the box.
                notifyItemChanged(position);
                if (listener != null)
                    listener.onMembersListClick(membersList.get(position), position);
            }
        });
    }


    @Override
    public MembersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_members, parent, false);
        return new MembersViewHolder(v);
    }

    public class MembersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_member)
        public AppCompatCheckBox cbMember;
        @BindView(R.id.tv_member_name)
        public CustomTextView tvMemberName;

        public MembersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnMembersListClickListener {
        void onMembersListClick(Members memberList, int position);
    }
}
