/*
 * Implements ButterKnife's Unbinder for the slider image holder. The constructor finds the slide
 * image and its loading animation in the row and assigns them to the holder. unbind nulls both
 * fields and drops the holder reference.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenterprises.R;

public class MainSliderAdapter$MySlider_ViewBinding implements Unbinder {
   private MainSliderAdapter.MySlider target;

   public MainSliderAdapter$MySlider_ViewBinding(MainSliderAdapter.MySlider target, View source) {
      this.target = target;
      target.slide_img = Utils.findRequiredViewAsType(source, R.id.slider_img, "field 'slide_img'", ImageView.class);
      target.animationView = Utils.findRequiredViewAsType(source, R.id.imgloader, "field 'animationView'", LottieAnimationView.class);
   }

   /**
    * Only the first call clears the fields. Afterwards target is null and a repeated call throws
    * IllegalStateException.
    */
   public void unbind() {
      MainSliderAdapter.MySlider bound = this.target;
      if(bound != null) {
         this.target = null;
         bound.slide_img = null;
         bound.animationView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
