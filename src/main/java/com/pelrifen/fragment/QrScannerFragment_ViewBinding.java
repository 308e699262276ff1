/*
 * Connects QrScannerFragment's codeScannerView field to the scanner_view view of the inflated
 * layout and clears it again on unbind; target is nulled on the first unbind, so a second unbind
 * throws IllegalStateException.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrifen.R;
import com.pelrifen.codescanner.CodeScannerView;

public class QrScannerFragment_ViewBinding implements Unbinder {
  public QrScannerFragment target;

  @UiThread
  public QrScannerFragment_ViewBinding(QrScannerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks scanner_view or it is not a
    // CodeScannerView.
    target.codeScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'codeScannerView'", CodeScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrScannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeScannerView = null;
  }
}
