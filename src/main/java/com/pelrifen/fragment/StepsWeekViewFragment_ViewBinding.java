/*
 * Connects StepsWeekViewFragment's six view fields to views in its inflated layout and disconnects
 * them on unbind. ButterKnife.bind in the fragment's onCreateView creates this object, and the
 * fragment's onDestroyView calls unbind.
 */
package com.pelrifen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class StepsWeekViewFragment_ViewBinding implements Unbinder {
    public StepsWeekViewFragment target;

    @UiThread
    public StepsWeekViewFragment_ViewBinding(StepsWeekViewFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or has a different view type, so a layout change fails at bind time rather than
        // later.
        target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
        target.toolbarIvNavigation = Utils.findRequiredViewAsType(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", CustomTextView.class);
        target.rvStepsTimeline = Utils.findRequiredViewAsType(source, R.id.rv_steps_timeline, "field 'rvStepsTimeline'", RecyclerView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StepsWeekViewFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of nulling a
        // fragment's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTvTitle = null;
        target.toolbarIvNavigation = null;
        target.toolbar = null;
        target.tvNoData = null;
        target.rvStepsTimeline = null;
        target.llParent = null;
    }
}
