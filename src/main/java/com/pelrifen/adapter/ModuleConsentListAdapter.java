/*
 * Shows a list of module consent forms, each as a title and a checkbox, and reports taps to an
 * optional listener. Each bind sets the title colour from the item's read flag and locks or
 * unlocks the checkbox, then attaches fresh listeners that capture that item. Ticking the box or
 * tapping the title hands the item to onConsentClick. The adapter never changes the item's read
 * flag itself, so a row only shows a new state once its item is updated and rebound.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.program.module.ModuleConsentList;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class ModuleConsentListAdapter extends RecyclerView.Adapter<ModuleConsentListAdapter.ModuleConsentViewHolder> {

    /**
     * Held as passed, not copied, so changes made through the caller's reference show up on the
     * next count or bind.
     */
    public List<ModuleConsentList> consentLists;
    public Context context;
    /**
     * May be null; each callback checks it before use.
     */
    public onModuleConsentClick onArticlesClickListner;

    public ModuleConsentListAdapter(Context context, List<ModuleConsentList> consentLists, onModuleConsentClick onArticlesClickListner) {
        this.context = context;
        this.consentLists = consentLists;
        this.onArticlesClickListner = onArticlesClickListner;
    }

    @Override
    public int getItemCount() {
        return consentLists.size();
    }

    @Override
    public void onBindViewHolder(ModuleConsentViewHolder holder, int position) {
        ModuleConsentList article = consentLists.get(position);
        holder.tvTitle.setText(article.getName());
        // Drops the listener left by an earlier bind of this recycled holder, so the setChecked
        // below doesn't fire it and report a different item.
        holder.cbConsentForm.setOnCheckedChangeListener(null);
        holder.cbConsentForm.setChecked(article.isIsRead());
        // A read consent shows checked and disabled, so it can't be unticked; an unread one stays
        // enabled.
        if (article.isIsRead()) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorModuleConsentSelected));
            holder.cbConsentForm.setEnabled(false);
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorComposeMessageChipBackground));
            holder.cbConsentForm.setEnabled(true);
        }
        final ModuleConsentViewHolder finalHolder = holder;
        holder.cbConsentForm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only ticking reports the item; unticking just restores the unread colour.
                if (isChecked) {
                    finalHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorModuleConsentSelected));
                    if (onArticlesClickListner != null) {
                        onArticlesClickListner.onConsentClick(article);
                    }
                } else {
                    finalHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorComposeMessageChipBackground));
                }
            }
        });

        // Title taps report the item whether or not it is read, so a read consent can still be
        // opened from its title.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onArticlesClickListner != null) {
                    onArticlesClickListner.onConsentClick(article);
                }
            }
        });
    }

    @Override
    public ModuleConsentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModuleConsentViewHolder(LayoutInflater.from(context).inflate(R.layout.row_confirmation_consent, parent, false));
    }

    public class ModuleConsentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_consent_form_name)
        public CustomTextView tvTitle;
        @BindView(R.id.cb_consent_form)
        public AppCompatCheckBox cbConsentForm;

        public ModuleConsentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onModuleConsentClick {
        void onConsentClick(ModuleConsentList consent);
    }
}
