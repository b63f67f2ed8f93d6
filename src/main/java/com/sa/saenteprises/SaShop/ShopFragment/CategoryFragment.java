/*
 * Fetches the category list once, when the fragment is created, and shows it as a three-column
 * grid. onCreate shows a loading dialog and starts the request with this fragment as the listener;
 * onSuccess or onError later dismisses that dialog. onSuccess turns each entry of the
 * "CategoryResult" array into an OrderDetails with an id, a name and an image address, then hands
 * the list to a new CategoryAdapter.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenterprises.R;
import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.SaShop.ShopAdapter.CategoryAdapter;
import com.sa.saenteprises.SaShop.model.OrderDetails;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryFragment extends Fragment implements ResponseListener {
    @BindView(R.id.rv_cat)
    RecyclerView rv_cat;

    SessionPrefs prefs;
    /**
     * Filled only by onSuccess and never cleared, so each successful response adds to what is
     * already there.
     */
    ArrayList<OrderDetails> categories;
    CategoryAdapter categoryAdapter;

    LoadingDialog progressHelper;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);
        // Three categories per row.
        rv_cat.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new SessionPrefs(getActivity());
        categories = new ArrayList<>();
        progressHelper = new LoadingDialog();
        // The dialog is shown before the request is sent, so every outcome path can dismiss it;
        // onSuccess and onError do so on all of their branches.
        progressHelper.showProgress(getActivity());
        String cat_url = "http://api.storefront.example/MemberService.svc/_Category?mCatid=1";
        StringRequestHelper.getInstance().getRequest(getActivity(), cat_url, this);


    }

    @Override
    public final void onSuccess(String res) {
        try {

            JSONObject jsonObject = new JSONObject(res);
            // Dismissed as soon as the body parses as JSON; a body that is not JSON goes to the
            // catch, which dismisses it instead.
            progressHelper.progressDialog.dismiss();
            // optJSONArray returns null when the key is missing or is not an array, which leads to
            // the "No Category Found" branch.
            if (jsonObject.optJSONArray("CategoryResult") != null) {

                JSONArray cat_array = jsonObject.getJSONArray("CategoryResult");

                for (int index = 0; index < cat_array.length(); index++) {


                    JSONObject jobject = cat_array.getJSONObject(index);
                    OrderDetails category = new OrderDetails();

                    // getString throws for a missing key and ends parsing in the catch; for
                    // example, if the third entry lacks ICatImgUrl, the first two stay in
                    // categories but the grid gets no adapter.
                    category.categoryId = jobject.getString("ICatid");
                    category.categoryName = jobject.getString("ICatName");
                    category.imageUrl = jobject.getString("ICatImgUrl");
                    categories.add(category);

                }

                categoryAdapter = new CategoryAdapter(getActivity(), categories);
                rv_cat.setAdapter(categoryAdapter);
                // notify the adapter's observers that the data changed
                categoryAdapter.notifyDataSetChanged();

            } else {
                progressHelper.progressDialog.dismiss();
                Toast.makeText(getActivity(), "No Category Found", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            // Parse failures only log; the dialog closes and no message is shown.
            progressHelper.progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(String error) {
        progressHelper.progressDialog.dismiss();
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }
}
