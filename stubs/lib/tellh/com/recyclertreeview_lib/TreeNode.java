// Stand-in for RecyclerTreeView (TellH, tellh.com.recyclertreeview_lib), which is not served here:
// a small version written from the app's callers (DirectSaleTree, DirectoryAdapter, FileAdapter,
// DirectoryItem, FileItemLayout).
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the tree: its content, its parent and children, and whether its children are shown.
 * A node starts collapsed; TreeViewAdapter toggles it when its row is clicked.
 */
public class TreeNode<T extends LayoutItemType> {

    private final T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    /** The children in the order they were added; empty for a leaf. */
    public List<TreeNode> getChildList() {
        return childList;
    }

    /** Adds node as the last child of this one and makes this node its parent. */
    public TreeNode<T> addChild(TreeNode node) {
        childList.add(node);
        node.parent = this;
        return this;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Flips isExpand and returns the new value. */
    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }

    /** Depth below the top level: 0 for a root node. */
    public int getHeight() {
        int height = 0;
        for (TreeNode p = parent; p != null; p = p.parent) {
            height++;
        }
        return height;
    }
}
