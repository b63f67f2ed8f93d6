/*
 * Shows a grid or list of products as cards in raw_products rows and opens ProductDetailActivity
 * for the tapped card. Each item is a PaymentInfo carrying the product id, name, price, MRP and
 * image URL. The holder constructor makes the price views, cut-price layout and a looping loader
 * animation visible once per holder; onBindViewHolder fills in the text and starts a Picasso load
 * that hides the loader when it succeeds or fails. A tap reads the product at the holder's current
 * position, not at its bound one, and passes its id and name on.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenteprises.SaShop.ShopActivity.ProductDetailActivity;
import com.sa.saenteprises.SaShop.model.PaymentInfo;
import com.sa.saenterprises.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class ProductAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<PaymentInfo> products;

    public ProductAdapter(Context context, ArrayList<PaymentInfo> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public final int getItemCount() {
        // The count is read from the live list given to the constructor.
        return this.products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated with the adapter's context and not attached, since RecyclerView
        // attaches them.
        return new MyPh(LayoutInflater.from(this.context).inflate(R.layout.raw_products, viewGroup, false));
    }

    /**
     * The price and the MRP (as the original amount) are both prefixed with "र ".
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Final so the Picasso callback can update this same holder after the asynchronous load
        // ends.
        final MyPh holder = (MyPh) viewHolder;
        PaymentInfo productInfo = this.products.get(i);
        holder.productName.setText(productInfo.productName);
        holder.productPrice.setText("र " + productInfo.price);
        holder.text_view_original_cash_amount.setText("र " + productInfo.mrpPrice);
        // Only exceptions thrown while building or starting the request land here and are just
        // printed; download failures arrive later through onError.
        try {
            // Both policies skip Picasso's memory cache and the HTTP disk cache, so every bind
            // downloads the image again, for example scrolling a card off and back triggers a
            // fresh fetch.
            Picasso.get().load(productInfo.imageUrl).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(holder.productPhoto, new Callback() {
                @Override
                public final void onSuccess() {
                    // The loader hides but keeps its space in the layout.
                    holder.lottieAnimationView.setVisibility(View.INVISIBLE);
                }

                @Override
                public final void onError(Exception ex) {
                    // A failed load shows the no_product_img drawable instead of leaving an empty
                    // or stale photo.
                    holder.productPhoto.setImageResource(R.drawable.no_product_img);
                    holder.lottieAnimationView.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    class MyPh extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cardview)
        CardView card_view;
        @BindView(R.id.cut_price)
        LinearLayout cut_price;
        @BindView(R.id.img_loader)
        LottieAnimationView lottieAnimationView;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_photo)
        ImageView productPhoto;
        @BindView(R.id.product_price)
        TextView productPrice;
        @BindView(R.id.text_view_original_cash_amount)
        TextView text_view_original_cash_amount;
        @BindView(R.id.view)
        View view;

        /**
         * The visibility settings below run once when the holder is created, not on each bind.
         */
        MyPh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The price, original amount, loader, view and cut-price layout all
            // start shown on every new holder.
            this.productPrice.setVisibility(View.VISIBLE);
            this.text_view_original_cash_amount.setVisibility(View.VISIBLE);
            this.lottieAnimationView.setVisibility(View.VISIBLE);
            // keep the loader animation repeating until the image has loaded
            this.lottieAnimationView.loop(true);
            this.view.setVisibility(View.VISIBLE);
            this.cut_price.setVisibility(View.VISIBLE);
            // Only the card takes clicks; taps on its child views reach onClick only if they pass
            // through to the card.
            this.card_view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The id and name are read at the tapped position: the id becomes "Product_ID" and
            // the name becomes "pname".
            if (view.getId() == R.id.cardview) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) { // tapped while the list is being updated
                    return;
                }
                // The id and name are read at the tapped holder's current adapter position.
                String id = ProductAdapter.this.products.get(position).productId;
                String pname = ProductAdapter.this.products.get(position).productName;
                Intent intent = new Intent(ProductAdapter.this.context, ProductDetailActivity.class);
                intent.putExtra("Product_ID", id);
                intent.putExtra("pname", pname);
                // Unlike OrderAdapter, no new-task flag is added, so this relies on context being
                // an Activity.
                ProductAdapter.this.context.startActivity(intent);
            }
        }

    }
}
