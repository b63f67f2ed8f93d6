/*
 * Implements ButterKnife's Unbinder for the shipping-address row holder. The constructor finds the
 * five address text views, the delete icon, the selection radio button and the row container in
 * the inflated row, and assigns each to the holder field of the matching name. unbind sets the
 * same eight fields back to null and drops its reference to the holder.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class GetAddressAdapter$MyVH_ViewBinding implements Unbinder {
   private GetAddressAdapter.MyVH target;

   /**
    * Each lookup throws if its id is missing from the row layout or has a different view type. The
    * holder is then never built.
    */
   public GetAddressAdapter$MyVH_ViewBinding(GetAddressAdapter.MyVH target, View source) {
      this.target = target;
      target.add_name = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'add_name'", TextView.class);
      target.add_phone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'add_phone'", TextView.class);
      target.add_houseno = Utils.findRequiredViewAsType(source, R.id.add_houseno, "field 'add_houseno'", TextView.class);
      target.add_landmark = Utils.findRequiredViewAsType(source, R.id.add_landmark, "field 'add_landmark'", TextView.class);
      target.add_area = Utils.findRequiredViewAsType(source, R.id.add_area, "field 'add_area'", TextView.class);
      target.delete_address = Utils.findRequiredViewAsType(source, R.id.delete_address, "field 'delete_address'", ImageView.class);
      // The field name differs from its id: radioButton is bound from select_address and
      // linearLayout from add_list.
      target.radioButton = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'radioButton'", RadioButton.class);
      target.linearLayout = Utils.findRequiredViewAsType(source, R.id.add_list, "field 'linearLayout'", LinearLayout.class);
   }

   /**
    * The first call clears every field. Any later call throws IllegalStateException because target
    * is already null.
    */
   public void unbind() {
      GetAddressAdapter.MyVH bound = this.target;
      if(bound != null) {
         this.target = null;
         bound.add_name = null;
         bound.add_phone = null;
         bound.add_houseno = null;
         bound.add_landmark = null;
         bound.add_area = null;
         bound.delete_address = null;
         bound.radioButton = null;
         bound.linearLayout = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
