/*
 * Lets the user search the full product catalogue by name. onCreate requests all products, and
 * onSuccess turns each row into a ShippingInfo, attaches a ProductListAdapter to the ListView, and
 * reapplies any query already typed. The SearchView drives the adapter's filter through
 * onQueryTextChange and onQueryTextSubmit. The list stays invisible until a query is long enough
 * or is submitted. productAdapter stays null until the reply arrives, so both query callbacks can
 * run before any adapter exists.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenterprises.R;
import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.SaShop.ShopAdapter.ProductListAdapter;
import com.sa.saenteprises.SaShop.model.ShippingInfo;
import com.sa.saenteprises.Utils.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchProductFragment extends Fragment implements SearchView.OnQueryTextListener, ResponseListener {
    @BindView(R.id.lv_search)
    ListView listview;
    @BindView(R.id.search_products)
    SearchView searchView;
    ProductListAdapter productAdapter;
    SearchManager searchManager;
    LoadingDialog loadingHelper;
    /**
     * Replaced by a new list on each successful reply.
     */
    ArrayList<ShippingInfo> productList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_search_product, container, false);
        ButterKnife.bind(this, view);
        // Hidden until the user types at least three characters or submits a query.
        this.listview.setTextFilterEnabled(true);
        this.listview.setVisibility(View.INVISIBLE);
        this.searchView.setOnQueryTextListener(this);
        this.searchView.setQueryHint("Search Products,Brands & more");
        // getSystemService may return null, so searchable info is set only when a SearchManager is
        // available.
        this.searchManager = (SearchManager)this.getActivity().getSystemService(Context.SEARCH_SERVICE);
        if(this.searchManager != null) {
            this.searchView.setSearchableInfo(this.searchManager.getSearchableInfo(this.getActivity().getComponentName()));
        }

        // Keeps the search field expanded instead of collapsing it to an icon.
        this.searchView.setIconifiedByDefault(false);
        this.searchView.setQueryRefinementEnabled(true);
        this.searchView.requestFocus(View.FOCUS_BACKWARD);
        return view;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        try {
            // Filter only after more than two characters; hide the list when the query is cleared
            if(newText.length() > 2) {
                this.listview.setVisibility(View.VISIBLE);
                // Before the catalogue arrives productAdapter is null; the exception is caught
                // below, and onSuccess applies the typed text later. One- or two-character queries
                // such as "sh" leave the list and filter unchanged, while "sho" filters.
                this.productAdapter.getFilter().filter(newText);
            } else if(newText.isEmpty()) {
                this.listview.clearTextFilter();
                this.listview.setVisibility(View.INVISIBLE);
                // false hands a cleared query back to the SearchView for its default handling;
                // every other case reports the change as handled.
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // A submit before the catalogue loads still makes the list visible, but the list then has
        // no adapter to show.
        if (this.productAdapter != null) {
            this.productAdapter.getFilter().filter(query);
        }
        this.listview.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.productList = new ArrayList();
        this.loadingHelper = new LoadingDialog();
        // The request is sent before any view exists; onSuccess needs listview and searchView to
        // be bound by the time the reply arrives.
        StringRequestHelper.getInstance().getRequest(this.getActivity(), "http://api.storefront.example/MemberService.svc/AllProductList", this);
    }

    @Override
    public final void onSuccess(String result) {
        try {
            JSONObject rs = new JSONObject(result);
            // If the result array is missing, the previous list and adapter stay as they were.
            if(rs.optJSONArray("AllProductListResult") != null) {
                JSONArray rcArray = rs.getJSONArray("AllProductListResult");
                this.productList = new ArrayList();

                for (int i = 0; i < rcArray.length(); ++i) {
                    JSONObject row = rcArray.getJSONObject(i);
                    ShippingInfo product = new ShippingInfo();
                    // Only the name and id are read from each row; a row lacking either key throws
                    // JSONException, which abandons the whole reply.
                    product.name = row.getString("pName");
                    product.id = row.getString("pid");
                    this.productList.add(product);
                }

                this.productAdapter = new ProductListAdapter(this.getActivity(), this.productList);
                this.listview.setAdapter(this.productAdapter);
                this.productAdapter.notifyDataSetChanged();
                // what was typed before the list arrived
                this.productAdapter.getFilter().filter(this.searchView.getQuery());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onError(String rs) {
        // Every request error shows the same fixed message, whatever the cause.
        Toast.makeText(this.getActivity(), "No Product found", Toast.LENGTH_SHORT).show();
    }
}
