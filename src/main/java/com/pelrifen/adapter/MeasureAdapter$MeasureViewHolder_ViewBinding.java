/*
 * Binds the five views of a measure card to the fields of a MeasureAdapter.MeasureViewHolder,
 * requiring each id to exist in source with the stated class. unbind nulls them again, and a
 * second unbind throws because the target is already null.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class MeasureAdapter$MeasureViewHolder_ViewBinding implements Unbinder {
  public MeasureAdapter.MeasureViewHolder target;

  @UiThread
  public MeasureAdapter$MeasureViewHolder_ViewBinding(MeasureAdapter.MeasureViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the view is missing or has another class.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    target.tvTitleMeasure = Utils.findRequiredViewAsType(source, R.id.tv_title_measure, "field 'tvTitleMeasure'", CustomTextView.class);
    target.tvDateMeasure = Utils.findRequiredViewAsType(source, R.id.tv_date_measure, "field 'tvDateMeasure'", CustomTextView.class);
    target.cvMeasure = Utils.findRequiredViewAsType(source, R.id.cv_measure, "field 'cvMeasure'", CardView.class);
    target.tvLastAddedOn = Utils.findRequiredViewAsType(source, R.id.tv_last_added_on, "field 'tvLastAddedOn'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureAdapter.MeasureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above sees null on any later call.
    this.target = null;

    target.ivImage = null;
    target.tvTitleMeasure = null;
    target.tvDateMeasure = null;
    target.cvMeasure = null;
    target.tvLastAddedOn = null;
  }
}
