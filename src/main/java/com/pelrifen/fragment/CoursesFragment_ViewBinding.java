/*
 * Binds CoursesFragment's RecyclerView and empty-state text from the inflated layout, and clears
 * both fields again on unbind.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class CoursesFragment_ViewBinding implements Unbinder {
    public CoursesFragment target;

    @UiThread
    public CoursesFragment_ViewBinding(CoursesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or if the view there
        // has a different type.
        target.rvResources = Utils.findRequiredViewAsType(source, R.id.rv_resources, "field 'rvResources'", RecyclerView.class);
        target.tvNoResources = Utils.findRequiredViewAsType(source, R.id.tv_no_resources, "field 'tvNoResources'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursesFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvResources = null;
        target.tvNoResources = null;
    }
}
