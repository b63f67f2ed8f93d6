/*
 * Binds RequestEpin's view fields. The constructor looks up each id in the given root view and
 * assigns it to the matching field, and unbind sets those fields back to null.
 * ButterKnife.bind(this) in the activity's onCreate creates this object, so every id here must
 * exist in activity_request_epin with the stated type.
 */
package com.sa.saenteprises.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class RequestEpin_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to detect a second call.
   */
  private RequestEpin target;

  public RequestEpin_ViewBinding(RequestEpin target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source, using the quoted field
    // description in its message. A layout missing one of these views therefore fails at bind time
    // rather than later.
    target.kit_list = Utils.findRequiredViewAsType(source, R.id.kit_Code, "field 'kit_list'", Spinner.class);
    target.bank_list = Utils.findRequiredViewAsType(source, R.id.bank_list, "field 'bank_list'", Spinner.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comments'", EditText.class);
    target.edt_pinNo = Utils.findRequiredViewAsType(source, R.id.no_epin, "field 'edt_pinNo'", EditText.class);
    target.pay_date = Utils.findRequiredViewAsType(source, R.id.payment_date, "field 'pay_date'", EditText.class);
    target.Kit_price = Utils.findRequiredViewAsType(source, R.id.kit_price, "field 'Kit_price'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.pay_mode, "field 'radioGroup'", RadioGroup.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.bankDetail_layout, "field 'linearLayout'", LinearLayout.class);
    target.btn_request = Utils.findRequiredViewAsType(source, R.id.btn_transfer, "field 'btn_request'", Button.class);
    target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
    target.succeslayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'succeslayout'", RelativeLayout.class);
    target.epinlayout = Utils.findRequiredViewAsType(source, R.id.epin_layout, "field 'epinlayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.gomain, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RequestEpin target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.kit_list = null;
    target.bank_list = null;
    target.comments = null;
    target.edt_pinNo = null;
    target.pay_date = null;
    target.Kit_price = null;
    target.radioGroup = null;
    target.linearLayout = null;
    target.btn_request = null;
    target.back_icon = null;
    target.succeslayout = null;
    target.epinlayout = null;
    target.imageView = null;
  }
}
