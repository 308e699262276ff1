/*
 * Binds a first-level tree node to a row with the team name, an arrow icon and a checkbox with id
 * cb_team. bindView writes the node value's toString as the name and sets the arrow to 90 degrees
 * when the node is expanded or 0 when collapsed. onNodeToggled animates the arrow to the same
 * angles over 200 ms, so the static and animated states agree.
 */
package com.pelrifen.adapter;

import android.view.View;
import android.widget.ImageView;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class TeamNameNodeViewBinder extends CheckableNodeViewBinder {

    public CustomTextView tvTeamName;
    public ImageView ivArrow;

    public TeamNameNodeViewBinder(View itemView) {
        super(itemView);
        tvTeamName = (CustomTextView) itemView.findViewById(R.id.tv_team_name);
        ivArrow = (ImageView) itemView.findViewById(R.id.arrow_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_first_level_treeview;
    }

    @Override
    public int getCheckableViewId() {
        return R.id.cb_team;
    }

    @Override
    public void bindView(TreeNode treeNode) {

        tvTeamName.setText(treeNode.getValue().toString());
        // The rotation is set without animation so a reused row shows the node's current state at
        // once.
        ivArrow.setRotation(treeNode.isExpanded() ? 90f : 0f);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {

        ivArrow.animate().rotation(expand ? 90f : 0f).setDuration(200).start();
    }
}
