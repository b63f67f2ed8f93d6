/*
 * Lists the products of one order, filling a raw_order_detail row for each ProductInfo with its
 * name, quantity and total amount. The product image is fetched asynchronously by Picasso into the
 * row's image view; on a failed load the row shows the no_img drawable instead, and a successful
 * load needs no further work because Picasso has already set the image. Rows take no clicks.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.SaShop.model.ProductInfo;
import com.sa.saenterprises.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class OrderDetailAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<ProductInfo> items;

    public OrderDetailAdapter(Context context, ArrayList<ProductInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // The row count is the live size of the list passed in, which is kept by reference, not
        // copied.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's own context rather than the parent's.
        return new MyVh(LayoutInflater.from(this.context).inflate(R.layout.raw_order_detail, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Declared final so the Picasso callback below can reach this holder's image view.
        final MyVh holder = (MyVh) viewHolder;
        ProductInfo productInfo = this.items.get(i);
        holder.product_name.setText(productInfo.productName);
        holder.p_qty.setText(productInfo.quantity);
        holder.totalamount.setText(productInfo.totalAmount);
        // Picasso.get() is its shared instance; loading into a recycled holder's image view
        // replaces any earlier request still pending for that view, and the callback runs on the
        // main thread once the load settles.
        Picasso.get().load(productInfo.imageUrl).into(holder.img_order, new Callback() {
            @Override
            public final void onSuccess() {
            }

            @Override
            public final void onError(Exception ex) {
                // A failed or empty image URL leaves a fixed placeholder rather than the previous
                // row's picture.
                holder.img_order.setImageResource(R.drawable.no_img);
            }
        });
    }

    public class MyVh extends RecyclerView.ViewHolder {
        @BindView(R.id.order_img)
        ImageView img_order;

        @BindView(R.id.p_qty)
        TextView p_qty;

        @BindView(R.id.product_name)
        TextView product_name;

        @BindView(R.id.totalamount)
        TextView totalamount;
        public MyVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
