/*
 * Connects SubGroupsAdapter.ArticleViewHolder to one row's views. The constructor finds seven
 * views by id in the source view and assigns them to the holder's fields, and unbind resets those
 * fields to null. Six lookups also check the view's type, while viewRowSubGroup is fetched as a
 * plain View, so any view type is accepted for it. A missing view makes the lookup fail with the
 * quoted field name. unbind works once; a second call throws because target is already null.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class SubGroupsAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; cleared in unbind so later calls are detected.
     */
    public SubGroupsAdapter.ArticleViewHolder target;

    @UiThread
    public SubGroupsAdapter$ArticleViewHolder_ViewBinding(SubGroupsAdapter.ArticleViewHolder target, View source) {
        this.target = target;

        target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
        target.tvDisplayDate = Utils.findRequiredViewAsType(source, R.id.tv_display_date, "field 'tvDisplayDate'", CustomTextView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        // Plain lookup without a type check, matching the View-typed field.
        target.viewRowSubGroup = Utils.findRequiredView(source, R.id.view_row_sub_group, "field 'viewRowSubGroup'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SubGroupsAdapter.ArticleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a repeated unbind reaches the exception above.
        this.target = null;

        target.ivProfilePic = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.tvTime = null;
        target.tvDisplayDate = null;
        target.llParent = null;
        target.viewRowSubGroup = null;
    }
}
