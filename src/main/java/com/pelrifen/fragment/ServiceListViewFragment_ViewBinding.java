/*
 * Binds a ServiceListViewFragment's recycler view and no-data text from an inflated view and
 * clears both fields on unbind.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ServiceListViewFragment_ViewBinding implements Unbinder {
  public ServiceListViewFragment target;

  @UiThread
  public ServiceListViewFragment_ViewBinding(ServiceListViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when either id is absent from the layout or holds a view of
    // another type.
    target.rvServiceDetailList = Utils.findRequiredViewAsType(source, R.id.rv_service_detail_list, "field 'rvServiceDetailList'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListViewFragment target = this.target;
    // Unbinding twice throws, since the target reference is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceDetailList = null;
    target.tvNodata = null;
  }
}
