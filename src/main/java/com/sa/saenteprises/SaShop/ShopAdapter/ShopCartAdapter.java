/*
 * Shows cart or wishlist entries (CartItem2) in raw_cart rows and changes the local database when
 * a row's buttons are tapped. When the context is a WishlistShop, the quantity controls are hidden
 * and delete removes the row from the WishList table. Otherwise add and subtract rewrite the
 * quantity column of the CartList row with the same product_code, and delete removes that row. The
 * adapter never edits its own items list; after each successful change it posts Boolean true on
 * the default EventBus, leaving any refresh to whatever subscribes to that event. Binding and
 * clicks both write the shared selectedItem field.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenteprises.SaShop.ShopActivity.WishlistShop;
import com.sa.saenteprises.SaShop.database.DatabaseManager;
import com.sa.saenteprises.SaShop.model.CartItem2;
import com.sa.saenterprises.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class ShopCartAdapter extends RecyclerView.Adapter {
    CartItem2 selectedItem;
    Context context;
    /**
     * Taken from DatabaseManager.getInstance, so every adapter built with the same context shares
     * this manager.
     */
    DatabaseManager database;
    List<CartItem2> items;

    public ShopCartAdapter(Context context, List<CartItem2> items) {
        this.items = items;
        this.context = context;
        this.database = DatabaseManager.getInstance(this.context);
    }

    @Override
    public final int getItemCount() {
        // The count comes from the list passed in, kept by reference.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProductViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_cart, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ProductViewHolder holder = (ProductViewHolder) viewHolder;
        // Overwritten on every bind, so it names the last row drawn until a click sets it again.
        this.selectedItem = this.items.get(i);

        // Any exception while filling the row is only printed, which can leave the row partly
        // filled with views from its previous item.
        try {
            holder.product_code.setText(this.selectedItem.productCode);
            holder.cart_product_name.setText(this.selectedItem.productName);
            // The MRP gets no currency prefix; the constructor strikes it through so it reads as
            // the old price beside the prefixed selling price.
            holder.mrp_price.setText(this.selectedItem.mrpPrice);
            holder.price.setText("र " + this.selectedItem.price);
            // Unlike ProductAdapter, this load uses Picasso's default caching.
            Picasso.get().load(this.selectedItem.imageUrl).into(holder.productPhoto, new Callback() {
                @Override
                public final void onSuccess() {
                    // The loader stops taking space once the image succeeds or
                    // fails.
                    holder.lottieAnimationView.setVisibility(View.GONE);
                }

                @Override
                public final void onError(Exception ex) {
                    holder.lottieAnimationView.setVisibility(View.GONE);
                    // Falls back to the same no_product_img drawable that ProductAdapter uses.
                    holder.productPhoto.setImageResource(R.drawable.no_product_img);
                }
            });
            // Quantity is an int, so it is turned into text; passing it straight to setText would
            // make it a string resource id.
            holder.qnt.setText(String.valueOf(this.selectedItem.quantity));
            Log.e("PCode=",this.selectedItem.productCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.add_qnt)
        Button add_qnt;
        @BindView(R.id.add_qty_layout)
        LinearLayout add_qty_layout;
        @BindView(R.id.cart_product_name)
        TextView cart_product_name;
        @BindView(R.id.edit_cart_product)
        ImageView deleteFromCart;
        @BindView(R.id.cart_loader)
        LottieAnimationView lottieAnimationView;
        @BindView(R.id.cart_mrp_price)
        TextView mrp_price;
        @BindView(R.id.P_size)
        TextView p_size;
        @BindView(R.id.cart_price)
        TextView price;
        @BindView(R.id.cart_img_url)
        ImageView productPhoto;
        @BindView(R.id.cart_product_code)
        TextView product_code;
        @BindView(R.id.qnt)
        TextView qnt;
        /**
         * Set on each click from getAdapterPosition; no other code reads it.
         */
        int position;
        @BindView(R.id.sub_qnt)
        Button sub_qnt;

        public ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The strike-through flag is OR-ed into the existing paint flags so the others stay
            // set.
            mrp_price.setPaintFlags(mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            deleteFromCart.setOnClickListener(this);
            sub_qnt.setOnClickListener(this);
            add_qnt.setOnClickListener(this);
            // Decided once per holder from the adapter's context: in a wishlist, rows show no
            // quantity controls.
            if (ShopCartAdapter.this.context instanceof WishlistShop) {
                add_qty_layout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            position = getAdapterPosition();
            // Opened before every click, including the default branch; only the delete paths call
            // checkOpen afterwards in their finally blocks.
            ShopCartAdapter.this.database.open();
            switch (view.getId()) {
                case R.id.add_qnt:
                    selectedItem = ShopCartAdapter.this.items.get(position);
                    int add_quantity;
                    // One more than the item's current quantity, for example 3 becomes 4; the
                    // row's text changes only after the list is reloaded.
                    add_quantity = (selectedItem.quantity + 1);
                    // Create ContentValues to hold the updated data
                    ContentValues values = new ContentValues();
                    values.put("quantity", add_quantity);

                    // Update the CartList table based on a condition
                    ShopCartAdapter.this.database.update(
                            "CartList", // Table name
                            values, // Content values with the updated data
                            "product_code = ?", // WHERE clause
                            new String[]{selectedItem.productCode} // WHERE clause arguments
                    );
                    // Posted after the update so a subscriber that reloads the cart reads the new
                    // value.
                    EventBus.getDefault().post(Boolean.valueOf(true));
                    break;
                case R.id.edit_cart_product:
                    // Both returns below still run the finally block, so checkOpen follows every
                    // delete, failed or not.
                    try {
                        selectedItem = ShopCartAdapter.this.items.get(position);
                        // The same icon deletes from WishList in the wishlist screen and from
                        // CartList elsewhere.
                        if (ShopCartAdapter.this.context instanceof WishlistShop) {
                            ShopCartAdapter.this.database.delete("WishList", "product_code = ?", new String[]{selectedItem.productCode});
                            EventBus.getDefault().post(Boolean.valueOf(true));
                        } else {
                            ShopCartAdapter.this.database.delete("CartList", "product_code = ?", new String[]{selectedItem.productCode});
                            EventBus.getDefault().post(Boolean.valueOf(true));
                        }
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    } finally {
                        ShopCartAdapter.this.database.checkOpen();
                    }
                case R.id.sub_qnt:
                    selectedItem = ShopCartAdapter.this.items.get(position);
                    int sub_quantity;
                    // For example a quantity of 3 becomes 2 and is stored, while 1 becomes 0 and
                    // the row is deleted instead of keeping a zero.
                    sub_quantity = (selectedItem.quantity - 1);
                    // Only exactly zero takes the delete branch; any other result, including a
                    // negative one, goes to the update.
                    if (sub_quantity == 0) {
                        System.out.println("value sub1 :" + String.valueOf(sub_quantity));
                        try {
                            ShopCartAdapter.this.database.delete("CartList", "product_code = ?", new String[]{selectedItem.productCode});
                            EventBus.getDefault().post(Boolean.valueOf(true));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            ShopCartAdapter.this.database.checkOpen();
                        }
                    } else {
                        // Create ContentValues to hold the updated data
                        ContentValues sub_values = new ContentValues();
                        // The lowered quantity goes into the same quantity column that add writes.
                        sub_values.put("quantity", sub_quantity);

                        // Update the CartList table based on a condition
                        ShopCartAdapter.this.database.update(
                                "CartList", // Table name
                                sub_values, // Content values with the updated data
                                "product_code = ?", // WHERE clause
                                new String[]{selectedItem.productCode} // WHERE clause arguments
                        );
                        EventBus.getDefault().post(Boolean.valueOf(true));
                        return;
                    }
                    return;
                // Taps from any other view id do nothing beyond the database open above.
                default:
                    return;
            }
        }
    }
}
