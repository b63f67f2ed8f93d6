/*
 * Implements ButterKnife's Unbinder for the main category holder. The constructor finds the
 * category name, image and loading animation views in the round category row and puts them on the
 * holder. unbind clears those three fields and its own reference to the holder.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenterprises.R;

public class MainCategoryAdapter$MyVH_ViewBinding implements Unbinder {
   private MainCategoryAdapter.MyVH target;

   /**
    * findRequiredViewAsType throws if any of the three ids is missing from the layout or has an
    * unexpected view type.
    */
   public MainCategoryAdapter$MyVH_ViewBinding(MainCategoryAdapter.MyVH target, View source) {
      this.target = target;
      target.catName = Utils.findRequiredViewAsType(source, R.id.main_catname, "field 'catName'", TextView.class);
      target.imageView = Utils.findRequiredViewAsType(source, R.id.main_catimg, "field 'imageView'", ImageView.class);
      target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.img_loader2, "field 'lottieAnimationView'", LottieAnimationView.class);
   }

   /**
    * Can succeed only once. A repeated call throws IllegalStateException because target is already
    * null.
    */
   public void unbind() {
      MainCategoryAdapter.MyVH bound = this.target;
      if(bound != null) {
         this.target = null;
         bound.catName = null;
         bound.imageView = null;
         bound.lottieAnimationView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
