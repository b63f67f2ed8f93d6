/*
 * Wires the eight views of a product card into a ProductAdapter.MyPh by resource id, from the name
 * and prices to the photo, the cut-price layout and the loading animation. Each lookup throws if
 * its view is missing or of the wrong type, naming the field in the message. unbind only clears
 * the stored holder reference, leaving the fields set.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenterprises.R;

public class ProductAdapter$MyPh_ViewBinding implements Unbinder {
    private ProductAdapter.MyPh target;

    public ProductAdapter$MyPh_ViewBinding(ProductAdapter.MyPh myPh, View view) {
        this.target = myPh;
        myPh.productName = Utils.findRequiredViewAsType(view, R.id.product_name, "field 'productName'", TextView.class);
        // The id here is cardview, stored in the field card_view.
        myPh.card_view = Utils.findRequiredViewAsType(view, R.id.cardview, "field 'card_view'", CardView.class);
        myPh.productPrice = Utils.findRequiredViewAsType(view, R.id.product_price, "field 'productPrice'", TextView.class);
        myPh.productPhoto = Utils.findRequiredViewAsType(view, R.id.product_photo, "field 'productPhoto'", ImageView.class);
        myPh.text_view_original_cash_amount = Utils.findRequiredViewAsType(view, R.id.text_view_original_cash_amount, "field 'text_view_original_cash_amount'", TextView.class);
        // findRequiredView returns a plain View with no type check, as the field is declared View.
        myPh.view = Utils.findRequiredView(view, R.id.view, "field 'view'");
        myPh.cut_price = Utils.findRequiredViewAsType(view, R.id.cut_price, "field 'cut_price'", LinearLayout.class);
        // The img_loader view is stored as lottieAnimationView, the animation shown until the
        // photo loads.
        myPh.lottieAnimationView = Utils.findRequiredViewAsType(view, R.id.img_loader, "field 'lottieAnimationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        this.target = null;
    }
}
