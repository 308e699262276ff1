/*
 * Connects an InviteFragment to its inflated layout. The constructor looks up the two radio
 * buttons, the radio group, the three text fields and the invite text in the source view and
 * assigns them to the fragment. It also makes a debounced click on the invite text call
 * onViewClicked. unbind clears all those fields and detaches the listener, and throws if called a
 * second time.
 */
package com.pelrifen.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class InviteFragment_ViewBinding implements Unbinder {
  public InviteFragment target;

  /**
   * Keeps the invite text view after binding so unbind can remove its click listener after the
   * fragment's fields are nulled.
   */
  public View view7f0903a7;

  @UiThread
  public InviteFragment_ViewBinding(final InviteFragment target, View source) {
    this.target = target;

    View view;
    target.rdIndividual = Utils.findRequiredViewAsType(source, R.id.rd_individual, "field 'rdIndividual'", RadioButton.class);
    target.rdProvider = Utils.findRequiredViewAsType(source, R.id.rd_provider, "field 'rdProvider'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", CustomEditText.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", CustomEditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", CustomTextView.class);
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind sees null above and
    // throws instead of clearing twice.
    this.target = null;

    target.rdIndividual = null;
    target.rdProvider = null;
    target.radioGroup = null;
    target.edName = null;
    target.edMobile = null;
    target.edEmail = null;
    target.tvInvite = null;

    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
  }
}
