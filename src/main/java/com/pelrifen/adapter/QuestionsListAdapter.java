/*
 * Shows Qa items in a RecyclerView, with the question in tvTitle and the answer in tvFrequency.
 * There are no clicks and no visibility changes, so binding only sets the two texts for the entry
 * at the given position.
 */
package com.pelrifen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.careplan.Qa;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class QuestionsListAdapter extends RecyclerView.Adapter<QuestionsListAdapter.MyViewHolder> {
    private Context context;
    /**
     * This list is kept by reference from the constructor, and getItemCount and onBindViewHolder
     * read it directly, so the caller must notify the adapter after changing it.
     */
    List<Qa> mResourceCategoryLists;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        CustomTextView tvTitle;

        @BindView(R.id.tv_frequency)
        CustomTextView tvFrequency;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public QuestionsListAdapter(Context context, List<Qa> mResourceCategoryList) {
        this.context = context;
        this.mResourceCategoryLists = mResourceCategoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_questions_list, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Qa resourcesSubCategory = mResourceCategoryLists.get(position);

        holder.tvTitle.setText(resourcesSubCategory.getQuestion());

        // Both setText calls run on every bind, so a recycled row never keeps the question or
        // answer of the item it showed before.
        holder.tvFrequency.setText(resourcesSubCategory.getAnswer());
    }

    @Override
    public int getItemCount() {
        return mResourceCategoryLists.size();
    }
}
