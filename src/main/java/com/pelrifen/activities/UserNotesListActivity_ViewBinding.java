/*
 * Connects UserNotesListActivity's view fields and click handler to its layout, and disconnects
 * them again. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each required view by id, casts it and assigns it to the
 * activity's field. It also attaches debouncing click listeners to the navigation icon and the
 * compose button, and both forward to target.onClick. unbind clears all of this and may run only
 * once.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class UserNotesListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as already cleared.
   */
  public UserNotesListActivity target;

  /**
   * Kept so that unbind can still remove the listener after the activity's field has been nulled.
   */
  public View toolbarIvNavigationView;

  public View fabComposeView;

  @UiThread
  public UserNotesListActivity_ViewBinding(UserNotesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNotesListActivity_ViewBinding(final UserNotesListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // The one view serves as both a field and a click source, so the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvUserNotes = Utils.findRequiredViewAsType(source, R.id.rv_user_notes, "field 'rvUserNotes'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fab_compose, "field 'fabCompose' and method 'onClick'");
    target.fabCompose = Utils.castView(view, R.id.fab_compose, "field 'fabCompose'", FloatingActionButton.class);
    fabComposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNotesListActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.rvUserNotes = null;
    target.toolbar = null;
    target.fabCompose = null;
    target.tvNodata = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
    fabComposeView.setOnClickListener(null);
    fabComposeView = null;
  }
}
