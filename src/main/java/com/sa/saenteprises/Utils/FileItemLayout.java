package com.sa.saenteprises.Utils;

import com.sa.saenterprises.R;

/**
 * a() always returns the item_file layout; name plays no part in it.
 */
public final class FileItemLayout implements c.a.a.a_2 {

    public String name;

    @Override
    public final int a() {
        return R.layout.item_file;
    }
}
