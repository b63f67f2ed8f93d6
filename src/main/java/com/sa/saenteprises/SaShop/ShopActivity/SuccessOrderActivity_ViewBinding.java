/*
 * Generated ButterKnife binder for SuccessOrderActivity. The constructor looks up the two required
 * views by ID and type and assigns them to the activity's fields. unbind nulls them, and a second
 * call throws IllegalStateException because the target has already been cleared.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class SuccessOrderActivity_ViewBinding implements Unbinder {
  private SuccessOrderActivity target;

  public SuccessOrderActivity_ViewBinding(SuccessOrderActivity target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.see_order, "field 'button'", Button.class);
    target.see_detail = Utils.findRequiredViewAsType(source, R.id.see_detail, "field 'see_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.see_detail = null;
  }
}
