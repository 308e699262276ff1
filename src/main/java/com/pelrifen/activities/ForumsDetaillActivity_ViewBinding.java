/*
 * Attaches a ForumsDetaillActivity to the views of its layout and detaches it again. The
 * constructor looks up the view for each bound field by id under a root view, casts it to the
 * field's type, and sends taps on the toolbar navigation icon to the activity's onClick. unbind
 * nulls each of those fields, removes the click listener and throws if the binding was already
 * cleared.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.nex3z.flowlayout.FlowLayout;

public class ForumsDetaillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a repeated unbind is detected.
   */
  public ForumsDetaillActivity target;

  /**
   * Holds the navigation icon view so that unbind can remove its listener.
   */
  public View view7f090355;

  @UiThread
  public ForumsDetaillActivity_ViewBinding(ForumsDetaillActivity target) {
    // The decor view is the search root, so every id bound below must be present in the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumsDetaillActivity_ViewBinding(final ForumsDetaillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or its view has another type, and the
    // quoted field description is used in that message.
    target.ivGroupDetail = Utils.findRequiredViewAsType(source, R.id.iv_group_detail, "field 'ivGroupDetail'", AppCompatImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", CustomTextView.class);
    target.tvLongDescription = Utils.findRequiredViewAsType(source, R.id.tv_long_description, "field 'tvLongDescription'", CustomTextView.class);
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // The navigation icon is found once as a View, then cast for the field and stored in
    // view7f090355, so all three uses share one reference.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // Taps are debounced before reaching onClick, which receives the tapped view and switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAttachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'ivAttachment'", AppCompatImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", CustomTextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", CustomTextView.class);
    target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    target.flowLayoutDocs = Utils.findRequiredViewAsType(source, R.id.flow_layout_docs, "field 'flowLayoutDocs'", FlowLayout.class);
    target.flowLayoutVideo = Utils.findRequiredViewAsType(source, R.id.flow_layout_video, "field 'flowLayoutVideo'", FlowLayout.class);
    target.llDocument = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'llDocument'", LinearLayout.class);
    target.flowLayoutSource = Utils.findRequiredViewAsType(source, R.id.flow_layout_source, "field 'flowLayoutSource'", FlowLayout.class);
    target.llSource = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'llSource'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumsDetaillActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGroupDetail = null;
    target.tvSource = null;
    target.tvTitle = null;
    target.tvShortDescription = null;
    target.tvLongDescription = null;
    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.ivAttachment = null;
    target.tvVideo = null;
    target.llVideo = null;
    target.tvAuthor = null;
    target.llAuthor = null;
    target.flowLayoutDocs = null;
    target.flowLayoutVideo = null;
    target.llDocument = null;
    target.flowLayoutSource = null;
    target.llSource = null;

    // Dropping the listener releases the anonymous class's hold on the activity, which it keeps
    // through the final target parameter.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
