// Stand-in for TreeView's TreeNode: a node of the tree, holding a value, its level and its children.
package me.texy.treeview;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    private final Object value;
    private int level;
    private TreeNode parent;
    final List<TreeNode> children = new ArrayList<>();
    boolean expanded;
    boolean selected;

    public TreeNode(Object value) {
        this.value = value;
    }

    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        root.level = -1;
        return root;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
    }

    public TreeNode getParent() {
        return parent;
    }

    public Object getValue() {
        return value;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean hasChild() {
        return !children.isEmpty();
    }
}
