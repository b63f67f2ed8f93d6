/*
 * Feeds a ViewPager with one page per image address in the list. Each page inflates the slider
 * layout, hands its address to Glide to load into the ImageView, and is added to the pager
 * container. The page view itself serves as the page key, so destroyItem removes that same view
 * and isViewFromObject matches by identity.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public final class ImageSliderAdapter extends PagerAdapter {
    private ArrayList<String> images;
    private LayoutInflater inflater;
    private Context context;

    public ImageSliderAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public final Object instantiateItem(ViewGroup view, int position) {
        // The inflater is fetched again on each page creation and stored in the field, replacing
        // the previous one.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so the view can be added explicitly below and returned as the key.
        View myImgLayout = inflater.inflate(R.layout.raw_main_slider, view, false);

        ImageView myImage =  myImgLayout.findViewById(R.id.slider_img);

        Glide.with(context)
                .load(images.get(position)).into(myImage);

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
