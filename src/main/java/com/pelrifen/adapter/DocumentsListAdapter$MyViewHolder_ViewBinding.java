/*
 * Finds a document row's title, attachment icon, type, date and link container inside the source
 * view and stores them in the holder's public fields; unbind later sets them back to null. The
 * constructor keeps the holder for unbind. Unbind clears that reference first, so a second call
 * throws instead of repeating the clearing.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class DocumentsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DocumentsListAdapter.MyViewHolder target;

  @UiThread
  public DocumentsListAdapter$MyViewHolder_ViewBinding(DocumentsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Any id absent from the row layout, or bound to a view of another type, makes the bind fail
    // at once with an error naming the field given in the description string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.ivAttachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'ivAttachment'", AppCompatImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", CustomTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
    target.llUrl = Utils.findRequiredViewAsType(source, R.id.ll_url, "field 'llUrl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentsListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAttachment = null;
    target.tvType = null;
    target.tvDate = null;
    target.llUrl = null;
  }
}
