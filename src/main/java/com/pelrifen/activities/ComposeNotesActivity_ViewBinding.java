/*
 * Connects ComposeNotesActivity's annotated fields to views under a root view and routes
 * back-arrow clicks to its onClick. The one-argument constructor uses the window's decor view as
 * that root. Every lookup is required and type-checked, so a missing id or a wrong view type
 * throws while binding. unbind clears the fields and the click listener and may run only once.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ComposeNotesActivity_ViewBinding implements Unbinder {
    public ComposeNotesActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    public View toolbarIvNavigationView;

    @UiThread
    public ComposeNotesActivity_ViewBinding(ComposeNotesActivity target) {
        // The decor view is the root, so views anywhere in the activity's content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComposeNotesActivity_ViewBinding(final ComposeNotesActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
        target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
        toolbarIvNavigationView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.chkStatus = Utils.findRequiredViewAsType(source, R.id.chk_status, "field 'chkStatus'", CheckBox.class);
        target.edNote = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'edNote'", CustomEditText.class);
        target.scrollParent = Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scrollParent'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComposeNotesActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTvTitle = null;
        target.toolbarIvNavigation = null;
        target.toolbar = null;
        target.chkStatus = null;
        target.edNote = null;
        target.scrollParent = null;

        // Detaching the listener drops its reference to the activity held through target.
        toolbarIvNavigationView.setOnClickListener(null);
        toolbarIvNavigationView = null;
    }
}
