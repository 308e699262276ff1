/*
 * ButterKnife binding for CustomAddWeightActivity. The constructor finds each bound view, stores
 * it in the activity's public field and routes the five clickable views to onViewClicked; unbind
 * reverses all of this. A lookup fails at once when a required id is missing from the layout, and
 * the error names the field. The clickable views are also kept here so unbind can still detach
 * their listeners after the activity's fields are cleared.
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

public class CustomAddWeightActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null.
   */
  public CustomAddWeightActivity target;

  public View tvCancelView;
  public View tvSaveView;
  public View edDateView;
  public View llPreviousView;
  public View llNextView;

  @UiThread
  public CustomAddWeightActivity_ViewBinding(CustomAddWeightActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomAddWeightActivity_ViewBinding(final CustomAddWeightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", CustomTextView.class);
    target.edWeightEntered = Utils.findRequiredViewAsType(source, R.id.ed_weight_entered, "field 'edWeightEntered'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", CustomTextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    CustomAddWeightActivity target = this.target;
    // A second unbind call throws here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbinding.
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.edWeightEntered = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.edDate = null;
    target.llPrevious = null;
    target.llNext = null;

    // Listeners are removed through the views kept in this class, because the activity's own
    // fields are already null.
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
