/*
 * Pages through one product's pictures in a ViewPager. Each address is loaded with Picasso while a
 * Lottie loader shows, and tapping a picture opens ZoomImageActivity with that picture and the
 * product id. Each page view is its own key, so destroyItem removes it and isViewFromObject
 * compares by identity.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenteprises.SaShop.ShopActivity.ZoomImageActivity;
import com.sa.saenterprises.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class ProductImageSliderAdapter extends PagerAdapter {
    ArrayList<String> images;
    Context context;
    String productId;

    public ProductImageSliderAdapter(Context context, ArrayList<String> images, String productId) {
        this.context = context;
        this.images = images;
        this.productId = productId;
    }

    @Override
    public final Object instantiateItem(ViewGroup view, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myImgLayout = inflater.inflate(R.layout.row_pdetailslider, view, false);

        ImageView myImage =  myImgLayout.findViewById(R.id.im_slider);
        final LottieAnimationView loader = myImgLayout.findViewById(R.id.imgloader);
        // The loader is shown before the request and hidden by both the success and error
        // callbacks, so it stops on a failed load as well as a good one.
        loader.setVisibility(View.VISIBLE);
        Picasso.get().load(images.get(position)).into(myImage, new Callback() {
            @Override
            public final void onSuccess() {
                loader.setVisibility(View.GONE);
            }

            @Override
            public final void onError(Exception e) {
                loader.setVisibility(View.GONE);
            }
        });
        // position is final and captured here, so the tap sends this page's own picture address
        // under the string key below, plus productId under "Product_ID".
        myImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(context,ZoomImageActivity.class);
                intent.putExtra("http://api.shop.example/MemberService.svc/ProductImages?pid=", images.get(position));
                intent.putExtra("Product_ID", productId);
                context.startActivity(intent);
            }
        });
        // FIT_XY stretches the picture to fill the view on both axes, so its aspect ratio is not
        // kept.
        myImage.setScaleType(ImageView.ScaleType.FIT_XY);

        view.addView(myImgLayout);
        return myImgLayout;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final int getCount() {
        return images.size();
    }
}
