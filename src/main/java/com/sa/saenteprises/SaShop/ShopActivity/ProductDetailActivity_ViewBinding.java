/*
 * Finds each view of the product detail layout inside the given root and assigns it to the
 * matching field of ProductDetailActivity, which is why those fields are package-visible rather
 * than private. The activity's ButterKnife.bind call in onCreate creates this binding after
 * setContentView; unbind then nulls the same fields and may be called only once.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenterprises.R;

/**
 * Its unbind releases the view references that the constructor stores in the activity.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ProductDetailActivity target;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from source or the view is
    // not of the stated class, with the quoted field name in the message, so a layout missing any
    // of these views fails at bind time instead of on first use.
    target.goto_wishlist = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'goto_wishlist'", RelativeLayout.class);
    target.goto_cart = Utils.findRequiredViewAsType(source, R.id.cartlayout, "field 'goto_cart'", RelativeLayout.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    // Several fields read views whose ids differ from their names: goto_wishlist reads
    // wishlist_layout, goto_cart reads cartlayout, p_code reads product_code, brand reads
    // brand_name, Stock reads product_Stock, layout_customersupport reads layout_support and
    // viewPager reads vp_image, so rename ids and fields together.
    target.p_code = Utils.findRequiredViewAsType(source, R.id.product_code, "field 'p_code'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brand'", TextView.class);
    target.about_product = Utils.findRequiredViewAsType(source, R.id.about_product, "field 'about_product'", TextView.class);
    target.mrp = Utils.findRequiredViewAsType(source, R.id.mrp, "field 'mrp'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.Stock = Utils.findRequiredViewAsType(source, R.id.product_Stock, "field 'Stock'", TextView.class);
    target.badge_wishlist = Utils.findRequiredViewAsType(source, R.id.badge_wishlist, "field 'badge_wishlist'", TextView.class);
    target.badge_cart = Utils.findRequiredViewAsType(source, R.id.badge_cart, "field 'badge_cart'", TextView.class);
    target.buy_now = Utils.findRequiredViewAsType(source, R.id.buy_now, "field 'buy_now'", Button.class);
    target.add_cart = Utils.findRequiredViewAsType(source, R.id.add_cart, "field 'add_cart'", Button.class);
    target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
    target.layout_customersupport = Utils.findRequiredViewAsType(source, R.id.layout_support, "field 'layout_customersupport'", LinearLayout.class);
    target.layout_wishlist = Utils.findRequiredViewAsType(source, R.id.layout_wishlist, "field 'layout_wishlist'", LinearLayout.class);
    target.activity_item_details = Utils.findRequiredViewAsType(source, R.id.activity_item_details, "field 'activity_item_details'", RelativeLayout.class);
    target.product_wishlist = Utils.findRequiredViewAsType(source, R.id.product_wishlist, "field 'product_wishlist'", ImageView.class);
    // Library views such as the Lottie animation and the ViewPager are checked against their own
    // classes in the same way as the platform widgets.
    target.lottie_loader = Utils.findRequiredViewAsType(source, R.id.lottie_loader, "field 'lottie_loader'", LottieAnimationView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; any activity code that
    // runs afterwards sees null views.
    target.goto_wishlist = null;
    target.goto_cart = null;
    target.product_name = null;
    target.p_code = null;
    target.brand = null;
    target.about_product = null;
    target.mrp = null;
    target.price = null;
    target.specification = null;
    target.description = null;
    target.Stock = null;
    target.badge_wishlist = null;
    target.badge_cart = null;
    target.buy_now = null;
    target.add_cart = null;
    target.layout_share = null;
    target.layout_customersupport = null;
    target.layout_wishlist = null;
    target.activity_item_details = null;
    target.product_wishlist = null;
    target.lottie_loader = null;
    target.img_product = null;
    target.toolbar = null;
    target.viewPager = null;
  }
}
