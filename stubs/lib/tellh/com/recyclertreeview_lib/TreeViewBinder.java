// Stand-in for RecyclerTreeView (TellH, tellh.com.recyclertreeview_lib), which is not served here:
// a small version written from the app's callers (DirectSaleTree, DirectoryAdapter, FileAdapter,
// DirectoryItem, FileItemLayout).
package tellh.com.recyclertreeview_lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the nodes whose content has this binder's layout id: TreeViewAdapter inflates
 * getLayoutId(), asks provideViewHolder for the holder and bindView to fill it.
 */
public abstract class TreeViewBinder<VH extends TreeViewBinder.ViewHolder> implements LayoutItemType {

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode node);

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        /** The row's own left padding, before TreeViewAdapter indents it by depth. */
        int basePaddingLeft;

        public ViewHolder(View rootView) {
            super(rootView);
            basePaddingLeft = rootView.getPaddingLeft();
        }
    }
}
