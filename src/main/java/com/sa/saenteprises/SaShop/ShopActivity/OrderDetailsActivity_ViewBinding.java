/*
 * Binds OrderDetailsActivity's toolbar, item list, header layouts, the address card's controls and
 * its five text views to the views in its layout, implementing ButterKnife's Unbinder. The
 * constructor looks up each id under source and casts it to the field's type, so a layout without
 * one of these ids fails when the activity binds. unbind sets every bound field back to null and
 * clears its own target. The target reference is the only state: it is cleared before the fields,
 * so calling unbind a second time throws rather than running twice. The field list here must match
 * the @BindView fields of the activity.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name in its message if the id is absent or the
        // view is of a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_orderDetail, "field 'recyclerView'", RecyclerView.class);
        target.wishlist = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'wishlist'", RelativeLayout.class);
        target.cartlist = Utils.findRequiredViewAsType(source, R.id.cartlayout, "field 'cartlist'", RelativeLayout.class);
        target.select_address = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'select_address'", RadioButton.class);
        target.delete_address = Utils.findRequiredViewAsType(source, R.id.delete_address, "field 'delete_address'", ImageView.class);
        target.add_name = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'add_name'", TextView.class);
        target.add_phone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'add_phone'", TextView.class);
        target.add_houseno = Utils.findRequiredViewAsType(source, R.id.add_houseno, "field 'add_houseno'", TextView.class);
        target.add_landmark = Utils.findRequiredViewAsType(source, R.id.add_landmark, "field 'add_landmark'", TextView.class);
        target.add_area = Utils.findRequiredViewAsType(source, R.id.add_area, "field 'add_area'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.wishlist = null;
        target.cartlist = null;
        target.select_address = null;
        target.delete_address = null;
        target.add_name = null;
        target.add_phone = null;
        target.add_houseno = null;
        target.add_landmark = null;
        target.add_area = null;
    }
}
