/*
 * Fills About's back-arrow field from the inflated view tree when constructed, and clears it again
 * in unbind.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class About_ViewBinding implements Unbinder {
    private About target;

    public About_ViewBinding(About target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if back_about is missing or is not an ImageView; the string
        // names the field in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.back_about, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        About target = this.target;
        // Once target is cleared, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
