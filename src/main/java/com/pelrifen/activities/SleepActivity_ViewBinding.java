/*
 * Connects SleepActivity's view fields to the views under a source view and sends clicks from ten
 * of them to the activity's onViewClicked. The constructor looks up each id, checks its type and
 * stores it on the activity. For each clickable view it also keeps a reference here and installs a
 * debouncing listener. unbind reverses this: it nulls the activity's fields, detaches every
 * listener it installed and drops its own references. It may run only once per binding; a second
 * call throws.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

/**
 * The constructor must finish before unbind is called, because unbind dereferences each saved view
 * without a null check.
 */
public class SleepActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null means the bindings have already been cleared, and
   * unbind checks for exactly that.
   */
  public SleepActivity target;

  /**
   * Each view field here keeps a clickable view so unbind can remove its listener after the
   * activity's own field for that view has been nulled.
   */
  public View view7f09017f;

  public View view7f0901f2;

  public View view7f090081;

  public View view7f090082;

  public View view7f0902ad;

  public View view7f0902a4;

  public View view7f0902ab;

  public View view7f0902a6;

  public View view7f0902a7;

  public View view7f0901ab;

  @UiThread
  public SleepActivity_ViewBinding(SleepActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepActivity_ViewBinding(final SleepActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field in the description string when
    // the id is missing or the view has the wrong type.
    target.profileId = Utils.findRequiredViewAsType(source, R.id.profile_id, "field 'profileId'", ImageView.class);
    // The view backs both a field and a click method, so it is looked up once and then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f09017f = view;
    // The clicked view is passed through so the single onViewClicked handler can branch on its id.
    // Rapid repeat clicks are debounced before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These layout views take no click listener, so no reference is kept for them here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvTotalSleeps = Utils.findRequiredViewAsType(source, R.id.tv_total_sleeps, "field 'tvTotalSleeps'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_to_timeline, "field 'llGoToTimeline' and method 'onViewClicked'");
    target.llGoToTimeline = Utils.castView(view, R.id.ll_go_to_timeline, "field 'llGoToTimeline'", LinearLayout.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sleep, "field 'addSleep' and method 'onViewClicked'");
    target.addSleep = Utils.castView(view, R.id.add_sleep, "field 'addSleep'", FloatingActionButton.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sleep_fab, "field 'addSleepFab' and method 'onViewClicked'");
    target.addSleepFab = Utils.castView(view, R.id.add_sleep_fab, "field 'addSleepFab'", FloatingActionButton.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The five rating buttons get click listeners of their own. radioGroupRate, bound below, has
    // none, so rating taps reach the activity only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb_terrible, "field 'rbTerrible' and method 'onViewClicked'");
    target.rbTerrible = Utils.castView(view, R.id.rb_terrible, "field 'rbTerrible'", RadioButton.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bad, "field 'rbBad' and method 'onViewClicked'");
    target.rbBad = Utils.castView(view, R.id.rb_bad, "field 'rbBad'", RadioButton.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_okay, "field 'rbOkay' and method 'onViewClicked'");
    target.rbOkay = Utils.castView(view, R.id.rb_okay, "field 'rbOkay'", RadioButton.class);
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_good, "field 'rbGood' and method 'onViewClicked'");
    target.rbGood = Utils.castView(view, R.id.rb_good, "field 'rbGood'", RadioButton.class);
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_great, "field 'rbGreat' and method 'onViewClicked'");
    target.rbGreat = Utils.castView(view, R.id.rb_great, "field 'rbGreat'", RadioButton.class);
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.radioGroupRate = Utils.findRequiredViewAsType(source, R.id.radio_group_rate, "field 'radioGroupRate'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepActivity target = this.target;
    // Calling unbind a second time ends here with an exception rather than touching the already
    // cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a later call sees the bindings as gone.
    this.target = null;

    target.profileId = null;
    target.imgBack = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.tvTotalSleeps = null;
    target.llGoToTimeline = null;
    target.addSleep = null;
    target.addSleepFab = null;
    target.rbTerrible = null;
    target.rbBad = null;
    target.rbOkay = null;
    target.rbGood = null;
    target.rbGreat = null;
    target.radioGroupRate = null;
    target.ivNext = null;
    target.appbar = null;

    // Listeners are removed through the references saved here, because the activity's matching
    // fields were nulled just above.
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
