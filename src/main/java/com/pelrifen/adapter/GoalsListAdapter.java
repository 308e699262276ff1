/*
 * Lists Goal items in a RecyclerView with one row_goals_list row each and no click handling.
 * onBindViewHolder writes the description and date as given and puts a label in front of action
 * and measure. It then hides the action or measure line when that value is an empty string.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.careplan.Goal;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.text.MessageFormat;
import java.util.List;

/**
 * Adapter for the goals list
 */

public class GoalsListAdapter extends RecyclerView.Adapter<GoalsListAdapter.MyViewHolder> {

    public Context context;
    public List<Goal> mResourceCategoryLists;


    public GoalsListAdapter(Context context, List<Goal> mResourceCategoryLists){
        this.context= context;
        this.mResourceCategoryLists = mResourceCategoryLists;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, and a null list throws here.
        return mResourceCategoryLists.size();

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Goal myGoals = mResourceCategoryLists.get(position);
        holder.tvDescription.setText((myGoals.getDesc()));
        // MessageFormat puts the value in as argument {0}, so a goal whose action is "Walk daily"
        // shows "Action: Walk daily".
        holder.tvAction.setText(MessageFormat.format("Action: {0}", myGoals.getAction()));
        holder.tvMeasure.setText(MessageFormat.format("Measure: {0}", myGoals.getMeasure()));
        holder.tvDate.setText((myGoals.getDate()));

        // Visibility is set in both branches because holders are recycled. A row hidden for a goal
        // with an empty measure must be shown again when it is bound to a goal that has one, and
        // the action check below works the same way.
        if (myGoals.getMeasure().isEmpty()){
            holder.tvMeasure.setVisibility(View.GONE);
        }else holder.tvMeasure.setVisibility(View.VISIBLE);

        if (myGoals.getAction().isEmpty()){
            holder.tvAction.setVisibility(View.GONE);
        }else holder.tvAction.setVisibility(View.VISIBLE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each goal row in the recyclerView
        return  new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_goals_list, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_description)
        public CustomTextView tvDescription;

        @BindView(R.id.tv_action)
        public CustomTextView tvAction;

        @BindView(R.id.tv_measure)
        public CustomTextView tvMeasure;

        @BindView(R.id.tv_date)
        public CustomTextView tvDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
       }
    }



}
