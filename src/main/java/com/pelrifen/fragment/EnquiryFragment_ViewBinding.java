/*
 * Fills EnquiryFragment's tab, pager and button fields from the inflated layout and routes the
 * button's clicks to the fragment's onClick through a DebouncingOnClickListener. The button view
 * is kept so that unbind can remove its listener after the fields are set to null. unbind may be
 * called only once, because a second call throws.
 */
package com.pelrifen.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelrifen.R;

public class EnquiryFragment_ViewBinding implements Unbinder {
  public EnquiryFragment target;

  /**
   * Kept separately because unbind sets target.addEnquiryFab to null and still needs the view to
   * detach its click listener.
   */
  public View addEnquiryFabView;

  @UiThread
  public EnquiryFragment_ViewBinding(final EnquiryFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The same view is found once and then used both for the field cast and for the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.add_enquiry_fab, "field 'addEnquiryFab' and method 'onClick'");
    target.addEnquiryFab = Utils.castView(view, R.id.add_enquiry_fab, "field 'addEnquiryFab'", FloatingActionButton.class);
    addEnquiryFabView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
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
    EnquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.addEnquiryFab = null;

    // Removing the listener releases the anonymous listener, which holds the fragment as target.
    addEnquiryFabView.setOnClickListener(null);
    addEnquiryFabView = null;
  }
}
