/*
 * Lists program modules, each as a title, an HTML short description and an optional joined-date
 * label, and reports row taps to an optional listener. onBindViewHolder fills the row from the
 * item at that position and attaches click listeners that capture it. Taps on the title or
 * description are forwarded to the parent layout's click, so all three routes end in the same
 * single onModuleClick call.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.library.api.response.base.program.module.ModuleList;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class ModuleListAdapter extends RecyclerView.Adapter<ModuleListAdapter.ProgramViewHolder> {

    /**
     * Held as passed, not copied; the count and every bind read it directly.
     */
    public List<ModuleList> moduleLists;
    public Context context;
    public onModuleListClick onArticlesClickListner;

    public ModuleListAdapter(Context context, List<ModuleList> moduleLists, onModuleListClick onArticlesClickListner) {
        this.context = context;
        this.moduleLists = moduleLists;
        this.onArticlesClickListner = onArticlesClickListner;
    }

    @Override
    public int getItemCount() {
        return moduleLists.size();
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        final ModuleList article = moduleLists.get(position);
        holder.tvTitle.setText(article.getModuleName());
        // FROM_HTML_MODE_COMPACT needs API 24 (N), so older versions use the one-argument
        // fromHtml. Both branches set the styled Spanned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Spanned description = Html.fromHtml(article.getShortDescription(), Html.FROM_HTML_MODE_COMPACT);
            holder.tvDescription.setText(description);
        } else {
            holder.tvDescription.setText(Html.fromHtml(article.getShortDescription()));
        }
        // Makes links inside the parsed HTML respond to taps within the text view.
        holder.tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        // TextUtils.isEmpty treats null and an empty string alike, so a module with no joined date
        // hides the label rather than showing the bare prefix.
        if (TextUtils.isEmpty(article.getJoinedDate())) {
            holder.tvDateLable.setVisibility(View.GONE);
        } else {
            holder.tvDateLable.setVisibility(View.VISIBLE);
            // The date is appended straight after the resource string with no separator added, so
            // any space must already end that string; a prefix P and date D give the label PD.
            holder.tvDateLable.setText(context.getResources().getString(R.string.allready_joined_in) + article.getJoinedDate());
        }
        new RequestOptions()
                .placeholder(R.drawable.bookservice_placeholder);

        final ProgramViewHolder finalHolder = holder;
        // The listener is checked for null at tap time, so with a null listener taps do nothing.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onArticlesClickListner != null) {
                    onArticlesClickListner.onModuleClick(article);
                }
            }
        });
        // Forwards to the row's listener through performClick, so a tap on the description reports
        // the same module as a tap elsewhere on the row.
        holder.tvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalHolder.llParent.performClick();
            }
        });

        // Same forwarding for the title; finalHolder is the holder bound here, so the click
        // reaches this row's own listener.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalHolder.llParent.performClick();
            }
        });
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramViewHolder(LayoutInflater.from(context).inflate(R.layout.row_module, parent, false));
    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile_pic)
        public ImageView ivProfilePic;
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_description)
        public CustomTextView tvDescription;
        @BindView(R.id.tv_date_lable)
        public CustomTextView tvDateLable;
        @BindView(R.id.ll_parent)
        public LinearLayout llParent;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onModuleListClick {
        void onModuleClick(ModuleList moduleList);
    }
}
