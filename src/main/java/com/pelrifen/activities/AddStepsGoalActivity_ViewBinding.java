/*
 * Finds the views of an AddStepsGoalActivity layout by id, stores them in the activity's fields
 * and attaches debounced click listeners that forward every tap to the activity's onViewClicked or
 * onDeleteViewClicked. Each clickable view is also kept in a field here so unbind can later detach
 * its listener and null both sides. The constructor has to run on the UI thread after the
 * activity's content view is set. unbind may be called only once per binding.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class AddStepsGoalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public AddStepsGoalActivity target;

  /**
   * Each view field below keeps one clickable view (this one holds tv_eight) only so unbind can
   * remove the listener set on it.
   */
  public View view7f090394;

  public View view7f0903f6;

  public View view7f090409;

  public View view7f0903cc;

  public View view7f090371;

  public View view7f090392;

  public View view7f090180;

  public View view7f090388;

  @UiThread
  public AddStepsGoalActivity_ViewBinding(AddStepsGoalActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStepsGoalActivity_ViewBinding(final AddStepsGoalActivity target, View source) {
    this.target = target;

    View view;
    target.profileId = Utils.findRequiredViewAsType(source, R.id.profile_id, "field 'profileId'", ImageView.class);
    // A missing view stops binding with an error naming the quoted field and method, and castView
    // fails the same way if the view is not a CustomTextView.
    view = Utils.findRequiredView(source, R.id.tv_eight, "field 'tvEight' and method 'onViewClicked'");
    target.tvEight = Utils.castView(view, R.id.tv_eight, "field 'tvEight'", CustomTextView.class);
    view7f090394 = view;
    // Debounced so a burst of taps, such as a double tap, reaches onViewClicked only once; the
    // clicked view is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ten, "field 'tvTen' and method 'onViewClicked'");
    target.tvTen = Utils.castView(view, R.id.tv_ten, "field 'tvTen'", CustomTextView.class);
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twelve, "field 'tvTwelve' and method 'onViewClicked'");
    target.tvTwelve = Utils.castView(view, R.id.tv_twelve, "field 'tvTwelve'", CustomTextView.class);
    view7f090409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", CustomTextView.class);
    view7f0903cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", CustomTextView.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", CustomTextView.class);
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a click listener, so no view field is kept for it and unbind only nulls the
    // activity field.
    target.flParentOther = Utils.findRequiredViewAsType(source, R.id.fl_parent_other, "field 'flParentOther'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDeleteViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomTextView.class);
    view7f090388 = view;
    // Unlike the other listeners, this one calls onDeleteViewClicked without passing the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStepsGoalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any further unbind call hits the check above.
    this.target = null;

    target.profileId = null;
    target.tvEight = null;
    target.tvTen = null;
    target.tvTwelve = null;
    target.tvOther = null;
    target.tvBack = null;
    target.tvDone = null;
    target.imgClose = null;
    target.flParentOther = null;
    target.tvDelete = null;

    // Detaching each listener drops the reference its anonymous listener holds to the activity, so
    // the views no longer keep it reachable.
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
    view7f0903cc.setOnClickListener(null);
    view7f0903cc = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
  }
}
