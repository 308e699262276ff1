/*
 * Shows enquiry conversation entries as RecyclerView rows with a name, an HTML message with
 * clickable links, and a date. Each text view is hidden when its value is empty. Rows play a
 * slide-up animation the first time each position appears while scrolling down. The adapter works
 * on the caller's list directly, so add, remove, move and animateTo change that list as well.
 * animateTo reconciles it with a new list in three passes, in the same way as the contacts
 * adapter.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.enquiry.EnquiryConversation;
import com.library.api.response.base.enquiry.EnquiryList;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class EnquiryConversationListAdapter extends RecyclerView.Adapter<EnquiryConversationListAdapter.EnquiryConversationViewHolder> {
    public int lastPosition = -1;

    public Context context;
    /**
     * Held by reference and not copied; changes made here show up in the caller's list.
     */
    public List<EnquiryConversation> enquiryConversationsList;

    public EnquiryConversationListAdapter(Context context, List<EnquiryConversation> enquiryConversationsList) {
        this.context = context;
        this.enquiryConversationsList = enquiryConversationsList;
    }

    @NonNull
    @Override
    public EnquiryConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EnquiryConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_enquiry_conversation_listing, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull EnquiryConversationViewHolder holder, int position) {
        final EnquiryConversation object = enquiryConversationsList.get(position);
        // Display name, conversation and date must be non-null. GONE removes an empty field's
        // space from the row.
        if (!object.getDisplayName().isEmpty()) {
            holder.tvName.setText(object.getDisplayName());
            holder.tvName.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setVisibility(View.GONE);
        }
        if (!object.getConversation().isEmpty()) {

            holder.tvConversation.setText(object.getConversation());
            // The flagless fromHtml is used before Android N; from N, the compact mode separates
            // block elements with single line breaks.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                holder.tvConversation.setText(Html.fromHtml(object.getConversation()));
            } else {
                holder.tvConversation.setText(Html.fromHtml(object.getConversation(), Html.FROM_HTML_MODE_COMPACT));
            }
            holder.tvConversation.setVisibility(View.VISIBLE);
        } else {
            holder.tvConversation.setVisibility(View.GONE);
        }
        // Makes link spans in the parsed HTML respond to taps; it is set on every bind, including
        // when the view is hidden.
        holder.tvConversation.setMovementMethod(LinkMovementMethod.getInstance());
        if (!object.getDisplayDate().isEmpty()) {
            holder.tvDate.setText(object.getDisplayDate());
            holder.tvDate.setVisibility(View.VISIBLE);
        } else {
            holder.tvDate.setVisibility(View.GONE);
        }

        // Animate each row only the first time it is shown while scrolling down.
        if (position > lastPosition) {
            // lastPosition only rises. After rows 0 to 7 have been shown, scrolling back to row 3
            // plays no animation, while row 8 will.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * The position must be valid; the notify call animates the row out.
     */
    public EnquiryConversation removeItem(int position) {
        final EnquiryConversation model = enquiryConversationsList.remove(position);
        notifyItemRemoved(position);
        return model;
    }
    public void addItem(int position, EnquiryConversation model) {
        enquiryConversationsList.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * toPosition indexes the list after the removal, so [A,B,C] moved from 2 to 0 becomes [C,A,B].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final EnquiryConversation model = enquiryConversationsList.remove(fromPosition);
        enquiryConversationsList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }
    // Brings the shown list in line with the given one: removals, then additions, then moves.
    public void animateTo(List<EnquiryConversation> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<EnquiryConversation> newModels) {
        // Goes from the end so that removals do not shift the unchecked indices.
        for (int i = enquiryConversationsList.size() - 1; i >= 0; i--) {
            final EnquiryConversation model = enquiryConversationsList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }
    private void applyAndAnimateAdditions(List<EnquiryConversation> newModels) {
        // Goes forward so that each missing item is inserted at its index in newModels.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final EnquiryConversation model = newModels.get(i);
            if (!enquiryConversationsList.contains(model)) {
                addItem(i, model);
            }
        }
    }
    private void applyAndAnimateMovedItems(List<EnquiryConversation> newModels) {
        // Goes from the end, moving each model to its target index; models not found (index -1)
        // are skipped.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final EnquiryConversation model = newModels.get(toPosition);
            final int fromPosition = enquiryConversationsList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        return enquiryConversationsList.size();
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the inflated row.
     */
    public class EnquiryConversationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public CustomTextView tvName;
        @BindView(R.id.tv_conversation)
        public CustomTextView tvConversation;
        @BindView(R.id.tv_date)
        public CustomTextView tvDate;
        @BindView(R.id.ll_parent_enquiry_details)
        public LinearLayout llParentEnquiryDetails;


        public EnquiryConversationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface EnquiryListClickListener {
        void onEnquiryListClick(EnquiryList enquiry);
    }
}
