/*
 * Wires the views of one order row into an OrderAdapter.MyViewHolder by finding each view by
 * resource id and assigning it to the matching holder field. Utils.findRequiredViewAsType throws
 * if a view is missing or has another type, and names the quoted field in the message. unbind only
 * drops the stored holder reference; the holder's fields keep their views.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class OrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private OrderAdapter.MyViewHolder target;

    public OrderAdapter$MyViewHolder_ViewBinding(OrderAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.status = Utils.findRequiredViewAsType(view, R.id.status, "field 'status'", TextView.class);
        myViewHolder.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        myViewHolder.order_no = Utils.findRequiredViewAsType(view, R.id.order_no, "field 'order_no'", TextView.class);
        myViewHolder.amount = Utils.findRequiredViewAsType(view, R.id.amount, "field 'amount'", TextView.class);
        myViewHolder.rowView = Utils.findRequiredViewAsType(view, R.id.order_row, "field 'rowView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        this.target = null;
    }
}
