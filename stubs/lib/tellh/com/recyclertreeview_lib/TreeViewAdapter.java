// Stand-in for RecyclerTreeView (TellH, tellh.com.recyclertreeview_lib), which is not served here:
// a small version written from the app's callers (DirectSaleTree, DirectoryAdapter, FileAdapter,
// DirectoryItem, FileItemLayout).
package tellh.com.recyclertreeview_lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree as a flat list: the top-level nodes and, under each expanded node, its children
 * (indented by depth). Each row is shown by the binder whose layout id matches its content's.
 * Clicking a row asks the listener's onClick first; unless that returns true, a branch node is
 * expanded (its visible descendants are inserted under it) or collapsed (they are removed).
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        /** Called first on a row click; return true to keep the node as it is. */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        /**
         * The listener's hook for turning a row's expand indicator. The adapter does not call it
         * itself: a listener calls it from onClick (DirectSaleTree does), so the arrow turns once.
         */
        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private static final int INDENT_DP = 20;

    private final List<TreeNode> displayNodes = new ArrayList<>();
    private final List<? extends TreeViewBinder> viewBinders;
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        // every node starts collapsed, so only the top level shows
        displayNodes.addAll(nodes);
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).provideViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        View row = holder.itemView;
        TreeViewBinder.ViewHolder treeHolder = (TreeViewBinder.ViewHolder) holder;
        int base = treeHolder.basePaddingLeft;
        float density = row.getResources().getDisplayMetrics().density;
        row.setPadding(base + Math.round(node.getHeight() * INDENT_DP * density),
                row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        // Every click reaches onRowClick, while the library's adapter ignores a click that comes
        // within 500 ms of the previous one on the same row.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClick(holder);
            }
        });
        binderFor(holder.getItemViewType()).bindView(treeHolder, position, node);
    }

    private void onRowClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        TreeNode node = displayNodes.get(position);
        if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) {
            return;
        }
        if (node.isLeaf()) {
            return;
        }
        if (node.toggle()) {
            int count = addVisibleDescendants(node, position + 1);
            notifyItemRangeInserted(position + 1, count);
        } else {
            int count = 0;
            int depth = node.getHeight();
            while (position + 1 < displayNodes.size()
                    && displayNodes.get(position + 1).getHeight() > depth) {
                displayNodes.remove(position + 1);
                count++;
            }
            notifyItemRangeRemoved(position + 1, count);
        }
    }

    /** Inserts node's children at index, each followed by its own if expanded; returns how many. */
    private int addVisibleDescendants(TreeNode node, int index) {
        if (!node.isExpand()) {
            return 0;
        }
        int added = 0;
        for (Object child : node.getChildList()) {
            displayNodes.add(index + added, (TreeNode) child);
            added++;
            added += addVisibleDescendants((TreeNode) child, index + added);
        }
        return added;
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        // A layout id with no binder throws here, while the library's adapter hands back the first
        // binder's holder when none matches.
        throw new IllegalStateException("No TreeViewBinder for layout " + layoutId);
    }
}
