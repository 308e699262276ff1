/*
 * Connects UserNotesDetailsActivity's seven annotated view fields to the views in its layout, and
 * sends clicks on the navigation icon to the activity's onClick. ButterKnife.bind(activity)
 * creates the instance. unbind clears the fields and the listener, and can run only once.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class UserNotesDetailsActivity_ViewBinding implements Unbinder {
    public UserNotesDetailsActivity target;

    public View toolbarIvNavigationView;

    /**
     * The single-argument form looks up views under the window's decor view, so setContentView
     * must have run before this.
     */
    @UiThread
    public UserNotesDetailsActivity_ViewBinding(UserNotesDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserNotesDetailsActivity_ViewBinding(final UserNotesDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception that names the field if the id is missing or
        // the view has a different type; binding stops at the first such failure.
        target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
        View view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
        target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
        // Keeping the navigation view separately lets unbind detach its listener after the
        // activity's own field has been set to null.
        toolbarIvNavigationView = view;
        // Repeated clicks in quick succession are ignored; the others go straight to the
        // activity's onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        target.tvAddedBy = Utils.findRequiredViewAsType(source, R.id.tv_added_by, "field 'tvAddedBy'", CustomTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserNotesDetailsActivity target = this.target;
        // target is set to null before the fields are cleared, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field stops the activity from holding on to its views after
        // unbinding.
        target.toolbarTvTitle = null;
        target.toolbarIvNavigation = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.tvAddedBy = null;
        target.tvDate = null;
        target.tvStatus = null;

        // Without this line the navigation icon would still call onClick on an activity whose
        // views have been cleared.
        toolbarIvNavigationView.setOnClickListener(null);
        toolbarIvNavigationView = null;


    }
}
