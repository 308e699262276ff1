/*
 * Lists contacts in a RecyclerView with name, number and email. It hides an empty name or email,
 * and passes a tapped contact to an optional listener. The adapter works on its own copy of the
 * starting list. animateTo edits that copy in place toward a new list and notifies each single
 * change, so RecyclerView can animate it.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.pelrifen.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    public List<ContactModel> contactList;
    public Context context;
    public ContactListClickListener listener;

    public ContactAdapter(Context ctx, List<ContactModel> contactModels, ContactListClickListener listener) {
        this.context = ctx;
        this.listener = listener;

        // Because the list is copied, later edits to the caller's list do not reach the adapter;
        // only animateTo and the item methods change what is shown.
        contactList = new ArrayList<>(contactModels);
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.item_contact, viewGroup, false);
        return new ContactViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        ContactModel contactModel = contactList.get(position);
        holder.tvNameContact.setText(contactModel.getName());
        holder.tvMobileContact.setText(contactModel.getNumber());
        holder.tvEmailContact.setText(contactModel.getEmail());


        // Both branches set visibility because holders are recycled: a name hidden for one contact
        // must be shown again for the next. The number's visibility is never changed.
        if (!TextUtils.isEmpty(contactModel.getName())) {
            holder.tvNameContact.setVisibility(View.VISIBLE);
        } else {
            holder.tvNameContact.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactModel.getEmail())) {
            holder.tvEmailContact.setVisibility(View.VISIBLE);
        } else {
            holder.tvEmailContact.setVisibility(View.GONE);
        }


        holder.llParentInbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContactListClick(contactModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }


    /**
     * The order matters, and matching uses ContactModel.equals. For current [A,B,C] and new
     * [C,A,D]: the removal pass drops B, giving [A,C]. The addition pass inserts D at 2, giving
     * [A,C,D]. The move pass moves A from 0 to 1, giving [C,A,D].
     */
    public void animateTo(List<ContactModel> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }


    private void applyAndAnimateRemovals(List<ContactModel> newModels) {
        // Walking backward keeps the indexes of items not yet visited valid after each removal.
        for (int i = contactList.size() - 1; i >= 0; i--) {
            final ContactModel model = contactList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<ContactModel> newModels) {
        // By the time index i is reached, every earlier item of the new list is already present,
        // so the list holds at least i items and insertion at i stays in range.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final ContactModel model = newModels.get(i);
            if (!contactList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<ContactModel> newModels) {
        // Filling slots from the end means each slot above toPosition already holds its final
        // item. The model is therefore found at or before toPosition, and moving it leaves those
        // slots alone.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final ContactModel model = newModels.get(toPosition);
            final int fromPosition = contactList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }


    public ContactModel removeItem(int position) {
        final ContactModel model = contactList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, ContactModel model) {
        contactList.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Removing and then inserting at toPosition matches the index meaning notifyItemMoved expects.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final ContactModel model = contactList.remove(fromPosition);
        contactList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }


    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_contact)
        public CustomTextView tvNameContact;
        @BindView(R.id.tv_mobile_contact)
        public CustomTextView tvMobileContact;
        @BindView(R.id.tv_email_contact)
        public CustomTextView tvEmailContact;
        @BindView(R.id.ll_parent_inbox)
        public LinearLayout llParentInbox;


        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the contact whose row was tapped.
     */
    public interface ContactListClickListener {
        void onContactListClick(ContactModel contactModel);
    }
}
