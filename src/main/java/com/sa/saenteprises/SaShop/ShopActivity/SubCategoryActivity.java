/*
 * Shows a two-column grid of subcategories for the id passed in the intent, loaded by one request
 * whose reply goes to onSuccess or onError on this activity. The loading dialog is shown before
 * the request and dismissed as soon as either callback runs. A reply without a _subCategoryResult
 * array shows the no-subcategory text instead. The cart and wishlist controls are hidden on this
 * screen, and Back leads to MainActivity.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.SaShop.ShopAdapter.SubCategoryAdapter;
import com.sa.saenteprises.SaShop.model.ReturnInfo;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubCategoryActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ArrayList<ReturnInfo> subCategories;
    LoadingDialog loadingDialog;
    SubCategoryAdapter subCategoryAdapter;
    @BindView(R.id.subcatName)
    TextView noSubCatFound;
    @BindView(R.id.category_name)
    TextView cattitle;
    @BindView(R.id.cartlayout)
    RelativeLayout layout_cart;
    @BindView(R.id.wishlist_layout)
    RelativeLayout layout_wishlist;
    int subCategoryId;
    String subCatName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sub_category);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // INVISIBLE keeps the text's space in the layout until onSuccess finds no array and shows
        // it.
        noSubCatFound.setVisibility(View.INVISIBLE);
        subCategories = new ArrayList<>();
        loadingDialog = new LoadingDialog();
        loadingDialog.showProgress(this);
        layout_cart.setVisibility(View.GONE);
        layout_wishlist.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Any exception in this block, such as missing extras, is swallowed and skips the request,
        // so neither onSuccess nor onError runs.
        try {
            subCatName = getIntent().getExtras().getString("SubCatname");
            // getInt gives 0 when the extra is absent, and the request then asks for subCatid=0.
            subCategoryId = getIntent().getExtras().getInt("Product_ID");

            cattitle.setText(subCatName);

            StringRequestHelper.getInstance().getRequest(this, "http://api.shop.example/MemberService.svc/_subCategory?subCatid=" + subCategoryId, this);
        } catch (Exception e) {

        }
    }


    /**
     * Subcategories are appended to the list. A missing key throws out of the loop, and
     * then no adapter is set.
     */
    @Override
    public void onSuccess(String response) {
        // Dismissed first, so the dialog closes even when the parsing below throws.
        loadingDialog.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optJSONArray("_subCategoryResult") != null) {
                JSONArray jsonArray = jsonObject.getJSONArray("_subCategoryResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject myObj = jsonArray.getJSONObject(i);
                    ReturnInfo subCategory = new ReturnInfo();
                    subCategory.subCategoryId = myObj.getString("subCatid");
                    subCategory.subCategoryName = myObj.getString("subCatName");
                    subCategory.imageUrl = myObj.getString("subCatImgUrl");
                    subCategories.add(subCategory);
                }
                // A new adapter is built on each array reply, over the accumulated subCategories
                // list.
                subCategoryAdapter = new SubCategoryAdapter(this, subCategories);
                recyclerView.setAdapter(subCategoryAdapter);
                subCategoryAdapter.notifyDataSetChanged();
            } else {
                // Reached when there is no array or the key holds JSON null: the not-found text is
                // shown and the grid stays empty.
                noSubCatFound.setVisibility(View.VISIBLE);
                loadingDialog.progressDialog.dismiss();
            }
        } catch (Exception e) {
            // A reply that is not a JSON object ends here and nothing is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        // Only the error text is shown; the grid stays empty and the not-found text stays hidden.
        loadingDialog.progressDialog.dismiss();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any options item, the up arrow included, acts as Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen, instead of returning to the
        // screen that started it.
        startActivity(new Intent(SubCategoryActivity.this, MainActivity.class));
        finish();
        super.onBackPressed();
    }
}
