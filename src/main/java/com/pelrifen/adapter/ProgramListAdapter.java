/*
 * Lists Program entries in a RecyclerView, showing the title, module and enrollment date on each
 * row. Rows are inflated with the constructor's context and filled by position from the list
 * passed in. No click handling is attached.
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

import com.library.api.response.base.careplan.Program;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class ProgramListAdapter extends RecyclerView.Adapter<ProgramListAdapter.MyViewHolder> {
    private Context context;
    List<Program> mResourceCategoryLists;


    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     * ButterKnife fills the three fields in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        CustomTextView tvTitle;

        @BindView(R.id.tv_module)
        CustomTextView tvModule;

        @BindView(R.id.tv_date)
        CustomTextView tvDate;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public ProgramListAdapter(Context context, List<Program> mResourceCategoryList) {
        this.context = context;
        this.mResourceCategoryLists = mResourceCategoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's stored context, not from the parent's.
        // attachToRoot is false because RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_programs_list, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Program resourcesSubCategory = mResourceCategoryLists.get(position);

        holder.tvTitle.setText(resourcesSubCategory.getProgramName());

        holder.tvModule.setText(resourcesSubCategory.getModuleName());


        holder.tvDate.setText(resourcesSubCategory.getEnrollDate());

        // An empty module name hides the field, so the row shows no blank line. Both branches set
        // the visibility, so a recycled row that was hidden becomes visible again when it has a
        // module.
        if (resourcesSubCategory.getModuleName().isEmpty()) {
            holder.tvModule.setVisibility(View.GONE);
        } else {
            holder.tvModule.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mResourceCategoryLists.size();
    }
}
