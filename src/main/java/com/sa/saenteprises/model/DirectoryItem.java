/*
 * A tree-view node holding only a directory name. It is built through its constructor rather than
 * parsed, and getLayoutId returns item_dir for every instance.
 */
package com.sa.saenteprises.model;

import com.sa.saenterprises.R;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public final class DirectoryItem implements LayoutItemType {

    public String directoryName;

    public DirectoryItem(String directoryName) {
        this.directoryName = directoryName;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_dir;
    }

}
