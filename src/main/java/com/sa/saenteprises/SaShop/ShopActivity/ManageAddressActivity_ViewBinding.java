/*
 * Binds ManageAddressActivity's view fields to the views of its layout, implementing ButterKnife's
 * Unbinder. The constructor looks up each id under source and casts it to the field's type,
 * failing at once when a view is absent. unbind clears the same fields. The target reference is
 * the only state: unbind nulls it first, so a second call throws instead of clearing twice.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
    private ManageAddressActivity target;

    public ManageAddressActivity_ViewBinding(ManageAddressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name in its message if the id is
        // missing or the view has another type.
        target.add_address = Utils.findRequiredViewAsType(source, R.id.addadress, "field 'add_address'", LinearLayout.class);
        target.addList = Utils.findRequiredViewAsType(source, R.id.add_list, "field 'addList'", LinearLayout.class);
        target.addShipAdd = Utils.findRequiredViewAsType(source, R.id.add_ship_add, "field 'addShipAdd'", TextView.class);
        target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layout_wishlist = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'layout_wishlist'", RelativeLayout.class);
        target.layout_cart = Utils.findRequiredViewAsType(source, R.id.cartlayout, "field 'layout_cart'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ManageAddressActivity target = this.target;
        // A null target means unbind already ran, so a repeated call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.add_address = null;
        target.addList = null;
        target.addShipAdd = null;
        target.rv_address = null;
        target.toolbar = null;
        target.layout_wishlist = null;
        target.layout_cart = null;
    }
}
