/*
 * Binds SearchProductFragment's ListView and SearchView from the source view by resource ID.
 * unbind clears both fields again and can be called only once.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class SearchProductFragment_ViewBinding implements Unbinder {
  private SearchProductFragment target;

  public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view has the wrong class.
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'listview'", ListView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_products, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    SearchProductFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.searchView = null;
  }
}
