/*
 * Shows a contact list in a RecyclerView, one row per contact. Each row has a photo loaded with
 * Glide, the name with the first letter of the contact's type, an optional invite date, and icons
 * whose clicks go to a listener. The note icon is hidden when the signed-in user's type is
 * "Individuals". The adapter keeps its own copy of the list. animateTo makes that copy match a new
 * list through single remove, insert and move steps, each one reported to RecyclerView so the
 * change is animated.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.api.response.base.contacts.EcareContactList;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.ArrayList;
import java.util.List;

public class EcareContactsListAdapter extends RecyclerView.Adapter<EcareContactsListAdapter.EnquiryViewHolder> {
    /**
     * Filled only when an EcareContactsListAdapter_ViewBinding is built for this adapter with a
     * view that holds both ids.
     */
    @BindView(R.id.ll_parent_enquiry)
    public LinearLayout llParentEnquiry;
    @BindView(R.id.tv_display_name)
    public CustomTextView tvDisplayName;
    public int lastPosition = -1;

    public Context context;
    public EcareContactListComposeMessageClickListener listener;
    /**
     * Private copy of the list; positions given to the item methods index into it.
     */
    public List<EcareContactList> ecareContactLists;
    public UserDetails userDetails;

    public EcareContactsListAdapter(Context context, List<EcareContactList> ecareContactLists, UserDetails userDetails, EcareContactListComposeMessageClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Copying means later add, remove and move calls leave the caller's list untouched, and
        // animateTo compares against this copy.
        this.ecareContactLists = new ArrayList<>(ecareContactLists);
        this.userDetails = userDetails;
    }

    @NonNull
    @Override
    public EnquiryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new EnquiryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ecare_contacts_listing, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull EnquiryViewHolder holder, int position) {
        final EcareContactList object = ecareContactLists.get(position);
        // The user drawable shows while the photo loads and stays if loading fails or the URL is
        // unusable.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.user);
        requestOptions.error(R.drawable.user);
        Glide.with(context).setDefaultRequestOptions(requestOptions).load(object.getPhotoUrl()).into(holder.ivProfilePic);
        // Needs a non-empty user type; for example, name "Ann" with type "Carer" shows "Ann - C".
        holder.tvName.setText(object.getDisplayName() + " - " +object.getUserType().substring(0,1));
        // Both branches set visibility because holders are reused. INVISIBLE keeps the date's
        // space, so rows line up whether or not a date is shown.
        if (object.getInvite().equalsIgnoreCase("1")) {
            holder.tvInviteDate.setText(context.getString(R.string.invte_date)+object.getInviteDate());
            holder.tvInviteDate.setVisibility(View.VISIBLE);
        } else {
            holder.tvInviteDate.setVisibility(View.INVISIBLE);
        }

        // Depends on the signed-in user held by the adapter, not on the row's contact, so every
        // row gets the same result.
        if (userDetails.getUserType().equalsIgnoreCase("Individuals")){
            holder.ivAddNote.setVisibility(View.GONE);
        } else {
            holder.ivAddNote.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind, so a reused holder reports the contact now bound
        // to it and not the earlier one.
        holder.ivComposeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onComposeMessageClick(object);
                }
            }
        });

        holder.ivAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewNotesClick(object);
                }
            }
        });

        // The name and the photo both open the contact detail.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenEcareContactDetail(object);
                }
            }
        });

        holder.ivProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenEcareContactDetail(object);
                }
            }
        });
    }

    /**
     * The position must be within the list. The notify call lets RecyclerView animate the row out.
     */
    public EcareContactList removeItem(int position) {
        final EcareContactList model = ecareContactLists.remove(position);
        notifyItemRemoved(position);
        return model;
    }
    public void addItem(int position, EcareContactList model) {
        ecareContactLists.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * The item is inserted into the list after it has been shortened, so toPosition is its final
     * index; for example, [A,B,C] moved from 0 to 2 becomes [B,C,A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final EcareContactList model = ecareContactLists.remove(fromPosition);
        ecareContactLists.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }
    // Brings the shown list in line with the given one: removals, then additions, then moves.
    public void animateTo(List<EcareContactList> models) {
        // After removals and additions, the copy holds the same items as models; the move pass
        // then only changes their order.
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Goes from the end so that removing index i does not shift the items not yet checked.
     * Membership uses the model's equals.
     */
    private void applyAndAnimateRemovals(List<EcareContactList> newModels) {
        for (int i = ecareContactLists.size() - 1; i >= 0; i--) {
            final EcareContactList model = ecareContactLists.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }
    /**
     * Goes forward so that each new item lands at its index in models. For example, shown [A,C]
     * with new [A,B,C] inserts B at 1.
     */
    private void applyAndAnimateAdditions(List<EcareContactList> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final EcareContactList model = newModels.get(i);
            if (!ecareContactLists.contains(model)) {
                addItem(i, model);
            }
        }
    }
    /**
     * Goes from the end, putting each model at its target index. For example, shown [B,A] with new
     * [A,B]: at index 1, B is found at 0 and moved to 1, giving [A,B]. Models missing from the
     * list (index -1) are skipped.
     */
    private void applyAndAnimateMovedItems(List<EcareContactList> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final EcareContactList model = newModels.get(toPosition);
            final int fromPosition = ecareContactLists.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.ecareContactLists.size();
    }

    /**
     * ButterKnife.bind fills the five annotated fields from the inflated row.
     */
    public class EnquiryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_display_name)
        public CustomTextView tvName;
        @BindView(R.id.tv_invite_date)
        public CustomTextView tvInviteDate;
        @BindView(R.id.iv_compose_message)
        public AppCompatImageView ivComposeMessage;
        @BindView(R.id.iv_add_note)
        public AppCompatImageView ivAddNote;
        @BindView(R.id.iv_profile_pic)
        public RoundedImageView ivProfilePic;

        public EnquiryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives row actions with the clicked contact; a click on the name and a click on the photo
     * both call onOpenEcareContactDetail.
     */
    public interface EcareContactListComposeMessageClickListener {
        void onComposeMessageClick(EcareContactList ecareContactList);
        void onSendInviteClick(EcareContactList ecareContactList);
        void onViewNotesClick(EcareContactList ecareContactList);
        void onOpenEcareContactDetail(EcareContactList ecareContactList);
    }
}
