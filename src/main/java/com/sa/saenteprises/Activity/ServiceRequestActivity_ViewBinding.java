/*
 * Binds ServiceRequestActivity's view fields. The constructor finds each id in the given root and
 * assigns it with the expected type, and unbind sets the same fields back to null.
 * ButterKnife.bind(this) in the activity's onCreate creates it, so every id here must exist in
 * activity_service_request with the stated type.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class ServiceRequestActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as already unbound.
   */
  private ServiceRequestActivity target;

  public ServiceRequestActivity_ViewBinding(ServiceRequestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing, naming the field in the message, so the
    // activity never receives a null view from this constructor.
    target.service_img = Utils.findRequiredViewAsType(source, R.id.service_img, "field 'service_img'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.service_list = Utils.findRequiredViewAsType(source, R.id.service_list, "field 'service_list'", Spinner.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'username'", EditText.class);
    target.mob = Utils.findRequiredViewAsType(source, R.id.user_nob, "field 'mob'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.submit_query = Utils.findRequiredViewAsType(source, R.id.submit_query, "field 'submit_query'", Button.class);
    target.show_request = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'show_request'", Button.class);
    target.req_view = Utils.findRequiredViewAsType(source, R.id.request_view, "field 'req_view'", RelativeLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.my_req_list = Utils.findRequiredViewAsType(source, R.id.req_service_list, "field 'my_req_list'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    ServiceRequestActivity target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.service_img = null;
    target.toolbar = null;
    target.service_list = null;
    target.username = null;
    target.mob = null;
    target.address = null;
    target.submit_query = null;
    target.show_request = null;
    target.req_view = null;
    target.rv_list = null;
    target.my_req_list = null;
  }
}
