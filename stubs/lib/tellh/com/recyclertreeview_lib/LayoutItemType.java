// Stand-in for RecyclerTreeView (TellH, tellh.com.recyclertreeview_lib), which is not served here:
// a small version written from the app's callers (DirectSaleTree, DirectoryAdapter, FileAdapter,
// DirectoryItem, FileItemLayout).
package tellh.com.recyclertreeview_lib;

/**
 * Content of a tree row: the row layout it is shown with. TreeViewAdapter picks the binder whose
 * layout id is the same.
 */
public interface LayoutItemType {
    int getLayoutId();
}
