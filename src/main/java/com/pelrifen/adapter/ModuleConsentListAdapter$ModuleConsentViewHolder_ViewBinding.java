/*
 * Wires the consent row's title text view and checkbox into a view holder's fields by view ID, and
 * clears them again on unbind. The holder is kept in target so unbind can reach it. unbind nulls
 * target before the fields, so a second call throws instead of passing silently.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ModuleConsentListAdapter$ModuleConsentViewHolder_ViewBinding implements Unbinder {
  public ModuleConsentListAdapter.ModuleConsentViewHolder target;

  @UiThread
  public ModuleConsentListAdapter$ModuleConsentViewHolder_ViewBinding(
      ModuleConsentListAdapter.ModuleConsentViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this ID or the view is of another type; the quoted field name
    // goes into that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_consent_form_name, "field 'tvTitle'", CustomTextView.class);
    target.cbConsentForm = Utils.findRequiredViewAsType(source, R.id.cb_consent_form, "field 'cbConsentForm'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleConsentListAdapter.ModuleConsentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cbConsentForm = null;
  }
}
