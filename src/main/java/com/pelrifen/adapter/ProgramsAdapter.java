/*
 * Shows ProgramsList items as rows with an image, a name and an HTML description, and reports a
 * tap on a row to the onProgramListClick passed to the constructor. onCreateViewHolder inflates
 * row_programs. onBindViewHolder fills the row from the list entry at that position and loads the
 * image with Glide. The click handler hands back that same ProgramsList object, not its position.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.api.response.base.program.ProgramsList;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class ProgramsAdapter extends RecyclerView.Adapter<ProgramsAdapter.ProgramViewHolder>  {
    private Context context;
    private List<ProgramsList> programsLists;
    /**
     * This may be null. The click handler checks it first, so with a null listener taps do
     * nothing.
     */
    private onProgramListClick onArticlesClickListner;

    public interface onProgramListClick {
        void onProgramsClick(ProgramsList programsList);
    }

    public ProgramsAdapter(Context context,List<ProgramsList> programsLists, onProgramListClick onArticlesClickListner){
        this.context = context;
        this.programsLists = programsLists;
        this.onArticlesClickListner = onArticlesClickListner;
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramViewHolder(LayoutInflater.from(context).inflate(R.layout.row_programs, parent, false));
    }

    @Override
    public void onBindViewHolder(ProgramsAdapter.ProgramViewHolder holder, int i) {
        final  ProgramsList article = programsLists.get(i);
        holder.tvTitle.setText(article.getProgramName());
        // From Android N on, fromHtml takes a mode flag; compact mode separates block elements
        // with single line breaks. Older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvDescription.setText(Html.fromHtml(article.getProgramDesc(), Html.FROM_HTML_MODE_COMPACT));
        }
        else {
            holder.tvDescription.setText(Html.fromHtml(article.getProgramDesc()));
        }
        // The placeholder drawable shows until the image loads; setDefaultRequestOptions applies
        // it to requests made through this Glide request manager.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.bookservice_placeholder);
        Glide.with(context).setDefaultRequestOptions(requestOptions)
                .load(article.getProgramImg()).into(holder.ivProfilePic);
        // The anonymous listener captures article, so a tap reports the item most recently bound
        // to this row, even after recycling.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onArticlesClickListner!=null)
                    onArticlesClickListner.onProgramsClick(article);
            }
        });
    }

    @Override
    public int getItemCount() {
        return programsLists.size();
    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_profile_pic)
        RoundedImageView ivProfilePic;

        @BindView(R.id.tv_title)
        CustomTextView tvTitle;

        @BindView(R.id.tv_description)
        CustomTextView tvDescription;

        @BindView(R.id.ll_parent)
        LinearLayout llParent;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
