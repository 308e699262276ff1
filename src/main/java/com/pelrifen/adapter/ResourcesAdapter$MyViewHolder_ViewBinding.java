/*
 * Fills the three fields of ResourcesAdapter.MyViewHolder from a row_resources view and nulls them
 * in unbind. The constructor throws unless all three ids are present.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ResourcesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ResourcesAdapter.MyViewHolder target;

  @UiThread
  public ResourcesAdapter$MyViewHolder_ViewBinding(ResourcesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    // llParent is the view the adapter attaches its click listener to, so the row must provide it.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesAdapter.MyViewHolder target = this.target;
    // After the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.llParent = null;
  }
}
