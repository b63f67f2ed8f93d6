/*
 * Binds the six view fields of ShopMain to views found by id in the layout root, and unbind sets
 * them back to null. A missing or mistyped view makes the required lookup throw an
 * IllegalStateException naming the field.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sa.saenterprises.R;

public class ShopMain_ViewBinding implements Unbinder {
  private ShopMain target;

  public ShopMain_ViewBinding(ShopMain target, View source) {
    this.target = target;

    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.badge_wishlist = Utils.findRequiredViewAsType(source, R.id.badge_wishlist, "field 'badge_wishlist'", TextView.class);
    target.badge_cart = Utils.findRequiredViewAsType(source, R.id.badge_cart, "field 'badge_cart'", TextView.class);
    target.layout_wishlist = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'layout_wishlist'", RelativeLayout.class);
    target.layout_cart = Utils.findRequiredViewAsType(source, R.id.cartlayout, "field 'layout_cart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above and throws.
    this.target = null;

    target.navigation = null;
    target.toolbar = null;
    target.badge_wishlist = null;
    target.badge_cart = null;
    target.layout_wishlist = null;
    target.layout_cart = null;
  }
}
