/*
 * Shows documents in a RecyclerView with title, type and date. Tapping a row's link area asks the
 * system to open the document's URL in an app that can view it. The list is stored by reference,
 * not copied, so the caller owns its changes and must notify the adapter.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.careplan.Document;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.text.MessageFormat;
import java.util.List;

public class DocumentsListAdapter extends RecyclerView.Adapter<DocumentsListAdapter.MyViewHolder> {
    public List<Document> mResourceCategoryLists;
    public Context context;

    public DocumentsListAdapter(Context context, List<Document> mCategoryTypes) {
        this.context = context;
        this.mResourceCategoryLists = mCategoryTypes;
    }

    @Override
    public int getItemCount() {
        return mResourceCategoryLists.size();
    }


    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View cell = inflater.inflate(R.layout.row_document_list, parent, false);
        return new MyViewHolder(cell);
    }


    public void onBindViewHolder(final MyViewHolder holder,
                                 final int position) {

        final Document resourceList = mResourceCategoryLists.get(position);


        holder.tvTitle.setText(resourceList.getTitle());
        // MessageFormat writes a null type as the text "null", so the row reads "Type: null".
        holder.tvType.setText(MessageFormat.format("Type: {0}", resourceList.getDocumentType()));
        holder.tvDate.setText(resourceList.getDate());


        // A new listener is set on every bind so that a recycled row opens the URL of the document
        // now bound to it.
        holder.llUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity raises ActivityNotFoundException when no installed app can view
                // the parsed URI, and nothing here catches it.
                Uri uri = Uri.parse(resourceList.getUrl());
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(viewIntent);

            }
        });


    }


    /**
     * Holds one document row's views, which ButterKnife fills by id from the item view when the
     * holder is built.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.iv_attachment)
        public AppCompatImageView ivAttachment;
        @BindView(R.id.tv_type)
        public CustomTextView tvType;
        @BindView(R.id.tv_date)
        public CustomTextView tvDate;
        @BindView(R.id.ll_url)
        public LinearLayout llUrl;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
