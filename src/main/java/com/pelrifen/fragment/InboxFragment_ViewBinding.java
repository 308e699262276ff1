/*
 * Wires an InboxFragment to its inflated layout. The constructor looks up the recycler view and
 * the compose button in the source view, stores them on the fragment, and gives the button a
 * debounced click listener that calls the fragment's onViewClicked. unbind must run once after
 * construction: it clears both fragment fields and detaches the listener.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelrifen.R;

public class InboxFragment_ViewBinding implements Unbinder {
  public InboxFragment target;

  /**
   * Keeps the compose button after binding so unbind can remove its click listener once the
   * fragment's field has been cleared.
   */
  public View view7f09014a;

  @UiThread
  public InboxFragment_ViewBinding(final InboxFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_compose, "field 'fabCompose' and method 'onViewClicked'");
    target.fabCompose = Utils.castView(view, R.id.fab_compose, "field 'fabCompose'", FloatingActionButton.class);
    view7f09014a = view;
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
    InboxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.fabCompose = null;

    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
  }
}
