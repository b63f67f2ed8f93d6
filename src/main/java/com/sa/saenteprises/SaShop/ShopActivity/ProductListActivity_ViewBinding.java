/*
 * Connects the view fields of ProductListActivity to the views of its layout and detaches them
 * again. The constructor looks up each view by id in the given root and stores it in the matching
 * field of the activity. unbind sets the same fields to null and can run only once per binding.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * Each lookup is required. ButterKnife's findRequiredViewAsType throws an IllegalStateException,
   * with the field named from the description string, when the id is missing from the layout or
   * the view has a different type.
   */
  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.layout_wishlist = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'layout_wishlist'", RelativeLayout.class);
    target.layout_cart = Utils.findRequiredViewAsType(source, R.id.cartlayout, "field 'layout_cart'", RelativeLayout.class);
    target.rv_subcat = Utils.findRequiredViewAsType(source, R.id.subCategory_list, "field 'rv_subcat'", RecyclerView.class);
    target.rv_brand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rv_brand'", RecyclerView.class);
    target.rv_product = Utils.findRequiredViewAsType(source, R.id.productList, "field 'rv_product'", RecyclerView.class);
    target.category_name = Utils.findRequiredViewAsType(source, R.id.plistname, "field 'category_name'", TextView.class);
    target.lowToHigh = Utils.findRequiredViewAsType(source, R.id.lowToHigh, "field 'lowToHigh'", TextView.class);
    target.highToLow = Utils.findRequiredViewAsType(source, R.id.highToLow, "field 'highToLow'", TextView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", RelativeLayout.class);
    target.brandLayout = Utils.findRequiredViewAsType(source, R.id.brandlayout, "field 'brandLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", ImageView.class);
    target.nofoundimage = Utils.findRequiredViewAsType(source, R.id.nofoundimage, "field 'nofoundimage'", ImageView.class);
    target.badge_wishlist = Utils.findRequiredViewAsType(source, R.id.badge_wishlist, "field 'badge_wishlist'", TextView.class);
    target.badge_cart = Utils.findRequiredViewAsType(source, R.id.badge_cart, "field 'badge_cart'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of clearing again.
    this.target = null;

    // After these assignments the activity holds no references to the bound views.
    target.layout_wishlist = null;
    target.layout_cart = null;
    target.rv_subcat = null;
    target.rv_brand = null;
    target.rv_product = null;
    target.category_name = null;
    target.lowToHigh = null;
    target.highToLow = null;
    target.filterLayout = null;
    target.brandLayout = null;
    target.toolbar = null;
    target.filter = null;
    target.nofoundimage = null;
    target.badge_wishlist = null;
    target.badge_cart = null;
  }
}
