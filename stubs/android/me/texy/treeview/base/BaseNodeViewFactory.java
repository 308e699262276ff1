// Stand-in for TreeView's BaseNodeViewFactory: gives the view binder for a node level.
package me.texy.treeview.base;

import android.view.View;

public abstract class BaseNodeViewFactory {
    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int viewType);
}
