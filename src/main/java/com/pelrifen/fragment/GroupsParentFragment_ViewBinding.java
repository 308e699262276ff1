/*
 * Fills the seven view fields of GroupsParentFragment from an inflated layout and nulls them again
 * on unbind. No click handlers are attached, so the previous and next containers only receive
 * their view lookups. unbind must run once; a second call throws.
 */
package com.pelrifen.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class GroupsParentFragment_ViewBinding implements Unbinder {
  public GroupsParentFragment target;

  @UiThread
  public GroupsParentFragment_ViewBinding(GroupsParentFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at bind time, and the message names the
    // field.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.imgPrevious = Utils.findRequiredViewAsType(source, R.id.img_previous, "field 'imgPrevious'", AppCompatImageView.class);
    target.llPrevious = Utils.findRequiredViewAsType(source, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", AppCompatImageView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.imgPrevious = null;
    target.llPrevious = null;
    target.tvDate = null;
    target.imgNext = null;
    target.llNext = null;
  }
}
