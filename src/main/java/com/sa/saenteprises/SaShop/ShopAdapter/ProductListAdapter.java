/*
 * Shows product names in a list, narrows them by a text filter, and opens ProductDetailActivity
 * when a name is tapped. displayedProducts drives getCount, getItem and getView, while allProducts
 * is the full list the filter searches. The constructor sets only displayedProducts, so the first
 * filter pass copies that reference into allProducts before any result replaces displayedProducts.
 */
package com.sa.saenteprises.SaShop.ShopAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.sa.saenteprises.SaShop.ShopActivity.ProductDetailActivity;
import com.sa.saenteprises.SaShop.model.ShippingInfo;
import com.sa.saenterprises.R;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public final class ProductListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private ArrayList<ShippingInfo> allProducts;
    private ArrayList<ShippingInfo> displayedProducts;

    public ProductListAdapter(Context context, ArrayList<ShippingInfo> allProducts) {
        this.context = context;
        this.displayedProducts = allProducts;
    }

    public final Filter getFilter() {
        return new Filter() {

            //Automatic on background thread
            @Override
            protected final FilterResults performFiltering(CharSequence charSequence) {
                FilterResults oReturn = new FilterResults();
                final ArrayList<ShippingInfo> results = new ArrayList<>();
                if (allProducts == null)
                    allProducts = displayedProducts;

                if (charSequence != null) {
                    if (allProducts != null && allProducts.size() > 0) {
                        for (final ShippingInfo product : allProducts) {
                            // Both texts are lowercased, so "ric" and "Ric" both match "Rice".
                            if (product.name.toLowerCase().contains(charSequence.toString().toLowerCase()))
                                results.add(product);
                        }
                    }
                    // Results are set only for a non-null query. An empty query matches every
                    // name, because every string contains the empty string.
                    oReturn.values = results;
                }

                return oReturn;

            }

            //Automatic on UI thread
            @Override
            protected final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The matches become the shown rows while allProducts keeps the full list, so a
                // later, shorter query can widen the rows again.
                displayedProducts = (ArrayList<ShippingInfo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public final int getCount() {
        return displayedProducts.size();
    }

    @Override
    public final Object getItem(int index) {
        return displayedProducts.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // The id is just the row position, so the same product gets a different id once the filter
        // removes rows above it.
        return index;
    }

    @Override
    public final View getView(final int index, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is not reused, which the
        // ViewHolder lint suppression on the class allows.
        LayoutInflater inflater = LayoutInflater.from(context);
        view =inflater.inflate(R.layout.state_row, viewGroup,false);

        TextView productName = view.findViewById(R.id.producname);
        productName.setText(displayedProducts.get(index).name);

        // index is the position in displayedProducts at bind time. The row's id is sent as
        // "Product_ID" and its name as "pname".
        productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("Product_ID", displayedProducts.get(index).id);
                intent.putExtra("pname", displayedProducts.get(index).name);
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * This listener has an empty body; taps are handled by the per-row listener set in getView.
     */
    @Override
    public final void onClick(View v) {

    }
}
