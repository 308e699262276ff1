/*
 * Binds the views of an AddWeightGoalActivity to its fields, routes their clicks to it, and undoes
 * both on unbind. The constructor looks up each view by id under a source view, casts it to the
 * field's type and stores it in the activity. For ten of these views it also keeps its own
 * reference and attaches a debouncing listener that calls the activity's onViewClicked with the
 * clicked view. unbind clears the activity's fields, detaches every listener and drops the held
 * views. Binding must happen after the activity's layout is set, and unbind may run only once.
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

public class AddWeightGoalActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  public AddWeightGoalActivity target;

  /**
   * Held so unbind can detach this view's click listener. Each view field below exists for the
   * same reason.
   */
  public View view7f09039e;

  public View view7f09039d;

  public View view7f0903e4;

  public View view7f0903e3;

  public View view7f0903e0;

  public View view7f0903cc;

  public View view7f090180;

  public View view7f090371;

  public View view7f090392;

  public View view7f090388;

  /**
   * Searches from the window's decor view, so any view in the activity's layout can be found. The
   * layout must already be set, or the required lookups fail.
   */
  @UiThread
  public AddWeightGoalActivity_ViewBinding(AddWeightGoalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which ids are searched. findRequiredView throws IllegalStateException
   * naming the field when an id is missing, and castView throws when the view has a different
   * class. A layout change that drops or retypes a view therefore fails here, not later as a null.
   */
  @UiThread
  public AddWeightGoalActivity_ViewBinding(final AddWeightGoalActivity target, View source) {
    this.target = target;

    View view;
    // profileId and flParentOther get no listener, so they have no view field here and need only
    // their activity field cleared.
    target.profileId = Utils.findRequiredViewAsType(source, R.id.profile_id, "field 'profileId'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_fifty_kg, "field 'tvFiftyKg' and method 'onViewClicked'");
    target.tvFiftyKg = Utils.castView(view, R.id.tv_fifty_kg, "field 'tvFiftyKg'", CustomTextView.class);
    view7f09039e = view;
    // The listener captures the final target, so this view keeps the activity reachable until
    // unbind removes the listener. The debouncing base class ignores further clicks that arrive
    // before the current one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every weight option and the close, back, done and delete controls call this same method.
        // The activity has to tell them apart from the view it receives.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fifty_five_kg, "field 'tvFiftyFiveKg' and method 'onViewClicked'");
    target.tvFiftyFiveKg = Utils.castView(view, R.id.tv_fifty_five_kg, "field 'tvFiftyFiveKg'", CustomTextView.class);
    view7f09039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sixty_kg, "field 'tvSixtyKg' and method 'onViewClicked'");
    target.tvSixtyKg = Utils.castView(view, R.id.tv_sixty_kg, "field 'tvSixtyKg'", CustomTextView.class);
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sixty_five_kg, "field 'tvSixtyFiveKg' and method 'onViewClicked'");
    target.tvSixtyFiveKg = Utils.castView(view, R.id.tv_sixty_five_kg, "field 'tvSixtyFiveKg'", CustomTextView.class);
    view7f0903e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seventy_kg, "field 'tvSeventyKg' and method 'onViewClicked'");
    target.tvSeventyKg = Utils.castView(view, R.id.tv_seventy_kg, "field 'tvSeventyKg'", CustomTextView.class);
    view7f0903e0 = view;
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
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flParentOther = Utils.findRequiredViewAsType(source, R.id.fl_parent_other, "field 'flParentOther'", FrameLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomTextView.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // use it while a repeated call sees null and throws.
    AddWeightGoalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from pointing at these views once it is unbound.
    target.profileId = null;
    target.tvFiftyKg = null;
    target.tvFiftyFiveKg = null;
    target.tvSixtyKg = null;
    target.tvSixtyFiveKg = null;
    target.tvSeventyKg = null;
    target.tvOther = null;
    target.imgClose = null;
    target.flParentOther = null;
    target.tvBack = null;
    target.tvDone = null;
    target.tvDelete = null;

    // Removing each listener breaks the chain from view to listener to activity. Dropping the view
    // fields then releases the views held here.
    view7f09039e.setOnClickListener(null);
    view7f09039e = null;
    view7f09039d.setOnClickListener(null);
    view7f09039d = null;
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
    view7f0903cc.setOnClickListener(null);
    view7f0903cc = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
  }
}
