/*
 * Wires the views of a HomeFragment's inflated layout into the fragment's fields, and later clears
 * them. The constructor looks up each view by resource ID inside the source view and casts it to
 * the field's type. unbind reverses this by nulling every field the constructor set. unbind may be
 * called only once after construction.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sa.saenterprises.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null here marks the bindings as cleared.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from source or the view is not of the
    // given class, and the quoted field name goes into that message. Field names and IDs do not
    // always match: rv_all_product comes from rv_cat1 and img_cat from img1.
    target.rv_main_category = Utils.findRequiredViewAsType(source, R.id.main_categorylist, "field 'rv_main_category'", RecyclerView.class);
    target.rv_all_product = Utils.findRequiredViewAsType(source, R.id.rv_cat1, "field 'rv_all_product'", RecyclerView.class);
    target.home_layout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'home_layout'", LinearLayout.class);
    target.catView = Utils.findRequiredViewAsType(source, R.id.cat_view, "field 'catView'", TextView.class);
    target.img_cat = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img_cat'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img_slider1 = Utils.findRequiredViewAsType(source, R.id.slider1, "field 'img_slider1'", ImageView.class);
    target.img_slider2 = Utils.findRequiredViewAsType(source, R.id.slider2, "field 'img_slider2'", ImageView.class);
    target.img_slider3 = Utils.findRequiredViewAsType(source, R.id.slider3, "field 'img_slider3'", ImageView.class);
    target.img_slider4 = Utils.findRequiredViewAsType(source, R.id.slider4, "field 'img_slider4'", ImageView.class);
    target.slide_img = Utils.findRequiredViewAsType(source, R.id.slide_pager, "field 'slide_img'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the references stops the fragment from holding the old view hierarchy after
    // unbinding.
    target.rv_main_category = null;
    target.rv_all_product = null;
    target.home_layout = null;
    target.catView = null;
    target.img_cat = null;
    target.img2 = null;
    target.img_slider1 = null;
    target.img_slider2 = null;
    target.img_slider3 = null;
    target.img_slider4 = null;
    target.slide_img = null;
  }
}
