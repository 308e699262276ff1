/*
 * Connects a CustomGoalActivity instance to its views. The constructor looks up each view by id in
 * the source tree, stores it in the activity's fields and attaches a debounced click listener
 * where needed. The views that carry listeners are also kept in this object's own fields, so
 * unbind can detach the listeners after it has nulled the activity's fields. unbind works once; a
 * second call throws.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

/**
 * Binds CustomGoalActivity's fields and routes its five clickable views to onViewClicked.
 */
public class CustomGoalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public CustomGoalActivity target;

  /**
   * These copies let unbind remove the listeners after the matching activity fields are cleared.
   */
  public View tvCancelView;
  public View tvSaveView;
  public View edDateView;
  public View llPreviousView;
  public View llNextView;

  @UiThread
  public CustomGoalActivity_ViewBinding(CustomGoalActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set. A required lookup fails if the layout lacks one of these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomGoalActivity_ViewBinding(final CustomGoalActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in a single step. The quoted text only names the field in the error thrown
    // when the view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", CustomTextView.class);
    target.edStepsEntered = Utils.findRequiredViewAsType(source, R.id.ed_steps_entered, "field 'edStepsEntered'", CustomEditText.class);
    // The view is found once, then cast for the typed field and also used as the target of the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", CustomTextView.class);
    tvCancelView = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after one it has
    // just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so the one shared handler can tell the five sources
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_date, "field 'edDate' and method 'onViewClicked'");
    target.edDate = Utils.castView(view, R.id.ed_date, "field 'edDate'", CustomEditText.class);
    edDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only: this layout carries no click handler.
    target.llForDate = Utils.findRequiredViewAsType(source, R.id.ll_forDate, "field 'llForDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_previous, "field 'llPrevious' and method 'onViewClicked'");
    target.llPrevious = Utils.castView(view, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    llPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomGoalActivity target = this.target;
    // Throws, rather than ignoring the call, when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.edStepsEntered = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.edDate = null;
    target.llForDate = null;
    target.llPrevious = null;
    target.llNext = null;

    // Listeners are removed through the saved view references, since the activity's fields are
    // already null at this point.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    edDateView.setOnClickListener(null);
    edDateView = null;
    llPreviousView.setOnClickListener(null);
    llPreviousView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
  }
}
