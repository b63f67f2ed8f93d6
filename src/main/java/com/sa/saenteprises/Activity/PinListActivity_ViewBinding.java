/*
 * Connects the PinListActivity's radio group, RecyclerView, scrolling list container, toolbar and
 * two header TextViews to its fields by id. unbind nulls the same six fields, and only once per
 * binding object.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class PinListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null marks the binding as released.
   */
  private PinListActivity target;

  public PinListActivity_ViewBinding(PinListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a mismatched view type makes ButterKnife throw an
    // IllegalStateException naming the field, and the lines after it do not run.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.pin_group, "field 'radioGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pinlist, "field 'recyclerView'", RecyclerView.class);
    target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", HorizontalScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.reg_by = Utils.findRequiredViewAsType(source, R.id.RegBy, "field 'reg_by'", TextView.class);
    target.reg_date = Utils.findRequiredViewAsType(source, R.id.RegDate, "field 'reg_date'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    PinListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.recyclerView = null;
    target.layout_list = null;
    target.toolbar = null;
    target.reg_by = null;
    target.reg_date = null;
  }
}
