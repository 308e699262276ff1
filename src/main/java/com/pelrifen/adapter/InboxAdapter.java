/*
 * Shows a list of MessageList items as inbox rows in a RecyclerView. Each holder is inflated from
 * item_inbox and gets its views through ButterKnife. onBindViewHolder then fills one row from the
 * message at its position: it picks text colours by read state, reformats the received date, loads
 * the sender photo with Glide and wires a row click that reports the message's index to the
 * listener. The adapter keeps the caller's list instance, so changes to that list show once the
 * adapter is notified.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.library.api.response.base.messages.MessageList;
import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.UTCircleImageView;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;

import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder> {

    public Context context;
    public List<MessageList> messageListList;
    /**
     * May be null, in which case row taps are ignored.
     */
    public InboxListClickListener listener;

    public InboxAdapter(Context context, List<MessageList> messageListList,
                        InboxListClickListener listener) {

        this.context = context;
        this.messageListList = messageListList;
        this.listener = listener;
    }

    @Override
    public InboxAdapter.InboxViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies layout parameters, and attachToRoot is false because RecyclerView
        // adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_inbox, viewGroup, false);
        return new InboxAdapter.InboxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InboxAdapter.InboxViewHolder viewHolder, int position) {
        final MessageList messageList = messageListList.get(position);

        // Unread messages use a different colour scheme for sender and subject
        if (!messageList.isIsread()) {
            // Both branches set both colours, so a recycled holder never keeps the previous row's
            // read or unread colours.
            viewHolder.tvFromInbox.setTextColor(ContextCompat.getColor(context, R.color.colorInboxFromUnread));
            viewHolder.tvSubjectInbox.setTextColor(ContextCompat.getColor(context, R.color.colorInboxSubjectUnread));
        } else {
            viewHolder.tvFromInbox.setTextColor(ContextCompat.getColor(context, R.color.colorInboxMessageFromRead));
            viewHolder.tvSubjectInbox.setTextColor(ContextCompat.getColor(context, R.color.colorInboxSubjectRead));
        }

        viewHolder.tvFromInbox.setText(messageList.getSenderName());
        viewHolder.tvSubjectInbox.setText(messageList.getMessageSubject());
        viewHolder.tvMessageInbox.setText(messageList.getMessageBody());
        viewHolder.tvTimestampInbox.setText(Utils.changeDateFormatDynamic(messageList.getReceivedDate(),
                "dd/MM/yyyy", "MMM dd"));

        // The same user drawable serves as the placeholder while loading and as the error image
        // when the photo fails to load.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.user);
        requestOptions.error(R.drawable.user);

        // setDefaultRequestOptions sets defaults on the RequestManager from Glide.with(context),
        // not just for this load. into() replaces any earlier request on the recycled ImageView.
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(messageList.getSenderPhotourl())
                .into(viewHolder.ivProfileInbox);


        // Each bind installs a new listener that captures this row's message, replacing the one
        // from the holder's previous binding.
        viewHolder.llParentInbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // indexOf matches by equals at click time. It gives the first equal item's index,
                // and -1 for a message no longer in the list, which the check below skips.
                int currentPosition = messageListList.indexOf(messageList);
                if (listener != null && currentPosition >= 0) {
                    // With no listener set, a tap does nothing. The position passed is the bound
                    // message's current index in the list (the wrapping XRecyclerView adds a
                    // header, so the holder's adapter position is not a list index).
                    listener.onInboxListClick(currentPosition);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return messageListList.size();
    }

    public class InboxViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile_inbox)
        public UTCircleImageView ivProfileInbox;
        @BindView(R.id.tv_from_inbox)
        public CustomTextView tvFromInbox;
        @BindView(R.id.tv_conversation_inbox)
        public CustomTextView tvConversationInbox;
        @BindView(R.id.tv_subject_inbox)
        public CustomTextView tvSubjectInbox;
        @BindView(R.id.tv_message_inbox)
        public CustomTextView tvMessageInbox;
        @BindView(R.id.tv_timestamp_inbox)
        public CustomTextView tvTimestampInbox;
        @BindView(R.id.ll_parent_inbox)
        public LinearLayout llParentInbox;

        public InboxViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding for this holder to fill the @BindView fields. The
            // Unbinder it returns is not kept.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives an index into the message list, not a RecyclerView adapter position.
     */
    public interface InboxListClickListener {
        void onInboxListClick(int position);
    }
}
