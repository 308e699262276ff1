/*
 * Connects PDFviewActivity's annotated fields (title, back icon, toolbar and PDF view) to the
 * views in the layout, and disconnects them again. The one-argument constructor searches the
 * window's decor view. The two-argument one looks up each id under the given root and fails on a
 * missing or wrongly typed view. Taps on toolbar_ivNavigation reach onClick through a debouncing
 * listener that passes the tapped view, which is what the activity's id switch inspects.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class PDFviewActivity_ViewBinding implements Unbinder {
  public PDFviewActivity target;

  /**
   * Kept so unbind can remove the listener even after the activity's own field is nulled.
   */
  public View toolbarIvNavigationView;

  @UiThread
  public PDFviewActivity_ViewBinding(PDFviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFviewActivity_ViewBinding(final PDFviewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFviewActivity target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.pdfView = null;

    // Removing the listener stops later taps from calling into an activity whose fields are now
    // null.
    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
  }
}
