package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * ButterKnife.bind finds this class by the holder's binary class name plus the _ViewBinding
 * suffix, which is why the name keeps the dollar sign of the inner class.
 */
public class TodoAdapter$TodoHeaderViewHolder_ViewBinding implements Unbinder {
  public TodoAdapter.TodoHeaderViewHolder target;

  @UiThread
  public TodoAdapter$TodoHeaderViewHolder_ViewBinding(TodoAdapter.TodoHeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view is not of the given class, so a layout missing any of these eleven views fails at
    // bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDoctorLable = Utils.findRequiredViewAsType(source, R.id.tv_doctor_lable, "field 'tvDoctorLable'", CustomTextView.class);
    target.tvDoctorValue = Utils.findRequiredViewAsType(source, R.id.tv_doctor_value, "field 'tvDoctorValue'", CustomTextView.class);
    target.tvTeamLable = Utils.findRequiredViewAsType(source, R.id.tv_team_lable, "field 'tvTeamLable'", CustomTextView.class);
    target.tvTeamValue = Utils.findRequiredViewAsType(source, R.id.tv_team_value, "field 'tvTeamValue'", CustomTextView.class);
    target.tvStatusLable = Utils.findRequiredViewAsType(source, R.id.tv_status_lable, "field 'tvStatusLable'", CustomTextView.class);
    target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatusValue'", CustomTextView.class);
    target.tvTimeLable = Utils.findRequiredViewAsType(source, R.id.tv_time_lable, "field 'tvTimeLable'", CustomTextView.class);
    target.tvTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tvTimeValue'", CustomTextView.class);
    target.flowLayoutDocs = Utils.findRequiredViewAsType(source, R.id.flow_layout_docs, "field 'flowLayoutDocs'", FlowLayout.class);
    target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.img_attachment, "field 'imgAttachment'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoAdapter.TodoHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes any later unbind fail the check
    // above.
    this.target = null;

    target.tvTitle = null;
    target.tvDoctorLable = null;
    target.tvDoctorValue = null;
    target.tvTeamLable = null;
    target.tvTeamValue = null;
    target.tvStatusLable = null;
    target.tvStatusValue = null;
    target.tvTimeLable = null;
    target.tvTimeValue = null;
    target.flowLayoutDocs = null;
    target.imgAttachment = null;
  }
}
