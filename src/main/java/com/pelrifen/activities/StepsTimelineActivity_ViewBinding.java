/*
 * Binds views from a StepsTimelineActivity layout into the activity's fields and sends clicks on
 * the navigation icon to its onViewClicked method. The constructor looks up each view by id under
 * a source view and fails if one is missing. It keeps the clickable view so that unbind can detach
 * its listener. unbind clears the fields and the listener, and works only once per binding.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class StepsTimelineActivity_ViewBinding implements Unbinder {
    public StepsTimelineActivity target;

    /**
     * Holds the navigation icon view so unbind can remove its click listener; it is null after
     * unbind.
     */
    public View view7f090355;

    @UiThread
    public StepsTimelineActivity_ViewBinding(StepsTimelineActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StepsTimelineActivity_ViewBinding(final StepsTimelineActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onViewClicked'");
        target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
        view7f090355 = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvStepsTimeline = Utils.findRequiredViewAsType(source, R.id.rv_steps_timeline, "field 'rvStepsTimeline'", RecyclerView.class);
        target.spinnerViewType = Utils.findRequiredViewAsType(source, R.id.spinner_view_type, "field 'spinnerViewType'", Spinner.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StepsTimelineActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTvTitle = null;
        target.toolbarIvNavigation = null;
        target.toolbar = null;
        target.rvStepsTimeline = null;
        target.spinnerViewType = null;
        target.llParent = null;
        target.tvNoData = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        view7f090355.setOnClickListener(null);
        view7f090355 = null;
    }
}
