/*
 * Binds ContactSearchActivity's toolbar, title, back arrow and contact list fields to views under
 * a root view, and forwards back-arrow clicks to its onClick. Each lookup is required and
 * type-checked, so a missing or mismatched view throws during construction. unbind nulls the
 * fields, detaches the click listener and throws if called a second time.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ContactSearchActivity_ViewBinding implements Unbinder {
    public ContactSearchActivity target;

    public View toolbarIvNavigationView;

    @UiThread
    public ContactSearchActivity_ViewBinding(ContactSearchActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactSearchActivity_ViewBinding(final ContactSearchActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
        target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
        // Kept only so unbind can detach the listener.
        toolbarIvNavigationView = view;
        // Repeated clicks are ignored until the main thread has handled the first, so a double tap
        // finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactSearchActivity target = this.target;
        // target is nulled right after this check, which is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTvTitle = null;
        target.toolbarIvNavigation = null;
        target.toolbar = null;
        target.rvContacts = null;

        toolbarIvNavigationView.setOnClickListener(null);
        toolbarIvNavigationView = null;
    }
}
