/*
 * Binds each ReturnInfo into a card row through ProductViewHolder, whose views ButterKnife fills
 * from the row layout. Picasso loads the picture while a Lottie loader shows. A tap on a card
 * reads the holder's current adapter position and starts ProductListActivity with that
 * sub-category's id as "Product_ID" and its name as "pname". The list reference given to the
 * constructor is kept, so bind and click read whatever it holds at that time.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sa.saenteprises.SaShop.ShopActivity.ProductListActivity;
import com.sa.saenteprises.SaShop.model.ReturnInfo;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists sub-categories as cards. Each card shows the sub-category's name as its label and loads
 * its image.
 */
public final class SubCategoryAdapter extends RecyclerView.Adapter {
    Context context;
    List<ReturnInfo> subCategories;
    /**
     * currentItem is overwritten on each bind and only read within that bind; the load callbacks
     * use the final viewHolder instead.
     */
    private ReturnInfo currentItem;

    public SubCategoryAdapter(Context context, List<ReturnInfo> subCategories) {
        this.subCategories = subCategories;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows no rows.
        if (subCategories != null) {
            return subCategories.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_category_layout, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final ProductViewHolder viewHolder = (ProductViewHolder) holder;

        try {
            currentItem = subCategories.get(pos);
            viewHolder.catname.setText(currentItem.subCategoryName);
            // a rebound holder shows the loader again until its new picture arrives
            viewHolder.img_loader2.setVisibility(View.VISIBLE);
            // Picasso cancels any earlier request into the same ImageView, so a recycled holder's
            // old load does not land on its new row.
            Picasso.get().load(currentItem.imageUrl).into(viewHolder.catimg, new Callback() {
                @Override
                public final void onSuccess() {
                    viewHolder.img_loader2.setVisibility(View.GONE);
                }

                @Override
                public final void onError(Exception exception) {
                    viewHolder.img_loader2.setVisibility(View.GONE);
                    viewHolder.catimg.setImageResource(R.drawable.no_product_img);
                }
            });

        } catch (Exception ex) {
            // A failure while binding, such as a null element, a bad index or an empty picture
            // path, is logged and the holder shows the no-picture image instead of its old one.
            ex.printStackTrace();
            viewHolder.img_loader2.setVisibility(View.GONE);
            viewHolder.catimg.setImageResource(R.drawable.no_product_img);
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.catname)
        TextView catname;
        @BindView(R.id.catimg)
        ImageView catimg;
        @BindView(R.id.Cat_card)
        CardView cardView;
        @BindView(R.id.img_loader2)
        LottieAnimationView img_loader2;
        SessionPrefs helper;

        ProductViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Each holder builds its own helper from the adapter's context.
            helper = new SessionPrefs(context);
            // Only the card gets this listener, which is why onClick handles only the Cat_card id.
            cardView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int id = view.getId();

            switch (id) {
                case R.id.Cat_card:
                    // The position is read at tap time rather than bind time, so if rows shifted
                    // since binding, the tapped row's current item is opened.
                    int position = getAdapterPosition();
                    String pid = subCategories.get(position).subCategoryId;
                    Intent intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("Product_ID", pid);
                    intent.putExtra("pname", subCategories.get(position).subCategoryName);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
