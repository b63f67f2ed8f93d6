/*
 * Fills CartListShop's annotated view fields from its layout and clears them again. The
 * constructor looks up each id and casts it to the field's type. unbind nulls every field and may
 * run only once.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class CartListShop_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a repeated call.
   */
  private CartListShop target;

  /**
   * source is the tree searched for each id, so every id listed below must be in
   * activity_cart_list_shop.
   */
  public CartListShop_ViewBinding(CartListShop target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time, with the quoted field
    // description in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cart_subtotal = Utils.findRequiredViewAsType(source, R.id.cart_subtotal, "field 'cart_subtotal'", TextView.class);
    target.cart_total = Utils.findRequiredViewAsType(source, R.id.cart_total, "field 'cart_total'", TextView.class);
    target.cart_empty = Utils.findRequiredViewAsType(source, R.id.cart_empty, "field 'cart_empty'", LinearLayout.class);
    target.cart_list = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'cart_list'", RelativeLayout.class);
    target.layout_wishlist = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'layout_wishlist'", RelativeLayout.class);
    target.layout_cart = Utils.findRequiredViewAsType(source, R.id.cartlayout, "field 'layout_cart'", RelativeLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.continue_shop, "field 'button'", Button.class);
    target.checkout = Utils.findRequiredViewAsType(source, R.id.checkout, "field 'checkout'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.addcardList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CartListShop target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, CartListShop code such as loadCart must not run, because the views it writes to
    // are null.
    target.toolbar = null;
    target.cart_subtotal = null;
    target.cart_total = null;
    target.cart_empty = null;
    target.cart_list = null;
    target.layout_wishlist = null;
    target.layout_cart = null;
    target.button = null;
    target.checkout = null;
    target.recyclerView = null;
  }
}
