/*
 * Connects DonationFragment to its inflated layout. The constructor looks up each bound view,
 * casts it to its widget type and stores it in the fragment's fields. It also attaches click
 * listeners on ed_Currency and tv_donate that call the fragment's onClick. The two clicked views
 * are kept, so unbind can detach their listeners and clear every field that was set.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomRadioButton;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class DonationFragment_ViewBinding implements Unbinder {
  public DonationFragment target;

  public View view7f090111;

  public View view7f090391;

  @UiThread
  public DonationFragment_ViewBinding(final DonationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so a
    // mismatch fails at bind time rather than later.
    target.rbOneTime = Utils.findRequiredViewAsType(source, R.id.rbOneTime, "field 'rbOneTime'", CustomRadioButton.class);
    target.rbMonthly = Utils.findRequiredViewAsType(source, R.id.rbMonthly, "field 'rbMonthly'", CustomRadioButton.class);
    target.ed_cardNumber = Utils.findRequiredViewAsType(source, R.id.ed_cardNumber, "field 'ed_cardNumber'", CustomEditText.class);
    target.ed_expiryMonth = Utils.findRequiredViewAsType(source, R.id.ed_expiryMonth, "field 'ed_expiryMonth'", CustomEditText.class);
    target.ed_expiryYear = Utils.findRequiredViewAsType(source, R.id.ed_expiryYear, "field 'ed_expiryYear'", CustomEditText.class);
    target.ed_cvv = Utils.findRequiredViewAsType(source, R.id.ed_cvv, "field 'ed_cvv'", CustomEditText.class);
    target.ed_amount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'ed_amount'", CustomEditText.class);
    // ed_Currency is both a bound field and a click source, so it is found once, then cast, stored
    // in the fragment and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ed_Currency, "field 'ed_Currency' and method 'onClick'");
    target.ed_Currency = Utils.castView(view, R.id.ed_Currency, "field 'ed_Currency'", CustomEditText.class);
    view7f090111 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ed_donationNotes = Utils.findRequiredViewAsType(source, R.id.ed_donationNotes, "field 'ed_donationNotes'", CustomEditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_donate, "method 'onClick'");
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbOneTime = null;
    target.rbMonthly = null;
    target.ed_cardNumber = null;
    target.ed_expiryMonth = null;
    target.ed_expiryYear = null;
    target.ed_cvv = null;
    target.ed_amount = null;
    target.ed_Currency = null;
    target.ed_donationNotes = null;
    target.tvTotalAmount = null;

    // Removing the listeners drops the references from these views back to the fragment.
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
  }
}
