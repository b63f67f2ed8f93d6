/*
 * Looks up each view of the payment-option screen in the given root view and stores it in the
 * matching package-visible field of PaymentOptionActivity, then clears those fields again on
 * unbind. The constructor must run after the layout is inflated, because every lookup is required,
 * and unbind may run only once per binding.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this object can later release the views by
 * calling unbind.
 */
public class PaymentOptionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; null afterwards marks this binding as spent.
   */
  private PaymentOptionActivity target;

  public PaymentOptionActivity_ViewBinding(PaymentOptionActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from source or the view is
    // not of the stated class, and the quoted text names the field in that message, so a missing
    // view fails here rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.add_name = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'add_name'", TextView.class);
    target.add_phone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'add_phone'", TextView.class);
    target.add_houseno = Utils.findRequiredViewAsType(source, R.id.add_houseno, "field 'add_houseno'", TextView.class);
    target.add_landmark = Utils.findRequiredViewAsType(source, R.id.add_landmark, "field 'add_landmark'", TextView.class);
    target.add_area = Utils.findRequiredViewAsType(source, R.id.add_area, "field 'add_area'", TextView.class);
    target.item_total = Utils.findRequiredViewAsType(source, R.id.item_total, "field 'item_total'", TextView.class);
    target.sub_total = Utils.findRequiredViewAsType(source, R.id.sub_total, "field 'sub_total'", TextView.class);
    target.ship_charge = Utils.findRequiredViewAsType(source, R.id.ship_charge, "field 'ship_charge'", TextView.class);
    target.p_total = Utils.findRequiredViewAsType(source, R.id.p_total, "field 'p_total'", TextView.class);
    // Several fields take a view whose id differs from the field name: edit_address reads
    // delete_address, radioButton reads select_address, cwallet reads cod, linearLayout reads
    // add_list, layout_wishlist reads wishlist_layout, layout_cart reads cartlayout and
    // order_dialog reads exit_dialog, so search by id when changing the layout.
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.delete_address, "field 'edit_address'", ImageView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'radioButton'", RadioButton.class);
    target.cwallet = Utils.findRequiredViewAsType(source, R.id.cod, "field 'cwallet'", RadioButton.class);
    target.wallet_group = Utils.findRequiredViewAsType(source, R.id.wallet_group, "field 'wallet_group'", RadioGroup.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.add_list, "field 'linearLayout'", LinearLayout.class);
    target.layout_wishlist = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'layout_wishlist'", RelativeLayout.class);
    target.layout_cart = Utils.findRequiredViewAsType(source, R.id.cartlayout, "field 'layout_cart'", RelativeLayout.class);
    target.order_dialog = Utils.findRequiredViewAsType(source, R.id.exit_dialog, "field 'order_dialog'", LinearLayout.class);
    target.proceed = Utils.findRequiredViewAsType(source, R.id.proceed, "field 'proceed'", Button.class);
    target.btn_yes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btn_yes'", Button.class);
    target.btn_no = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btn_no'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentOptionActivity target = this.target;
    // A second call finds target already null and throws, so the holder must call unbind once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer refers to the activity.
    this.target = null;

    // Nulling each view drops the activity's references to the old view tree; code that touches
    // these fields afterwards sees null.
    target.toolbar = null;
    target.add_name = null;
    target.add_phone = null;
    target.add_houseno = null;
    target.add_landmark = null;
    target.add_area = null;
    target.item_total = null;
    target.sub_total = null;
    target.ship_charge = null;
    target.p_total = null;
    target.edit_address = null;
    target.radioButton = null;
    target.cwallet = null;
    target.wallet_group = null;
    target.linearLayout = null;
    target.layout_wishlist = null;
    target.layout_cart = null;
    target.order_dialog = null;
    target.proceed = null;
    target.btn_yes = null;
    target.btn_no = null;
  }
}
