/*
 * Implements ButterKnife's Unbinder for the category row holder. The constructor looks up the
 * name, image and loading animation views in the row and stores them on the holder. unbind nulls
 * them again so the holder no longer keeps the row's views.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenterprises.R;

public class CategoryAdapter$MyVH_ViewBinding implements Unbinder {
   private CategoryAdapter.MyVH target;

   public CategoryAdapter$MyVH_ViewBinding(CategoryAdapter.MyVH target, View source) {
      this.target = target;
      target.catName = Utils.findRequiredViewAsType(source, R.id.main_catname, "field 'catName'", TextView.class);
      target.imageView = Utils.findRequiredViewAsType(source, R.id.main_catimg, "field 'imageView'", ImageView.class);
      // All three ids must exist in both layouts CategoryAdapter can inflate, or
      // findRequiredViewAsType throws when the holder is built.
      target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.img_loader2, "field 'lottieAnimationView'", LottieAnimationView.class);
   }

   /**
    * A second call throws IllegalStateException because target is already null.
    */
   public void unbind() {
      CategoryAdapter.MyVH bound = this.target;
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
