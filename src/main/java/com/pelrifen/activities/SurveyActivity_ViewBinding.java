/*
 * Binds the survey screen's views into a SurveyActivity's fields and routes taps on the navigation
 * icon, the next button and the cancel button to its onClick, each through a
 * DebouncingOnClickListener. The constructor looks each id up under a source view and fails with
 * an exception naming the field if a view is missing or has the wrong type. Later, unbind clears
 * those fields and detaches the three listeners, and it may run only once per binding.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class SurveyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  public SurveyActivity target;

  /**
   * Each of the three view fields keeps a clicked view so that unbind can remove its listener
   * after the target's fields are cleared.
   */
  public View view7f090355;

  public View view7f0903c1;

  public View view7f090375;

  @UiThread
  public SurveyActivity_ViewBinding(SurveyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // Calling findRequiredView and then castView, rather than findRequiredViewAsType, keeps the
    // untyped view so its listener can be attached and stored.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", CustomTextView.class);
    target.llSurvey = Utils.findRequiredViewAsType(source, R.id.ll_survey, "field 'llSurvey'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", CustomTextView.class);
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", CustomTextView.class);
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.tvQueIndex = Utils.findRequiredViewAsType(source, R.id.tv_que_index, "field 'tvQueIndex'", CustomTextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyActivity target = this.target;
    // Guards against a repeated unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tvQuestion = null;
    target.llSurvey = null;
    target.tvNext = null;
    target.tvCancel = null;
    target.llBottomLayout = null;
    target.tvQueIndex = null;
    target.llAnswer = null;

    // Removing the listeners drops their references to the target activity.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
  }
}
