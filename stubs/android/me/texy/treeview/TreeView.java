// Stand-in for TreeView's TreeView: lists the root's nodes in a RecyclerView; tapping a row expands or
// collapses it, and checking a node selects it with all its children (a parent is selected when all its
// children are).
package me.texy.treeview;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class TreeView {
    private final TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory factory;
    private final List<TreeNode> visibleNodes = new ArrayList<>();
    private final SparseIntArray layoutIds = new SparseIntArray();
    private final Adapter adapter = new Adapter();

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        this.root = root;
        this.context = context;
        this.factory = factory;
    }

    public View getView() {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        showNodes();
        return recyclerView;
    }

    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        collectSelected(root, selected);
        return selected;
    }

    private void collectSelected(TreeNode node, List<TreeNode> out) {
        for (TreeNode child : node.children) {
            if (child.selected) {
                out.add(child);
            }
            collectSelected(child, out);
        }
    }

    private void showNodes() {
        visibleNodes.clear();
        addVisible(root);
        adapter.notifyDataSetChanged();
    }

    private void addVisible(TreeNode node) {
        for (TreeNode child : node.children) {
            visibleNodes.add(child);
            if (child.expanded) {
                addVisible(child);
            }
        }
    }

    private void select(TreeNode node, boolean selected) {
        node.selected = selected;
        for (TreeNode child : node.children) {
            select(child, selected);
        }
        for (TreeNode parent = node.getParent(); parent != null && parent != root; parent = parent.getParent()) {
            boolean all = true;
            for (TreeNode sibling : parent.children) {
                all &= sibling.selected;
            }
            parent.selected = all;
        }
        showNodes();
    }

    private class Adapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        @Override
        public int getItemViewType(int position) {
            return visibleNodes.get(position).getLevel();
        }

        @NonNull
        @Override
        public BaseNodeViewBinder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (layoutIds.indexOfKey(viewType) < 0) {
                // the binder names its own layout: ask one made on a blank view
                layoutIds.put(viewType, factory.getNodeViewBinder(new View(context), viewType).getLayoutId());
            }
            View view = LayoutInflater.from(context).inflate(layoutIds.get(viewType), parent, false);
            return factory.getNodeViewBinder(view, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull final BaseNodeViewBinder holder, int position) {
            final TreeNode node = visibleNodes.get(position);
            // A tap anywhere on the row toggles the node. The library limits the toggle to the
            // view named by the binder's getToggleTriggerViewId when that id is not 0.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (node.hasChild()) {
                        node.expanded = !node.expanded;
                        holder.onNodeToggled(node, node.expanded);
                        showNodes();
                    }
                }
            });
            if (holder instanceof CheckableNodeViewBinder) {
                final View checkable = holder.itemView.findViewById(((CheckableNodeViewBinder) holder).getCheckableViewId());
                ((Checkable) checkable).setChecked(node.selected);
                checkable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The binder's onNodeSelectedChanged is never called here. Only the tree's
                        // selected flags change, and the list is then bound again.
                        select(node, ((Checkable) checkable).isChecked());
                    }
                });
            }
            holder.bindView(node);
        }

        @Override
        public int getItemCount() {
            return visibleNodes.size();
        }
    }
}
