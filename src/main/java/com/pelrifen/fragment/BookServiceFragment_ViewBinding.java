/*
 * Looks up the category list and the search field by id in the inflated view and assigns them to
 * BookServiceFragment, throwing if either is missing or has another type. unbind clears both
 * fields and the stored target, and a second call throws IllegalStateException.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomAutoCompleteTextView;
import com.pelrifen.R;

public class BookServiceFragment_ViewBinding implements Unbinder {
  private BookServiceFragment target;

  @UiThread
  public BookServiceFragment_ViewBinding(BookServiceFragment target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.autoComplete = Utils.findRequiredViewAsType(source, R.id.autoComplete, "field 'autoComplete'", CustomAutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.autoComplete = null;
  }
}
