/*
 * Shows categories as rows with a name and an image, and opens the sub-category screen for the
 * tapped image. The row layout depends on whether the adapter's context is MainActivity. Each
 * holder starts with its loading animation visible, and Picasso's callback hides it whether the
 * image loads or fails. On failure a placeholder drawable takes the image's place. A tap parses
 * the row's category id and sends it with the name to SubCategoryActivity.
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
import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenteprises.SaShop.ShopActivity.SubCategoryActivity;
import com.sa.saenteprises.SaShop.model.OrderDetails;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<OrderDetails> categories;

    public CategoryAdapter(Context context, ArrayList<OrderDetails> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inside MainActivity rows use the round category layout, and every other context uses the
        // main category row layout.
        return new MyVH(context instanceof MainActivity ? LayoutInflater.from(context).inflate(R.layout.raw_shop_category_round, parent, false) : LayoutInflater.from(context).inflate(R.layout.raw_category_layout_main, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyVH myVh = (MyVH) holder;
        try {
            OrderDetails category = categories.get(position);
            myVh.catName.setText(category.categoryName);

            // Runs only if setText did not throw. Otherwise the catch below skips the image load
            // for this row.
            loadImg(category.imageUrl, myVh);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadImg(String imgUrl, final MyVH holder) {
        // The callback closes over the holder. If Picasso answers after the holder has been
        // recycled, it changes whatever row the holder shows by then.
        Picasso.get().load(imgUrl).into(holder.imageView, new Callback() {
            @Override
            public void onSuccess() {
                holder.lottieAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                holder.lottieAnimationView.setVisibility(View.GONE);
                // Only the error path sets a placeholder drawable. A success leaves Picasso's
                // loaded image in place.
                holder.imageView.setImageResource(R.drawable.no_product_img);
            }
        });
    }


    class MyVH extends RecyclerView.ViewHolder {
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
            // Only the constructor makes the loader visible. Binding does not, so a recycled
            // holder keeps the visibility its last load left.
            lottieAnimationView.setVisibility(View.VISIBLE);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not captured at bind time, so the tap
                    // follows the row's current place after list changes.
                    int pos = getAdapterPosition();
                    // categoryId must be numeric, or Integer.valueOf throws NumberFormatException.
                    int pid = Integer.valueOf(categories.get(pos).categoryId);
                    Intent in = new Intent(context, SubCategoryActivity.class);
                    // SubCategoryActivity receives the numeric category id as "Product_ID" and the
                    // category name as "SubCatname".
                    in.putExtra("Product_ID", pid);
                    in.putExtra("SubCatname", categories.get(pos).categoryName);
                    context.startActivity(in);

                }
            });

        }
    }

}
