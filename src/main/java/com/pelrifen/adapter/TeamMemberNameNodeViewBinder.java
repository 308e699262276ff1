/*
 * Binds a second-level tree node, whose value must be a Recipient, to a row with the member's
 * display name and a checkbox with id cb_member. bindView casts the node value, logs the display
 * name and registration id at error level, then sets the name text.
 */
package com.pelrifen.adapter;

import android.util.Log;
import android.view.View;

import com.library.api.response.base.messages.Recipient;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class TeamMemberNameNodeViewBinder extends CheckableNodeViewBinder {

    public CustomTextView tvMemberName;

    public TeamMemberNameNodeViewBinder(View itemView) {
        super(itemView);
        // The lookup is done once per binder, and bindView reuses the stored view.
        tvMemberName = (CustomTextView) itemView.findViewById(R.id.tv_member_name);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_second_level_treeview;
    }

    @Override
    public int getCheckableViewId() {
        return R.id.cb_member;
    }

    @Override
    public void bindView(TreeNode treeNode) {

        // A node value of any other type makes this cast throw ClassCastException.
        Recipient recipient = (Recipient) treeNode.getValue();

        Log.e("treenode binder1", recipient.getDisplayname() + "");
        Log.e("treenode binder2", recipient.getRegistrationId() + "");
        tvMemberName.setText(recipient.getDisplayname());

    }

}
