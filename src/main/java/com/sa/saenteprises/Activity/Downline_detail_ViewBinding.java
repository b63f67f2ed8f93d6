/*
 * Butter Knife binding for Downline_detail: the constructor finds the downline list, the previous
 * and next page TextViews and the toolbar in source and assigns them to the activity's fields,
 * throwing if any is missing. unbind nulls all four fields, and a second call throws
 * IllegalStateException, because target is cleared the first time.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class Downline_detail_ViewBinding implements Unbinder {
  private Downline_detail target;

  public Downline_detail_ViewBinding(Downline_detail target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_downline, "field 'recyclerView'", RecyclerView.class);
    target.PreviousPage = Utils.findRequiredViewAsType(source, R.id.previous_page, "field 'PreviousPage'", TextView.class);
    target.NextPage = Utils.findRequiredViewAsType(source, R.id.next_page, "field 'NextPage'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    Downline_detail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.PreviousPage = null;
    target.NextPage = null;
    target.toolbar = null;
  }
}
