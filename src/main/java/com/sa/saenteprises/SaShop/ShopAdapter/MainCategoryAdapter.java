/*
 * Shows top-level categories as round tiles with a name and an image. Tapping the image opens the
 * sub-category screen for that category. Every row uses the same round layout. The holder shows a
 * loading animation, and Picasso's callback hides it once the image loads or fails. On failure a
 * placeholder drawable is shown instead. Binding reads the name and image URL from each item, and
 * a tap reads its id and name.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenteprises.SaShop.ShopActivity.SubCategoryActivity;
import com.sa.saenteprises.SaShop.model.ShippingInfo;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class MainCategoryAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<ShippingInfo> categories;

    public MainCategoryAdapter(Context context, ArrayList<ShippingInfo> categories) {
        this.context = context;
        this.categories = categories;
    }
    
    @Override
    public final int getItemCount() {
        return categories.size();
    }

    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The round layout is used here whatever the context. CategoryAdapter instead switches
        // layouts by context type.
        return new MyVH(LayoutInflater.from(context).inflate(R.layout.raw_shop_category_round, parent, false));
    }

  
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyVH myVh = (MyVH) holder;
        try {
            final ShippingInfo category = categories.get(position);
            myVh.catName.setText(category.name);

            // Skipped when setText throws, because the exception jumps to the catch and is only
            // printed.
            loadImg(category.imageUrl, myVh);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadImg(String imgUrl, final MyVH holder) {
        // Picasso loads asynchronously and calls back on completion. Both outcomes hide the
        // loader, so it never stays spinning after an answer.
        Picasso.get().load(imgUrl).into(holder.imageView, new Callback() {
            @Override
            public void onSuccess() {
                holder.lottieAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                holder.lottieAnimationView.setVisibility(View.GONE);
                // The placeholder replaces whatever Picasso left in the view when the load fails.
                holder.imageView.setImageResource(R.drawable.no_product_img);
            }
        });
    }


    public class MyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.main_catimg)
        ImageView imageView;
        @BindView(R.id.main_catname)
        TextView catName;
        @BindView(R.id.img_loader2)
        LottieAnimationView lottieAnimationView;

        SessionPrefs session;

        MyVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            session = new SessionPrefs(context);
            // Shown only when the holder is created. Rebinding a recycled holder does not show it
            // again.
            lottieAnimationView.setVisibility(View.VISIBLE);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time. While the holder has no position this is -1, and
                    // categories.get then throws.
                    int pos = getAdapterPosition();
                    String pid = categories.get(pos).id;
                    String pname = categories.get(pos).name;
                    // id must be an integer string, or parseInt throws NumberFormatException.
                    int subcatpid = Integer.parseInt(pid);
                    // The same two extras as CategoryAdapter send: "Product_ID" with the parsed id
                    // and "SubCatname" with the name.
                    Intent in = new Intent(context, SubCategoryActivity.class);
                    in.putExtra("Product_ID", subcatpid);
                    in.putExtra("SubCatname", pname);
                    context.startActivity(in);

                }
            });

        }
    }

}
