/*
 * Shows a list of orders in a RecyclerView, one row_order_list row per CartItem, and opens
 * OrderDetailsActivity when a row is tapped. onBindViewHolder copies the status, date, order
 * number and amount of the item at its position into the holder's text views. The holder's click
 * handler looks the order up again at the holder's current adapter position and passes that
 * order's orderId to the details screen. Both paths write the shared selectedOrder field, so it
 * holds whichever order was last bound or clicked. The list is kept by reference, so whatever the
 * caller does to it shows up on the next bind.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.SaShop.ShopActivity.OrderDetailsActivity;
import com.sa.saenteprises.SaShop.model.CartItem;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public final class OrderAdapter extends RecyclerView.Adapter {

    public ArrayList<CartItem> orders;
    public Context context;
    CartItem selectedOrder;
    private SessionPrefs session;

    public OrderAdapter(ArrayList<CartItem> models, Context context) {
        this.orders = models;
        this.context = context;
        session = new SessionPrefs(context);
    }

    @Override
    public final int getItemCount() {
        // Row count follows the live list, so a null list would throw here.
        return this.orders.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row's layout params are resolved.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_order_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // Overwritten on every bind, so after scrolling it points at the last row drawn, not at
        // any row the user chose.
        this.selectedOrder =  this.orders.get(i);
        myViewHolder.status.setText(selectedOrder.status);
        // The date and id get fixed labels in front; the status and amount are shown as they are.
        myViewHolder.date.setText("Order date : " + selectedOrder.orderDate);
        myViewHolder.order_no.setText("Order Id : " + selectedOrder.orderNo);
        myViewHolder.amount.setText(selectedOrder.totalAmount);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.order_no)
        TextView order_no;

        @BindView(R.id.amount)
        TextView amount;

        @BindView(R.id.order_row)
        LinearLayout rowView;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the whole row listens for taps; each tap goes to onClick below.
            rowView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time rather than kept from binding, so a list that
            // shifted since the row was drawn still maps to the right order.
            int position = getAdapterPosition();
            if (view.getId() == R.id.order_row) {

                selectedOrder =  orders.get(position);
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                Log.d("orderid Adapter",selectedOrder.orderId);
                // The details screen receives the order's id under "order_id", with "activity"
                // set to "order".
                intent.putExtra("order_id", selectedOrder.orderId);
                intent.putExtra("activity", "order");
                // This flag lets startActivity run even when context is not an Activity, such as
                // an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

}
