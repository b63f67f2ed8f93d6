/*
 * Shows a row of images from a list of URL strings. The layout and the tap behaviour depend on the
 * context. Each bind fetches the image with Picasso's memory and disk caches both skipped, and
 * hides the loading animation when the load ends either way. Only inside ZoomImageActivity do taps
 * work: a tapped image is passed to the zoom screen's static instance to display.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenteprises.SaShop.ShopActivity.ZoomImageActivity;
import com.sa.saenterprises.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class MainSliderAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<String> images;

    public MainSliderAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // MainActivity gets the main slider row layout. Every other context gets the product slide
        // image layout.
        return new MySlider(context instanceof MainActivity ? LayoutInflater.from(context).inflate(R.layout.raw_main_slider, parent, false) : LayoutInflater.from(context).inflate(R.layout.raw_product_slideimg, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MySlider slider = (MySlider) holder;

        // With both NO_CACHE policies every bind downloads the image again, including when a row
        // scrolls back into view.
        Picasso.get().load(images.get(position)).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(slider.slide_img, new Callback() {
                    @Override
                    public void onSuccess() {
                        slider.animationView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure the loader is hidden but no placeholder is set, so the view
                        // keeps what it showed before.
                        slider.animationView.setVisibility(View.GONE);
                    }
                });
    }


    public class MySlider extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.slider_img)
        ImageView slide_img;
        @BindView(R.id.imgloader)
        LottieAnimationView animationView;

        public MySlider(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Outside ZoomImageActivity no listener is set, so onClick never runs for those
            // slides.
            if (context instanceof ZoomImageActivity) {
                slide_img.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.slider_img) {
                int pos = getAdapterPosition();
                String image = images.get(pos);
                // The static instance must already be set, since this branch only runs with a
                // ZoomImageActivity context. loadImage receives the tapped image's URL string.
                ZoomImageActivity zoomImageActivity = ZoomImageActivity.instance;
                zoomImageActivity.loadImage(image);
            }
        }
    }
}
