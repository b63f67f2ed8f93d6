package com.sa.saenteprises.Utils;

import com.sa.saenterprises.R;

import tellh.com.recyclertreeview_lib.LayoutItemType;

/**
 * getLayoutId() always returns the item_file layout; name plays no part in it.
 */
public final class FileItemLayout implements LayoutItemType {

    public String name;

    @Override
    public final int getLayoutId() {
        return R.layout.item_file;
    }
}
