/*
 * Shows recipients as rows of a display name and a checkbox, and keeps each recipient's selected
 * flag in step with its checkbox. animateTo turns the current list into a new one through single
 * removals, insertions and moves, notifying RecyclerView after each step so rows animate rather
 * than redraw at once. Removals, additions and moves must run in that order. All three match
 * recipients with equals, through contains and indexOf.
 */
package com.pelrifen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.api.response.base.messages.Recipient;
import com.pelrifen.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Adapter to show list of numbers with animation reactive feature.
 */

public class NumbersAdapter extends RecyclerView.Adapter<NumbersAdapter.ViewHolder> {

    public List<Recipient> recipientList;

    public NumbersAdapter(List<Recipient> recipientList) {
        // Copies the given list so later removes, adds and moves here don't change the caller's
        // list.
        this.recipientList = new ArrayList<>(recipientList);
    }

    public void animateTo(List<Recipient> recipients) {
        applyAndAnimateRemovals(recipients);
        applyAndAnimateAdditions(recipients);
        applyAndAnimateMovedItems(recipients);
    }

    /**
     * Walks backwards so removing index i leaves the indices still to visit unchanged; with
     * [A,B,C] and new [C,A], only B at index 1 goes, giving [A,C].
     */
    private void applyAndAnimateRemovals(List<Recipient> newModels) {
        for (int i = recipientList.size() - 1; i >= 0; i--) {
            final Recipient model = recipientList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * Runs after removals, so every kept item is already present and each new one is inserted at
     * its index in the new list.
     */
    private void applyAndAnimateAdditions(List<Recipient> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final Recipient model = newModels.get(i);
            if (!recipientList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Walks target positions from the end; continuing [A,C] toward [C,A], A for position 1 is
     * found at 0 and moved there, giving [C,A], and then C already sits at 0.
     */
    private void applyAndAnimateMovedItems(List<Recipient> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final Recipient model = newModels.get(toPosition);
            final int fromPosition = recipientList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public Recipient removeItem(int position) {
        // Each helper changes the list before notifying, so the adapter's count matches what
        // RecyclerView is told.
        final Recipient model = recipientList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, Recipient model) {
        recipientList.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final Recipient model = recipientList.remove(fromPosition);
        recipientList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public NumbersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.client_list_item, parent, false);
        return new NumbersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NumbersAdapter.ViewHolder holder, final int position) {

        holder.bindData(recipientList.get(position));
        holder.textONEs.setText(recipientList.get(position).getDisplayname());
        // Clears the recycled holder's old listener so setChecked below doesn't write this row's
        // state into another recipient.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(recipientList.get(position).isSelected());
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the holder's current adapter position rather than the bound position, so
                // after moves the tick still lands on the recipient now shown in this row.
                recipientList.get(holder.getAdapterPosition()).setSelected(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recipientList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textONEs;
        public CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);

            textONEs = (TextView) itemView.findViewById(R.id.textONEs);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }

        public void bindData(Recipient recipient) {
            Timber.e(recipient.getDisplayname());
            textONEs.setText(recipient.getDisplayname());
        }

    }
}
