/*
 * Shows a list of enquiries in a RecyclerView, one row per EnquiryList, and reports row taps to an
 * EnquiryListClickListener. The adapter keeps its own copy of the list. animateTo reshapes that
 * copy into a new list in three passes: removals, then insertions, then moves. Each step notifies
 * the RecyclerView so the change animates. onBindViewHolder fills a row's text fields and hides
 * those whose value is empty.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.enquiry.EnquiryList;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class used to show enquiry list.
 */
public class EnquiryListAdapter extends RecyclerView.Adapter<EnquiryListAdapter.EnquiryViewHolder> {

    public int lastPosition = -1;
    public Context context;
    public List<EnquiryList> enquiryLists;
    public EnquiryListClickListener listener;

    public EnquiryListAdapter(Context context, List<EnquiryList> enquiryLists, EnquiryListClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Copying the list means later changes to the caller's list do not reach the adapter; only
        // animateTo and the item methods change what is shown.
        this.enquiryLists = new ArrayList<>(enquiryLists);
    }

    /**
     * Description: Method used to update the adapter list so that it matches the given list
     *
     * @param models List to be shown
     */
    public void animateTo(List<EnquiryList> models) {
        // The passes must run in this order: after removals and additions the copy holds exactly
        // the new items, and the move pass only reorders them. For example, going from [A, B, C]
        // to [C, A, D], B is removed giving [A, C], D is added at index 2 giving [A, C, D], and
        // moving A from 0 to 1 gives [C, A, D].
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<EnquiryList> newModels) {
        // Walks from the end so that removing an item does not shift the indexes still to be
        // visited. Membership is tested with contains, so it depends on how EnquiryList defines
        // equals.
        for (int i = enquiryLists.size() - 1; i >= 0; i--) {
            final EnquiryList model = enquiryLists.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<EnquiryList> newModels) {
        // Inserts each missing item at its index in the new list. When newModels holds no
        // duplicates, every item before index i is already present by then, so i never exceeds the
        // list size.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final EnquiryList model = newModels.get(i);
            if (!enquiryLists.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<EnquiryList> newModels) {
        // Goes from the last target index down, moving each item from its current index to its
        // index in newModels. indexOf finds the first equal item, and items not found are left
        // where they are.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final EnquiryList model = newModels.get(toPosition);
            final int fromPosition = enquiryLists.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public EnquiryList removeItem(int position) {
        final EnquiryList model = enquiryLists.remove(position);
        // Each change to the list is followed by the matching notify call with the same indexes,
        // which the RecyclerView needs to animate and to keep its rows in step with the list.
        notifyItemRemoved(position);
        return model;
    }

    /**
     * Method used to add the item of type enquiryList to the adapter enquiryLists at defined position
     *
     * @param position     position at which enquiryList is to be added
     * @param enquiryLists item to be added inside adapter enquiryLists
     */
    public void addItem(int position, EnquiryList enquiryLists) {
        this.enquiryLists.add(position, enquiryLists);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final EnquiryList model = enquiryLists.remove(fromPosition);
        enquiryLists.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @NonNull
    @Override
    public EnquiryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EnquiryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_enquiry_listing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EnquiryViewHolder holder, int position) {
        EnquiryList enquiryList = enquiryLists.get(position);
        // Every field sets its visibility in both branches because holders are reused. Without the
        // else, a row bound to an enquiry with an empty name would still show the name view and
        // text from the enquiry it showed before.
        if (!enquiryList.getEnquirersname().isEmpty()) {
            holder.tvName.setText(enquiryList.getEnquirersname());
            holder.tvName.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setVisibility(View.GONE);
        }
        if (!enquiryList.getEnquirytype().isEmpty()) {
            holder.tvEnquiryType.setText(enquiryList.getEnquirytype());
            holder.tvEnquiryType.setVisibility(View.VISIBLE);
        } else {
            holder.tvEnquiryType.setVisibility(View.GONE);
        }
        if (!enquiryList.getContactemail().isEmpty()) {
            holder.tvEmail.setText(enquiryList.getContactemail());
            holder.tvEmail.setVisibility(View.VISIBLE);
        } else {
            holder.tvEmail.setVisibility(View.GONE);
        }
        if (!enquiryList.getContactnumber().isEmpty()) {
            holder.tvContactNumber.setText(enquiryList.getContactnumber());
            holder.tvContactNumber.setVisibility(View.VISIBLE);
            // The date's gravity depends on whether a contact number is shown: one value when it
            // is and another when it is hidden.
            holder.tvDate.setGravity(8388613);
        } else {
            holder.tvContactNumber.setVisibility(View.GONE);
            holder.tvDate.setGravity(8388611);
        }
        if (!enquiryList.getEnquirydate().isEmpty()) {
            holder.tvDate.setText(enquiryList.getEnquirydate());
            holder.tvDate.setVisibility(View.VISIBLE);
        } else {
            holder.tvDate.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and captures this row's enquiry, so a reused holder
        // reports the item it now shows. Taps are ignored when no listener was passed in.
        holder.llParentEnquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEnquiryListClick(enquiryList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return enquiryLists.size();
    }

    /**
     * Interface used for enquiry list item callback
     */
    public interface EnquiryListClickListener {
        void onEnquiryListClick(EnquiryList enquiryList);
    }

    /**
     * Enquiry item view holder
     */
    public class EnquiryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_enquiry_type)
        public CustomTextView tvEnquiryType;
        @BindView(R.id.tv_name)
        public CustomTextView tvName;
        @BindView(R.id.tv_email)
        public CustomTextView tvEmail;
        @BindView(R.id.tv_contact_number)
        public CustomTextView tvContactNumber;
        @BindView(R.id.tv_date)
        public CustomTextView tvDate;
        @BindView(R.id.ll_parent_enquiry)
        public LinearLayout llParentEnquiry;

        public EnquiryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
