/*
 * Chooses the binder for a tree row by its view type: 0 gives a team-name binder, 1 a member-name
 * binder, and any other type returns null.
 */
package com.pelrifen.adapter;

import android.view.View;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;

public class TeamNodeViewFactory extends BaseNodeViewFactory {
    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new TeamNameNodeViewBinder(view);
            case 1:
                return new TeamMemberNameNodeViewBinder(view);
        }
        return null;
    }
}
