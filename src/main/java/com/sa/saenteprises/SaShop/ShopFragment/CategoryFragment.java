package com.sa.saenteprises.SaShop.ShopFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.f.a.c_2;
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

public class CategoryFragment extends c_2 implements ResponseListener {
    @BindView(R.id.rv_cat)
    RecyclerView rv_cat;

    SessionPrefs prefs;
    ArrayList<OrderDetails> categories;
    CategoryAdapter categoryAdapter;

    LoadingDialog progressHelper;

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);
        rv_cat.setLayoutManager(new GridLayoutManager(3));

        return view;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        prefs = new SessionPrefs(f());
        categories = new ArrayList<>();
        progressHelper = new LoadingDialog();
        progressHelper.showProgress(f());
        String cat_url = "http://api.storefront.example/MemberService.svc/_Category?mCatid=1";
        StringRequestHelper.getInstance().getRequest(f(), cat_url, this);


    }

    @Override
    public final void onResponse(String res) {
        try {

            JSONObject jsonObject = new JSONObject(res);
            progressHelper.progressDialog.dismiss();
            if (jsonObject.optJSONArray("CategoryResult") != null) {

                JSONArray cat_array = jsonObject.getJSONArray("CategoryResult");

                for (int index = 0; index < cat_array.length(); index++) {


                    JSONObject jobject = cat_array.getJSONObject(index);
                    OrderDetails recItem = new OrderDetails();

                    recItem.orderId = jobject.getString("ICatid");
                    recItem.orderDate = jobject.getString("ICatName");
                    recItem.status = jobject.getString("ICatImgUrl");
                    categories.add(recItem);

                }

                categoryAdapter = new CategoryAdapter(f(), categories);
                rv_cat.setAdapter(categoryAdapter);
                // notify the adapter's observers that the data changed
                categoryAdapter.a.a();

            } else {
                progressHelper.progressDialog.dismiss();
                Toast.makeText(f(), "No Category Found", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            progressHelper.progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(String error) {
        progressHelper.progressDialog.dismiss();
        Toast.makeText(f(), error, Toast.LENGTH_SHORT).show();
    }
}
