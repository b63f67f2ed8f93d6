/*
 * Implements ButterKnife's Unbinder for the brand row holder. The constructor finds the brand name
 * view in the inflated row and stores it on the holder, and unbind later clears both the holder
 * reference and that field.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

/**
 * Binds brand_name into MyBrand.brandName. findRequiredViewAsType throws if the view is missing
 * or is not a TextView.
 */
public class BrandfilterAdapter$MyBrand_ViewBinding implements Unbinder {
   private BrandfilterAdapter.MyBrand target;

   public BrandfilterAdapter$MyBrand_ViewBinding(BrandfilterAdapter.MyBrand target, View source) {
      this.target = target;
      target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
   }

   /**
    * Works once per binding. A second call finds target already null and throws
    * IllegalStateException.
    */
   public void unbind() {
      BrandfilterAdapter.MyBrand bound = this.target;
      if(bound != null) {
         this.target = null;
         bound.brandName = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
