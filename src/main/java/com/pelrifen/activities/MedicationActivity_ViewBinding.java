/*
 * Fills MedicationActivity's annotated view fields from a root view and routes clicks on the back
 * image to onViewClicked. unbind undoes this by clearing the fields and the listener, and it can
 * run only once.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class MedicationActivity_ViewBinding implements Unbinder {
  public MedicationActivity target;

  public View imgBackView;

  @UiThread
  public MedicationActivity_ViewBinding(MedicationActivity target) {
    // This constructor takes the activity's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicationActivity_ViewBinding(final MedicationActivity target, View source) {
    this.target = target;

    View view;
    target.profileId = Utils.findRequiredViewAsType(source, R.id.profile_id, "field 'profileId'", ImageView.class);
    // findRequiredView throws when the id is absent; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can remove the click listener.
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvStepsGoalLabel = Utils.findRequiredViewAsType(source, R.id.tv_steps_goal_label, "field 'tvStepsGoalLabel'", CustomTextView.class);
    target.llTitleParent = Utils.findRequiredViewAsType(source, R.id.ll_title_parent, "field 'llTitleParent'", LinearLayout.class);
    target.rvMedications = Utils.findRequiredViewAsType(source, R.id.rv_medications, "field 'rvMedications'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicationActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileId = null;
    target.imgBack = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.tvStepsGoalLabel = null;
    target.llTitleParent = null;
    target.rvMedications = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
