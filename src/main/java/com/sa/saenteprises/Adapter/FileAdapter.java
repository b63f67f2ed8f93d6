/*
 * Tree-view binder that gives the tree library the row layout and a holder for it, and fills each
 * row's text with the name from the node's content. Every node's content must be a FileItemLayout,
 * because bindView casts it without checking.
 */
package com.sa.saenteprises.Adapter;

import android.view.View;
import android.widget.TextView;

import com.sa.saenteprises.Utils.FileItemLayout;
import com.sa.saenterprises.R;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public final class FileAdapter extends TreeViewBinder<FileAdapter.FileViewHolder> {

    @Override
    public final int getLayoutId() {
        return R.layout.item_file;
    }

    @Override
    public final FileViewHolder provideViewHolder(View view) {
        return new FileViewHolder(view);
    }

    @Override
    public final void bindView(FileViewHolder holder, int position, TreeNode node) {
        // The position argument is ignored; all displayed data comes from the node itself.
        holder.nameText.setText(((FileItemLayout) node.getContent()).name);
    }

    public final class FileViewHolder extends TreeViewBinder.ViewHolder {
        public TextView nameText;

        public FileViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_name);
        }
    }
}
