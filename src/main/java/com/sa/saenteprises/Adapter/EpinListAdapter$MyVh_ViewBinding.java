/*
 * Binds the five pin text views of EpinListAdapter.MyVh by id from a row view, and clears those
 * fields on unbind.
 */
package com.sa.saenteprises.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class EpinListAdapter$MyVh_ViewBinding implements Unbinder {
  private EpinListAdapter.MyVh target;

  public EpinListAdapter$MyVh_ViewBinding(EpinListAdapter.MyVh target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup fail, and the quoted field
    // name is reported.
    target.pinno = Utils.findRequiredViewAsType(source, R.id.pin_no, "field 'pinno'", TextView.class);
    target.pinprice = Utils.findRequiredViewAsType(source, R.id.pin_price, "field 'pinprice'", TextView.class);
    target.pinreg = Utils.findRequiredViewAsType(source, R.id.pin_registed, "field 'pinreg'", TextView.class);
    target.pinregdate = Utils.findRequiredViewAsType(source, R.id.pin_regDate, "field 'pinregdate'", TextView.class);
    target.serialno = Utils.findRequiredViewAsType(source, R.id.pin_serialno, "field 'serialno'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EpinListAdapter.MyVh target = this.target;
    // Unbinding twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinno = null;
    target.pinprice = null;
    target.pinreg = null;
    target.pinregdate = null;
    target.serialno = null;
  }
}
