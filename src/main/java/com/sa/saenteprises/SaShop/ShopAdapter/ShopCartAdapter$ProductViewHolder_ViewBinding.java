/*
 * Wires the twelve views of a cart row into a ShopCartAdapter.ProductViewHolder by resource id:
 * product name and code, MRP and selling price, size, photo, quantity text, add and subtract
 * buttons, delete icon, loader and the quantity layout. Each lookup throws if its view is missing
 * or has the wrong type. Several fields carry names that differ from their ids, so the mapping
 * below is the one to check when changing the raw_cart layout. unbind only clears the stored
 * holder reference.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenterprises.R;

public class ShopCartAdapter$ProductViewHolder_ViewBinding implements Unbinder {
    private ShopCartAdapter.ProductViewHolder target;

    public ShopCartAdapter$ProductViewHolder_ViewBinding(ShopCartAdapter.ProductViewHolder productViewHolder, View view) {
        this.target = productViewHolder;
        productViewHolder.cart_product_name = Utils.findRequiredViewAsType(view, R.id.cart_product_name, "field 'cart_product_name'", TextView.class);
        // The cart_mrp_price id is stored as mrp_price and cart_price as price.
        productViewHolder.mrp_price = Utils.findRequiredViewAsType(view, R.id.cart_mrp_price, "field 'mrp_price'", TextView.class);
        productViewHolder.price = Utils.findRequiredViewAsType(view, R.id.cart_price, "field 'price'", TextView.class);
        productViewHolder.product_code = Utils.findRequiredViewAsType(view, R.id.cart_product_code, "field 'product_code'", TextView.class);
        // The id is P_size with a capital P, kept as the field p_size.
        productViewHolder.p_size = Utils.findRequiredViewAsType(view, R.id.P_size, "field 'p_size'", TextView.class);
        // The image view with id cart_img_url becomes productPhoto.
        productViewHolder.productPhoto = Utils.findRequiredViewAsType(view, R.id.cart_img_url, "field 'productPhoto'", ImageView.class);
        productViewHolder.qnt = Utils.findRequiredViewAsType(view, R.id.qnt, "field 'qnt'", TextView.class);
        productViewHolder.add_qnt = Utils.findRequiredViewAsType(view, R.id.add_qnt, "field 'add_qnt'", Button.class);
        productViewHolder.sub_qnt = Utils.findRequiredViewAsType(view, R.id.sub_qnt, "field 'sub_qnt'", Button.class);
        // The edit_cart_product view is the one wired as deleteFromCart; the adapter uses it to
        // remove the item.
        productViewHolder.deleteFromCart = Utils.findRequiredViewAsType(view, R.id.edit_cart_product, "field 'deleteFromCart'", ImageView.class);
        // The cart_loader animation is stored as lottieAnimationView and is hidden once the photo
        // loads or fails.
        productViewHolder.lottieAnimationView = Utils.findRequiredViewAsType(view, R.id.cart_loader, "field 'lottieAnimationView'", LottieAnimationView.class);
        productViewHolder.add_qty_layout = Utils.findRequiredViewAsType(view, R.id.add_qty_layout, "field 'add_qty_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clears only this binding's holder reference; the holder keeps its views.
        this.target = null;
    }
}
