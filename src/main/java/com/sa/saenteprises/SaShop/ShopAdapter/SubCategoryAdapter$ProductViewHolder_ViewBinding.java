/*
 * Binds the four view fields of a SubCategoryAdapter.ProductViewHolder by id from its row view,
 * which ButterKnife.bind does in that holder's constructor. findRequiredViewAsType throws if an id
 * is missing or has another view type, naming the field in its message.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenterprises.R;

public class SubCategoryAdapter$ProductViewHolder_ViewBinding implements Unbinder {
    private SubCategoryAdapter.ProductViewHolder target;

    public SubCategoryAdapter$ProductViewHolder_ViewBinding(SubCategoryAdapter.ProductViewHolder target, View source) {
        this.target = target;

        target.catname = Utils.findRequiredViewAsType(source, R.id.catname, "field 'catname'", TextView.class);
        target.catimg = Utils.findRequiredViewAsType(source, R.id.catimg, "field 'catimg'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.Cat_card, "field 'cardView'", CardView.class);
        target.img_loader2 = Utils.findRequiredViewAsType(source, R.id.img_loader2, "field 'img_loader2'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        // unbind only drops the holder reference; the holder's view fields keep their values.
        target = null;
    }
}
