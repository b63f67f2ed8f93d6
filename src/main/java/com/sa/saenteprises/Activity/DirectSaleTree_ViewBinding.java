/*
 * Butter Knife binding for DirectSaleTree: the constructor finds the list and toolbar in source
 * and writes them into the activity's fields, throwing if either is missing. unbind nulls both
 * fields, and calling it a second time throws IllegalStateException.
 */
package com.sa.saenteprises.Activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class DirectSaleTree_ViewBinding implements Unbinder {
  private DirectSaleTree target;

  public DirectSaleTree_ViewBinding(DirectSaleTree target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ds_rv, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DirectSaleTree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
