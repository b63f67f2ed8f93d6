package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

import com.sa.saenteprises.model.DirectoryItem;
import com.sa.saenterprises.R;

/**
 * Binds item_dir rows that each show a name and an expand arrow.
 */
public final class DirectoryAdapter extends TreeViewBinder<DirectoryAdapter.DirectoryViewHolder> {
        @Override
        public final int getLayoutId() {
            return R.layout.item_dir;
        }

        @Override
        public final DirectoryViewHolder provideViewHolder(final View view) {
            return new DirectoryViewHolder(view);
        }

        @Override
        public final void bindView(final DirectoryViewHolder holder, final int position,
                            final TreeNode dir) {
            // Rotation 0 makes the arrow point right. When dir.isExpand() is true it is turned 90 degrees,
            // and every bind sets it because holders are reused.
            holder.arrow.setRotation(0);
            holder.arrow.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
            final int rotation = (dir.isExpand() ? 90 : 0);
            holder.arrow.setRotation(rotation);
            // The payload must be a DirectoryItem. Any other type throws ClassCastException.
            final DirectoryItem directoryItem = (DirectoryItem) dir.getContent();
            holder.name.setText(directoryItem.directoryName);

            // When dir.isLeaf() is true the arrow is hidden with INVISIBLE, not GONE. It keeps its
            // space, so names stay aligned with rows that show an arrow.
            if (dir.isLeaf()) {
                holder.arrow.setVisibility(View.INVISIBLE);
            } else {
                holder.arrow.setVisibility(View.VISIBLE);
            }
        }

        public static final class DirectoryViewHolder extends TreeViewBinder.ViewHolder {

         ImageView arrow;
         private TextView name;

            public DirectoryViewHolder(View rootView) {
                super(rootView);
                arrow = rootView.findViewById(R.id.iv_arrow);
                name = rootView.findViewById(R.id.tv_name);
            }
        }
    }
