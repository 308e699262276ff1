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

public class TodoActivity_ViewBinding implements Unbinder {
    public TodoActivity target;

    public View toolbarIvNavigationView;

    /**
     * The single-argument form searches the activity window's decor view, so the content view must
     * already be set.
     */
    @UiThread
    public TodoActivity_ViewBinding(TodoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodoActivity_ViewBinding(final TodoActivity target, View source) {
        this.target = target;


        // Each lookup throws an exception that names the field if the id is missing from the
        // layout or the view has a different type.
        target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
        View view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
        target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
        // The clicked view is kept here as well, so its listener can still be removed after unbind
        // has nulled the activity's fields.
        toolbarIvNavigationView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // passing a click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", CustomTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvTodo = Utils.findRequiredViewAsType(source, R.id.rvTodo, "field 'rvTodo'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodoActivity target = this.target;
        // Clearing target first makes any second call throw instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTvTitle = null;
        target.toolbarIvNavigation = null;

        target.tvDate = null;
        target.tvDay = null;
        target.toolbar = null;
        target.rvTodo = null;

        // Removing the listener stops a later click from reaching an activity that has been
        // unbound.
        toolbarIvNavigationView.setOnClickListener(null);
        toolbarIvNavigationView = null;


    }
}
