/*
 * Looks up the five text views of ServiceListAdapter.MyRv in a row view and stores them in its
 * fields; unbind nulls them again.
 */
package com.sa.saenteprises.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class ServiceListAdapter$MyRv_ViewBinding implements Unbinder {
  private ServiceListAdapter.MyRv target;

  public ServiceListAdapter$MyRv_ViewBinding(ServiceListAdapter.MyRv target, View source) {
    this.target = target;

    // Each required lookup fails, naming the field, if the id is absent from source or the view is
    // not a TextView.
    target.sno = Utils.findRequiredViewAsType(source, R.id.sno, "field 'sno'", TextView.class);
    target.request_for = Utils.findRequiredViewAsType(source, R.id.request_for, "field 'request_for'", TextView.class);
    target.req_date = Utils.findRequiredViewAsType(source, R.id.req_date, "field 'req_date'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.req_address = Utils.findRequiredViewAsType(source, R.id.req_address, "field 'req_address'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ServiceListAdapter.MyRv target = this.target;
    // target is nulled first, so the method can run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sno = null;
    target.request_for = null;
    target.req_date = null;
    target.status = null;
    target.req_address = null;
  }
}
