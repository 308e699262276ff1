/*
 * Shows a list of service providers, one row per UserList. Each row takes its labels from the
 * entry's user type and shows either an action link or a server-supplied message, once for booking
 * and once for inquiries. onCreateViewHolder inflates the row and binds its views through
 * ButterKnife, and onBindViewHolder then fills them from orgLists at the given position. Clicks on
 * the two action views go to the caller's listeners along with the row's UserList.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.api.response.base.servicedetaillist.UserList;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class ServiceDetailListAdapter extends RecyclerView.Adapter<ServiceDetailListAdapter.ContactViewHolder> {

    public Context context;
    /**
     * This list is read on every getItemCount and bind, so it must be non-null. Changes to it only
     * appear after the caller notifies the adapter.
     */
    public List<UserList> orgLists;
    public OnBookServiceClickListner onBookServiceClickListner;
    public OnInquiryServiceClickListner onInquiryServiceClickListner;
    public String userType;

    public ServiceDetailListAdapter(Context context, List<UserList> orgLists, OnBookServiceClickListner onBookServiceClickListner,OnInquiryServiceClickListner onInquiryServiceClickListner, String userType) {
        this.context = context;
        this.orgLists = orgLists;
        this.onBookServiceClickListner = onBookServiceClickListner;
        this.onInquiryServiceClickListner = onInquiryServiceClickListner;
        this.userType = userType;
    }

    @Override
    public int getItemCount() {
        return orgLists.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {

        final UserList userList = orgLists.get(position);
        // Entries whose user type equals "ORGANISATIONS" in any case, for example "Organisations",
        // show the organisation name and the select-provider label. Every other type shows the
        // display name and the book-service label. A null user type throws here.
        if (userList.getUserType().equalsIgnoreCase("ORGANISATIONS")) {
            holder.tvTitle.setText(userList.getOrganisation());
            holder.tvBookService.setText(R.string.select_provider);
        } else{
            holder.tvBookService.setText(R.string.book_service);
            holder.tvTitle.setText(userList.getDisplayName());
        }

        holder.tvAddress.setText(userList.getAddress());
        RequestOptions requestOptions = new RequestOptions();
        // The placeholder drawable fills the image view while Glide loads the logo.
        requestOptions.placeholder(R.drawable.bookservice_placeholder);
        Glide.with(context).setDefaultRequestOptions(requestOptions)
                .load(userList.getLogo()).into(holder.ivProfilePic);
        // Both views of each pair are set on every bind because holders are recycled. Setting only
        // one would leave a reused row showing the previous entry's link or message.
        if (userList.isBookService()){
            holder.tvBookService.setVisibility(View.VISIBLE);
            holder.tvBookServiceMessage.setVisibility(View.GONE);
        }else {
            holder.tvBookService.setVisibility(View.GONE);
            holder.tvBookServiceMessage.setText(userList.getBookServiceMessage());
            holder.tvBookServiceMessage.setVisibility(View.VISIBLE);
        }
        if (userList.isEnquiry()){
            holder.tvMakeInquiry.setVisibility(View.VISIBLE);
            holder.tvMakeInquiryMessage.setVisibility(View.GONE);
        }else {
            holder.tvMakeInquiry.setVisibility(View.GONE);
            holder.tvMakeInquiryMessage.setText(userList.getEnquiryMessage());
            holder.tvMakeInquiryMessage.setVisibility(View.VISIBLE);
        }

        // The listeners are replaced on each bind, so a click reports this row's userList and not
        // the entry a recycled holder showed before. The null checks let a caller pass no
        // listener.
        holder.tvBookService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBookServiceClickListner != null) {
                    onBookServiceClickListner.onBookServiceClick(userList);
                }
            }
        });
        holder.tvMakeInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInquiryServiceClickListner != null) {
                    onInquiryServiceClickListner.onInquiryServiceClick(userList);
                }
            }
        });
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. parent is
        // still passed so that the row's layout params are resolved against it.
        return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.row_service_detail_listview, parent, false));
    }

    public interface OnBookServiceClickListner {
        void onBookServiceClick(UserList userList);
    }
    public interface OnInquiryServiceClickListner {
        void onInquiryServiceClick(UserList userList);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile_pic)
        public RoundedImageView ivProfilePic;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_address)
        public CustomTextView tvAddress;
        @BindView(R.id.tv_book_service)
        public CustomTextView tvBookService;
        @BindView(R.id.tv_make_inquiry)
        public CustomTextView tvMakeInquiry;
         @BindView(R.id.tv_make_inquiry_message)
        public CustomTextView tvMakeInquiryMessage;
        @BindView(R.id.tv_book_service_message)
        public CustomTextView tvBookServiceMessage;

        public ContactViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
