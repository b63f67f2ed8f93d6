/*
 * Binds PendingOrderList's RecyclerView and empty-order layout from the source view by resource
 * ID. unbind clears both fields and must run only once.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class PendingOrderList_ViewBinding implements Unbinder {
  private PendingOrderList target;

  public PendingOrderList_ViewBinding(PendingOrderList target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'view'", RecyclerView.class);
    target.no_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'no_order'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PendingOrderList target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.no_order = null;
  }
}
