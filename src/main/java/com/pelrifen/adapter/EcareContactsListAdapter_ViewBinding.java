/*
 * Connects the adapter's display-name text view and parent layout fields to the views with those
 * ids under the given source view, and clears both on unbind. A missing view or a wrong type makes
 * the constructor throw. Calling unbind a second time throws, because the target has already been
 * cleared.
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

public class EcareContactsListAdapter_ViewBinding implements Unbinder {
  public EcareContactsListAdapter target;

  @UiThread
  public EcareContactsListAdapter_ViewBinding(EcareContactsListAdapter target, View source) {
    this.target = target;

    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tvDisplayName'", CustomTextView.class);
    target.llParentEnquiry = Utils.findRequiredViewAsType(source, R.id.ll_parent_enquiry, "field 'llParentEnquiry'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcareContactsListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisplayName = null;
    target.llParentEnquiry = null;
  }
}
