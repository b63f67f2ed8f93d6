/*
 * Wires the four views of an order-detail row, product name, quantity, total and image, into an
 * OrderDetailAdapter.MyVh by resource id. Each lookup throws if the view is absent or of another
 * type. The image view's id is order_img while the field is img_order. unbind only clears the
 * stored holder reference.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class OrderDetailAdapter$MyVh_ViewBinding implements Unbinder {
    private OrderDetailAdapter.MyVh target;

    public OrderDetailAdapter$MyVh_ViewBinding(OrderDetailAdapter.MyVh myVh, View view) {
        this.target = myVh;
        myVh.product_name = Utils.findRequiredViewAsType(view, R.id.product_name, "field 'product_name'", TextView.class);
        myVh.p_qty = Utils.findRequiredViewAsType(view, R.id.p_qty, "field 'p_qty'", TextView.class);
        myVh.totalamount = Utils.findRequiredViewAsType(view, R.id.totalamount, "field 'totalamount'", TextView.class);
        myVh.img_order = Utils.findRequiredViewAsType(view, R.id.order_img, "field 'img_order'", ImageView.class);
    }

    @Override
    public void unbind() {
        this.target = null;
    }
}
