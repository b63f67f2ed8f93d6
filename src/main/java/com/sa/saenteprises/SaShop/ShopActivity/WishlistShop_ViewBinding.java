/*
 * Generated ButterKnife binder for WishlistShop. The constructor assigns seven required views,
 * found by ID and checked by type, to the activity's fields. unbind sets them back to null and
 * throws if called twice. The RecyclerView is not bound here, because WishlistShop looks it up
 * itself with findViewById.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class WishlistShop_ViewBinding implements Unbinder {
  private WishlistShop target;

  /**
   * Lookups run in the order listed, and the first missing or mistyped view aborts binding with an
   * exception naming that field.
   */
  public WishlistShop_ViewBinding(WishlistShop target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cart_subtotal = Utils.findRequiredViewAsType(source, R.id.cart_subtotal, "field 'cart_subtotal'", TextView.class);
    target.cart_empty = Utils.findRequiredViewAsType(source, R.id.cart_empty, "field 'cart_empty'", LinearLayout.class);
    target.cart_list = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'cart_list'", RelativeLayout.class);
    // wishlist_layout and cartlayout are the same IDs SubCategoryActivity binds for its shortcuts.
    // Each layout must contain both as RelativeLayouts.
    target.layout_wishlist = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'layout_wishlist'", RelativeLayout.class);
    target.layout_cart = Utils.findRequiredViewAsType(source, R.id.cartlayout, "field 'layout_cart'", RelativeLayout.class);
    // The continue_shop button is bound to the field simply named button.
    target.button = Utils.findRequiredViewAsType(source, R.id.continue_shop, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    WishlistShop target = this.target;
    // Clearing the target first marks this binder as used, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cart_subtotal = null;
    target.cart_empty = null;
    target.cart_list = null;
    target.layout_wishlist = null;
    target.layout_cart = null;
    target.button = null;
  }
}
