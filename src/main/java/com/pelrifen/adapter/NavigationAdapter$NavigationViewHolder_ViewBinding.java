/*
 * Fills a NavigationViewHolder's three view fields from its row view and clears them again on
 * unbind. The constructor must run before the fields are read, and unbind may run only once.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class NavigationAdapter$NavigationViewHolder_ViewBinding implements Unbinder {
  private NavigationAdapter.NavigationViewHolder target;

  @UiThread
  public NavigationAdapter$NavigationViewHolder_ViewBinding(NavigationAdapter.NavigationViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the row lacks the id or the view has another type, so a
    // layout change fails here rather than as a later null.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.NavigationViewHolder target = this.target;
    // Because target was nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.imgIcon = null;
    target.tvName = null;
  }
}
