/*
 * Fills AddCustomAddress's annotated view fields from the inflated layout and clears them again.
 * ButterKnife.bind on that activity leads to this constructor, which looks up each id and casts it
 * to the field's type. unbind nulls every field and may run only once.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class AddCustomAddress_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and then set to null so a second unbind can be detected.
   */
  private AddCustomAddress target;

  /**
   * source is the view tree to search. For an activity bind this is its decor view, so every id
   * must be in activity_add_custom_address.
   */
  public AddCustomAddress_ViewBinding(AddCustomAddress target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field in the quoted text when the
    // id is missing or the view has another type, so a layout change that drops an id fails at
    // bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layout_wishlist = Utils.findRequiredViewAsType(source, R.id.wishlist_layout, "field 'layout_wishlist'", RelativeLayout.class);
    target.layout_cart = Utils.findRequiredViewAsType(source, R.id.cartlayout, "field 'layout_cart'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.ship_name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.ship_mobile, "field 'mobile'", EditText.class);
    target.house = Utils.findRequiredViewAsType(source, R.id.ship_house, "field 'house'", EditText.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.ship_street, "field 'street'", EditText.class);
    target.landmark = Utils.findRequiredViewAsType(source, R.id.ship_landmark, "field 'landmark'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.ship_address, "field 'address'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.ship_city, "field 'city'", EditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.ship_state, "field 'state'", EditText.class);
    target.pincode = Utils.findRequiredViewAsType(source, R.id.ship_pincode, "field 'pincode'", EditText.class);
    target.save_address = Utils.findRequiredViewAsType(source, R.id.save_address, "field 'save_address'", Button.class);
  }

  @Override
  public void unbind() {
    AddCustomAddress target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected; after this the activity must not touch them.
    target.toolbar = null;
    target.layout_wishlist = null;
    target.layout_cart = null;
    target.name = null;
    target.mobile = null;
    target.house = null;
    target.street = null;
    target.landmark = null;
    target.address = null;
    target.city = null;
    target.state = null;
    target.pincode = null;
    target.save_address = null;
  }
}
