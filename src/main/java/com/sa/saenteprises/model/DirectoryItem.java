package com.sa.saenteprises.model;

import com.sa.saenterprises.R;

public final class DirectoryItem implements c.a.a.a_2 {

    public String directoryName;

    public DirectoryItem(String directoryName) {
        this.directoryName = directoryName;
    }

    /**
     * Every item uses the same layout, item_dir, whatever directoryName holds.
     */
    @Override
    public final int a() {
        return R.layout.item_dir;
    }

}
