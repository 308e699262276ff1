/*
 * Wires the weight screen's views into the activity's fields, then undoes that wiring. Taps on
 * five views are routed to four no-argument handlers on the activity. The two-argument constructor
 * finds each view by id under a root view, casts it to the field's type and stores it on the
 * activity. For each clickable view it also keeps the plain View here, so unbind can later detach
 * the listener. unbind may run once after construction, and a second call throws because it clears
 * target first.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.DonutProgress;
import com.pelrifen.R;

public class WeightActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how unbind detects a
   * repeated call.
   */
  public WeightActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The same object is also stored on
   * the activity as tvNoWeight.
   */
  public View tvNoWeightView;

  public View addWeightView;

  public View llAddGoalView;

  public View llEditGoalView;

  /**
   * add_weight_fab has no matching activity field, so this reference is the only handle the
   * binding keeps on it.
   */
  public View addWeightFabView;

  @UiThread
  public WeightActivity_ViewBinding(WeightActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    // setContentView must already have run, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightActivity_ViewBinding(final WeightActivity target, View source) {
    // Set before any lookup. If a lookup throws part way, the fields assigned before it stay set
    // on the activity.
    this.target = target;

    // Reused for each view that gets a click listener, because that view is needed both for the
    // cast field and for the listener.
    View view;
    // Throws IllegalStateException if the id is absent or the view is not an ImageView. The quoted
    // text only names the field in that message.
    target.profileId = Utils.findRequiredViewAsType(source, R.id.profile_id, "field 'profileId'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvStepsGoalLabel = Utils.findRequiredViewAsType(source, R.id.tv_steps_goal_label, "field 'tvStepsGoalLabel'", CustomTextView.class);
    target.llTitleParent = Utils.findRequiredViewAsType(source, R.id.ll_title_parent, "field 'llTitleParent'", LinearLayout.class);
    target.stepProgress = Utils.findRequiredViewAsType(source, R.id.step_progress, "field 'stepProgress'", DonutProgress.class);
    target.tvTotalSteps = Utils.findRequiredViewAsType(source, R.id.tv_total_steps, "field 'tvTotalSteps'", CustomTextView.class);
    target.llGoToTimeline = Utils.findRequiredViewAsType(source, R.id.ll_go_to_timeline, "field 'llGoToTimeline'", LinearLayout.class);
    target.fabAddSteps = Utils.findRequiredViewAsType(source, R.id.fab_add_steps, "field 'fabAddSteps'", FloatingActionButton.class);
    target.fabAddGoal = Utils.findRequiredViewAsType(source, R.id.fab_add_goal, "field 'fabAddGoal'", FloatingActionButton.class);
    target.fabDeleteGoal = Utils.findRequiredViewAsType(source, R.id.fab_delete_goal, "field 'fabDeleteGoal'", FloatingActionButton.class);
    target.menuRed = Utils.findRequiredViewAsType(source, R.id.menu_red, "field 'menuRed'", FloatingActionMenu.class);
    target.llCenterParent = Utils.findRequiredViewAsType(source, R.id.ll_center_parent, "field 'llCenterParent'", LinearLayout.class);
    target.fabEditGoal = Utils.findRequiredViewAsType(source, R.id.fab_edit_goal, "field 'fabEditGoal'", FloatingActionButton.class);
    // Done as a separate find and cast because the uncast view is also kept in tvNoWeightView. The
    // message names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_no_weight, "field 'tvNoWeight' and method 'onViewClicked'");
    target.tvNoWeight = Utils.castView(view, R.id.tv_no_weight, "field 'tvNoWeight'", CustomTextView.class);
    tvNoWeightView = view;
    // Both tv_no_weight and add_weight call the same onViewClicked with no argument, so the
    // handler cannot tell which of the two was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_weight, "field 'addWeight' and method 'onViewClicked'");
    // Written fully qualified because this field uses the Material FloatingActionButton, while the
    // other fab fields use the com.github.clans.fab class of the same simple name.
    target.addWeight = Utils.castView(view, R.id.add_weight, "field 'addWeight'", com.google.android.material.floatingactionbutton.FloatingActionButton.class);
    addWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", CustomTextView.class);
    // llAddGoal and llEditGoal each get their own handler, unlike the two views above that share
    // one.
    view = Utils.findRequiredView(source, R.id.ll_add_goal, "field 'llAddGoal' and method 'onAddViewClicked'");
    target.llAddGoal = Utils.castView(view, R.id.ll_add_goal, "field 'llAddGoal'", LinearLayout.class);
    llAddGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_goal, "field 'llEditGoal' and method 'onEditViewClicked'");
    target.llEditGoal = Utils.castView(view, R.id.ll_edit_goal, "field 'llEditGoal'", LinearLayout.class);
    llEditGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked();
      }
    });
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // No cast here, because only a click method is bound to this view and no activity field.
    view = Utils.findRequiredView(source, R.id.add_weight_fab, "method 'onWeightViewClicked'");
    addWeightFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeightViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled below.
    WeightActivity target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the view tree be collected even if the activity
    // object stays reachable.
    target.profileId = null;
    target.imgBack = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.tvStepsGoalLabel = null;
    target.llTitleParent = null;
    target.stepProgress = null;
    target.tvTotalSteps = null;
    target.llGoToTimeline = null;
    target.fabAddSteps = null;
    target.fabAddGoal = null;
    target.fabDeleteGoal = null;
    target.menuRed = null;
    target.llCenterParent = null;
    target.fabEditGoal = null;
    target.tvNoWeight = null;
    target.addWeight = null;
    target.rlProgress = null;
    target.tvDate = null;
    target.llAddGoal = null;
    target.llEditGoal = null;
    target.ivNext = null;
    target.appbar = null;

    // Detaching the listeners stops the views from holding the activity after it goes away. These
    // fields are never null here, because the constructor sets all five or throws.
    tvNoWeightView.setOnClickListener(null);
    tvNoWeightView = null;
    addWeightView.setOnClickListener(null);
    addWeightView = null;
    llAddGoalView.setOnClickListener(null);
    llAddGoalView = null;
    llEditGoalView.setOnClickListener(null);
    llEditGoalView = null;
    addWeightFabView.setOnClickListener(null);
    addWeightFabView = null;
  }
}
