/*
 * Lists Assessment entries. Each row shows the assessment text, its date, and a nested
 * RecyclerView listing the entry's getQa() items through QuestionsListAdapter. Views come from
 * ButterKnife, and each bind rebuilds the nested list for the current assessment.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.careplan.Assessment;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class AssessmentListAdapter extends RecyclerView.Adapter<AssessmentListAdapter.MyViewHolder> {

    public Context context;

    /**
     * Must be non-null. Despite the name, it holds Assessment items.
     */
    public List<Assessment> mResourceCategoryLists;

    public AssessmentListAdapter(Context context, List<Assessment> mResourceCategoryLists) {
        this.context = context;
        this.mResourceCategoryLists = mResourceCategoryLists;
    }

    @Override
    public int getItemCount() {
        return mResourceCategoryLists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Assessment assessment = mResourceCategoryLists.get(position);

        holder.tvTitle.setText(assessment.getAssessment());
        holder.tvDate.setText(assessment.getDate());

        // A new QuestionsListAdapter and LinearLayoutManager are made on every bind, replacing
        // what a recycled holder showed before. Nothing is reused between binds.
        holder.questionsListAdapter = new QuestionsListAdapter(context, assessment.getQa());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        holder.rvQuestions.setLayoutManager(layoutManager);
        // Stops the inner list from taking part in nested scrolling, so scroll gestures move the
        // outer list.
        holder.rvQuestions.setNestedScrollingEnabled(false);
        holder.rvQuestions.setAdapter(holder.questionsListAdapter);



    }

    @NonNull
    @Override
    public AssessmentListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_assessment_list, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the adapter for the assessment bound last, and is null until the first bind.
         */
        public QuestionsListAdapter questionsListAdapter = null;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;

        @BindView(R.id.rv_questions)
        public RecyclerView rvQuestions;

        @BindView(R.id.tv_date)
        public CustomTextView tvDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
