/*
 * Lists brands as rows of clickable names. Tapping one asks the server for that brand's products
 * and closes the filter panel on the product list screen. onCreateViewHolder inflates a row, the
 * holder binds its view and registers itself as click listener, and onBindViewHolder copies the
 * name at that position. The click handler picks the query from two values kept in SessionPrefs,
 * the last click event and the sub-category id. It relies on ProductListActivity.instance being
 * set, and uses that activity as context and as listener for the reply.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.SaShop.ShopActivity.ProductListActivity;
import com.sa.saenteprises.SaShop.model.ContactInfo;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import java.util.ArrayList;

public final class BrandfilterAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list is kept by reference. Edits to it reach the rows only once RecyclerView is
     * notified of the change.
     */
    ArrayList<ContactInfo> brands;


    @Override
    public final int getItemCount() {
        return brands.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyBrand(LayoutInflater.from(context).inflate(R.layout.raw_brand_layout, parent, false));
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyBrand myBrand = (MyBrand) holder;
        try {
            // Any exception is only printed, so a recycled holder then keeps the name from its
            // previous row.
            final ContactInfo brand = brands.get(position);
            myBrand.brandName.setText(brand.brandName);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public class MyBrand extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.brand_name)
        TextView brandName;

        public MyBrand(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            brandName.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {

            // While the holder has no adapter position this returns -1, and brands.get(-1) then
            // throws.
            int position = getAdapterPosition();
            if (view.getId() == R.id.brand_name) {
                // brandId must hold an integer string. Otherwise parseInt throws
                // NumberFormatException here, where no try catches it.
                int brandtId = Integer.parseInt(brands.get(position).brandId);
                // The activity's static instance is used as context, as request listener and to
                // hide the filter, so it must be set before a brand is tapped.
                ProductListActivity activity = ProductListActivity.instance;
                activity.loadingDialog.showProgress(activity);
                // "catid" picks the brand-and-category query and any other stored event picks the
                // brand-wise query. Both send the same stored sub-category id, under catid or
                // subCatid. For example, brand 7 with sub-category 12 gives pbid=7&catid=12 in the
                // first case.
                if (SessionPrefs.getOnClickEvent().equals("catid")) {
                    String url = "http://api.shop.example/MemberService.svc/_SerBrandNCatWise?pbid=" + brandtId + "&catid=" + SessionPrefs.getSubCatId();
                    StringRequestHelper.getInstance().getRequest(activity, url, activity);
                    // The filter is hidden as soon as the request is handed to the helper, not
                    // when the reply comes back.
                    activity.hideFilter();
                } else {
                    String url = "http://api.shop.example/MemberService.svc/_BrandWise?pbid=" + brandtId + "&subCatid=" + SessionPrefs.getSubCatId();
                    StringRequestHelper.getInstance().getRequest(activity, url, activity);
                    activity.hideFilter();
                }
            }

        }

    }


    public BrandfilterAdapter(Context ctx, ArrayList<ContactInfo> brands) {
        this.context = ctx;
        this.brands = brands;

    }
}
