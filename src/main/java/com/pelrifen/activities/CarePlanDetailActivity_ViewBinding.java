/*
 * Binds the care plan detail screen's views into the activity's fields by id, and sends clicks on
 * the navigation icon and on eight section cards (goals, document, measures, medications,
 * assessment, programs, primary need, summary) to the activity's single onClick method. The
 * constructor does all lookups and listener wiring in one pass. It keeps each clickable view in
 * its own field so that unbind can later detach the listeners. unbind then clears the activity's
 * view fields and those clickable-view fields. An instance binds once and unbinds once; a second
 * unbind throws.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

/**
 * The target field doubles as the bound or unbound flag: it is non-null from construction until
 * the first unbind.
 */
public class CarePlanDetailActivity_ViewBinding implements Unbinder {
  public CarePlanDetailActivity target;

  /**
   * Holds the navigation icon view only so unbind can remove its listener; the other eight view
   * fields below do the same for the section cards.
   */
  public View view7f090355;

  public View view7f0901f3;

  public View view7f0901ea;

  public View view7f090200;

  public View view7f090204;

  public View view7f0901dc;

  public View view7f090215;

  public View view7f090211;

  public View view7f090219;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set, or the required lookups fail.
   */
  @UiThread
  public CarePlanDetailActivity_ViewBinding(CarePlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarePlanDetailActivity_ViewBinding(final CarePlanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // Clickable views are fetched as plain View and then cast, because the same instance is both
    // stored on the target and kept in this class for listener removal.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // The debouncing wrapper drops a click that arrives right after another, so rapid taps do not
    // each call onClick; it passes the clicked view on so the activity can tell sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvGoal = Utils.findRequiredViewAsType(source, R.id.rv_goal, "field 'rvGoal'", RecyclerView.class);
    target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rvDocuments'", RecyclerView.class);
    target.rvMeasures = Utils.findRequiredViewAsType(source, R.id.rv_measures, "field 'rvMeasures'", RecyclerView.class);
    target.rvMedication = Utils.findRequiredViewAsType(source, R.id.rv_medication, "field 'rvMedication'", RecyclerView.class);
    target.rvAssesment = Utils.findRequiredViewAsType(source, R.id.rv_assessment, "field 'rvAssesment'", RecyclerView.class);
    target.rvPrograms = Utils.findRequiredViewAsType(source, R.id.rv_programs, "field 'rvPrograms'", RecyclerView.class);
    // Every section card follows the same steps as the navigation icon: find, cast to CardView,
    // remember the view, attach a listener. All of them call the same target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_goals, "field 'llGoals' and method 'onClick'");
    target.llGoals = Utils.castView(view, R.id.ll_goals, "field 'llGoals'", CardView.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Arrow icons are bound as plain fields with no listener; only the enclosing card receives
    // clicks.
    target.ivArrowGoal = Utils.findRequiredViewAsType(source, R.id.iv_arrow_goal, "field 'ivArrowGoal'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_document, "field 'llDocument' and method 'onClick'");
    target.llDocument = Utils.castView(view, R.id.ll_document, "field 'llDocument'", CardView.class);
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrowDocument = Utils.findRequiredViewAsType(source, R.id.iv_arrow_document, "field 'ivArrowDocument'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_measures, "field 'llMeasures' and method 'onClick'");
    target.llMeasures = Utils.castView(view, R.id.ll_measures, "field 'llMeasures'", CardView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrowMeasures = Utils.findRequiredViewAsType(source, R.id.iv_arrow_measures, "field 'ivArrowMeasures'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_medications, "field 'llMedications' and method 'onClick'");
    target.llMedications = Utils.castView(view, R.id.ll_medications, "field 'llMedications'", CardView.class);
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrowMedications = Utils.findRequiredViewAsType(source, R.id.iv_arrow_medications, "field 'ivArrowMedications'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_assessment, "field 'llAssessment' and method 'onClick'");
    target.llAssessment = Utils.castView(view, R.id.ll_assessment, "field 'llAssessment'", CardView.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrowAssessment = Utils.findRequiredViewAsType(source, R.id.iv_arrow_assessment, "field 'ivArrowAssessment'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_programs, "field 'llPrograms' and method 'onClick'");
    target.llPrograms = Utils.castView(view, R.id.ll_programs, "field 'llPrograms'", CardView.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrowPrograms = Utils.findRequiredViewAsType(source, R.id.iv_arrow_programs, "field 'ivArrowPrograms'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_primary_need, "field 'llPrimaryNeed' and method 'onClick'");
    target.llPrimaryNeed = Utils.castView(view, R.id.ll_primary_need, "field 'llPrimaryNeed'", CardView.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Primary need and summary differ from the earlier sections: each has a text view bound next
    // to its card instead of a RecyclerView.
    target.tvPrimaryNeed = Utils.findRequiredViewAsType(source, R.id.tv_primary_need, "field 'tvPrimaryNeed'", CustomTextView.class);
    target.ivArrowPrimaryNeed = Utils.findRequiredViewAsType(source, R.id.iv_arrow_primary_need, "field 'ivArrowPrimaryNeed'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_summary, "field 'llSummary' and method 'onClick'");
    target.llSummary = Utils.castView(view, R.id.ll_summary, "field 'llSummary'", CardView.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", CustomTextView.class);
    target.ivArrowSummary = Utils.findRequiredViewAsType(source, R.id.iv_arrow_summary, "field 'ivArrowSummary'", AppCompatImageView.class);
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires, so that
   * the listeners are still detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarePlanDetailActivity target = this.target;
    // A second call finds target already null and throws instead of running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields, so the guard above already rejects any later
    // call.
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Code in the activity that
    // runs after unbind sees null for all of them.
    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.rvGoal = null;
    target.rvDocuments = null;
    target.rvMeasures = null;
    target.rvMedication = null;
    target.rvAssesment = null;
    target.rvPrograms = null;
    target.llGoals = null;
    target.ivArrowGoal = null;
    target.llDocument = null;
    target.ivArrowDocument = null;
    target.llMeasures = null;
    target.ivArrowMeasures = null;
    target.llMedications = null;
    target.ivArrowMedications = null;
    target.llAssessment = null;
    target.ivArrowAssessment = null;
    target.llPrograms = null;
    target.ivArrowPrograms = null;
    target.llPrimaryNeed = null;
    target.tvPrimaryNeed = null;
    target.ivArrowPrimaryNeed = null;
    target.llSummary = null;
    target.tvSummary = null;
    target.ivArrowSummary = null;

    // Each anonymous listener captures the target activity, so removing it from its view breaks
    // that reference; the remembered view is then dropped as well.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
  }
}
