/*
 * Generated ButterKnife binder for SubCategoryActivity. The constructor finds six required views
 * in the source view by ID, checks each against its expected widget type and stores it in the
 * matching activity field. unbind clears those fields again. It must run at most once per binder.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class SubCategoryActivity_ViewBinding implements Unbinder {
  private SubCategoryActivity target;

  /**
   * Each lookup fails at once if its ID is missing from the source view or the view has a
   * different type. The string argument names the field in that error message.
   */
  public SubCategoryActivity_ViewBinding(SubCategoryActivity target, View source) {
    this.target = target;

    target.cattitle = Utils.findRequiredViewAsType(source, R.id.SubCat_name, "field 'cattitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.subcat_recycler, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noSubCatFound = Utils.findRequiredViewAsType(source, R.id.nosubcatfound, "field 'noSubCatFound'", TextView.class);
    target.layout_wishlist = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'layout_wishlist'", RelativeLayout.class);
    target.layout_cart = Utils.findRequiredViewAsType(source, R.id.cartlayout, "field 'layout_cart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubCategoryActivity target = this.target;
    // The target reference is cleared before the fields are. A second unbind therefore finds null
    // and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cattitle = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.noSubCatFound = null;
    target.layout_wishlist = null;
    target.layout_cart = null;
  }
}
