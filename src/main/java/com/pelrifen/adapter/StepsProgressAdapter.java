/*
 * Shows one row per StepProgressModel, with its day text and a donut progress value.
 * onCreateViewHolder inflates row_steps_progress, and the holder binds its two views through
 * ButterKnife. onBindViewHolder then copies the model's day and progress into them.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.DonutProgress;
import com.pelrifen.R;
import com.pelrifen.model.StepProgressModel;

import java.util.List;

public class StepsProgressAdapter extends RecyclerView.Adapter<StepsProgressAdapter.ArticleViewHolder> {

    /**
     * These adapter-level fields are filled only if StepsProgressAdapter_ViewBinding is
     * constructed for this adapter. Rows are filled through the holder's own fields instead.
     */
    @BindView(R.id.step_progress)
    public DonutProgress stepProgress;
    @BindView(R.id.tv_day)
    public CustomTextView tvDay;
    public Context context;
    public List<StepProgressModel> stepProgressList;

    public StepsProgressAdapter(Context context, List<StepProgressModel> stepProgressList) {
        this.context = context;
        this.stepProgressList = stepProgressList;
    }

    @Override
    public int getItemCount() {
        return stepProgressList.size();
    }

    @Override
    public void onBindViewHolder(final ArticleViewHolder holder, int position) {
       final StepProgressModel stepProgressModel = stepProgressList.get(position);
        holder.tvDay.setText(stepProgressModel.getDay());
        // The model's progress value goes straight to the donut view, with no scaling or clamping
        // here.
        holder.stepProgress.setProgress(stepProgressModel.getProgress());

    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.row_steps_progress, parent, false));
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_day)
        public CustomTextView tvDay;
        @BindView(R.id.step_progress)
        public DonutProgress stepProgress;


        public ArticleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
