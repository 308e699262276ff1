/*
 * Connects StepsActivity's annotated fields to the views in its layout. Clicks on three of those
 * views, the add-steps button and the add-goal and edit-goal rows, all go to the single
 * onViewClicked method, which tells them apart by the view it receives. Every lookup is required,
 * so a missing id or a type mismatch fails during binding rather than later. The three clickable
 * views are also kept in fields of this class, so unbind can remove their listeners after nulling
 * the activity's fields; unbind works once and throws if called again.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.hookedonplay.decoviewlib.DecoView;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class StepsActivity_ViewBinding implements Unbinder {
  private StepsActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners even though
   * the activity's matching fields are cleared first.
   */
  private View addStepsFabView;

  private View llAddGoalView;

  private View llEditGoalView;

  @UiThread
  public StepsActivity_ViewBinding(StepsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepsActivity_ViewBinding(final StepsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalSteps = Utils.findRequiredViewAsType(source, R.id.tv_total_steps, "field 'tvTotalSteps'", CustomTextView.class);
    target.tvStepsGoalLabel = Utils.findRequiredViewAsType(source, R.id.tv_steps_goal_label, "field 'tvStepsGoalLabel'", CustomTextView.class);
    target.fabAddGoal = Utils.findRequiredViewAsType(source, R.id.fab_add_goal, "field 'fabAddGoal'", FloatingActionButton.class);
    target.fabEditGoal = Utils.findRequiredViewAsType(source, R.id.fab_edit_goal, "field 'fabEditGoal'", FloatingActionButton.class);
    target.fabDeleteGoal = Utils.findRequiredViewAsType(source, R.id.fab_delete_goal, "field 'fabDeleteGoal'", FloatingActionButton.class);
    target.menuRed = Utils.findRequiredViewAsType(source, R.id.menu_red, "field 'menuRed'", FloatingActionMenu.class);
    target.fabAddSteps = Utils.findRequiredViewAsType(source, R.id.fab_add_steps, "field 'fabAddSteps'", FloatingActionButton.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.llGoToTimeline = Utils.findRequiredViewAsType(source, R.id.ll_go_to_timeline, "field 'llGoToTimeline'", LinearLayout.class);
    target.llTitleParent = Utils.findRequiredViewAsType(source, R.id.ll_title_parent, "field 'llTitleParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_steps_fab, "field 'addStepsFab' and method 'onViewClicked'");
    // addStepsFab is a Material FloatingActionButton, while the fab fields above use the
    // com.github.clans class of the same simple name, so the full class name is needed here to
    // tell them apart.
    target.addStepsFab = Utils.castView(view, R.id.add_steps_fab, "field 'addStepsFab'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    addStepsFabView = view;
    // Each clickable view gets its own debouncing listener that filters out rapid repeat taps and
    // passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The error message names both the field and the method, because this view is both a bound
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_add_goal, "field 'llAddGoal' and method 'onViewClicked'");
    target.llAddGoal = Utils.castView(view, R.id.ll_add_goal, "field 'llAddGoal'", LinearLayout.class);
    llAddGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_goal, "field 'llEditGoal' and method 'onViewClicked'");
    target.llEditGoal = Utils.castView(view, R.id.ll_edit_goal, "field 'llEditGoal'", LinearLayout.class);
    llEditGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dynamicArcView = Utils.findRequiredViewAsType(source, R.id.dynamicArcView, "field 'dynamicArcView'", DecoView.class);
    target.tvTodayDate = Utils.findRequiredViewAsType(source, R.id.tv_today_date, "field 'tvTodayDate'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepsActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalSteps = null;
    target.tvStepsGoalLabel = null;
    target.fabAddGoal = null;
    target.fabEditGoal = null;
    target.fabDeleteGoal = null;
    target.menuRed = null;
    target.fabAddSteps = null;
    target.imgBack = null;
    target.llGoToTimeline = null;
    target.llTitleParent = null;
    target.addStepsFab = null;
    target.ivNext = null;
    target.appbar = null;
    target.llAddGoal = null;
    target.llEditGoal = null;
    target.dynamicArcView = null;
    target.tvTodayDate = null;

    // The listeners are removed through the views kept here, since the activity's own references
    // to these views were already set to null above.
    addStepsFabView.setOnClickListener(null);
    addStepsFabView = null;
    llAddGoalView.setOnClickListener(null);
    llAddGoalView = null;
    llEditGoalView.setOnClickListener(null);
    llEditGoalView = null;
  }
}
