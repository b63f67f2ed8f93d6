/*
 * Shows one order's items and the address it ships to. onCreate reads order_id and activity from
 * the Intent extras, shows a progress dialog and requests the order's details with this activity
 * as listener. onSuccess builds the item list and takes a ship-address id from the rows, then
 * starts a second request for that address whose inline listener fills the address card. The item
 * adapter is attached without waiting for that second reply. Back navigation depends on the
 * activity extra: "success" leads to MainActivity, anything else to OrderListActivity.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.SaShop.ShopAdapter.OrderDetailAdapter;
import com.sa.saenteprises.SaShop.model.ProductInfo;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends AppCompatActivity implements ResponseListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_orderDetail)
    RecyclerView recyclerView;
    @BindView(R.id.wishlist_layout)
    RelativeLayout wishlist;
    @BindView(R.id.cartlayout)
    RelativeLayout cartlist;
    @BindView(R.id.select_address)
    RadioButton select_address;
    @BindView(R.id.delete_address)
    ImageView delete_address;
    @BindView(R.id.add_name)
    TextView add_name;
    @BindView(R.id.add_phone)
    TextView add_phone;
    @BindView(R.id.add_houseno)
    TextView add_houseno;
    @BindView(R.id.add_landmark)
    TextView add_landmark;
    @BindView(R.id.add_area)
    TextView add_area;
    ArrayList<ProductInfo> orderItems;
    OrderDetailAdapter orderAdapter;
    /**
     * Starts empty so the request URL can still be built when the extras cannot be read.
     */
    String orderId="";
    LoadingDialog loadingDialog;
    /**
     * Selects the screen onBackPressed opens.
     */
    String sourceActivity;
    SessionPrefs userSession;
    /**
     * Overwritten for each row, so the last row's value decides which address is fetched.
     */
    private String shipAddressId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadingDialog = new LoadingDialog();
        loadingDialog.showProgress(OrderDetailsActivity.this);
        // The address card here only displays, so its selection and delete controls are hidden.
        select_address.setVisibility(View.INVISIBLE);
        delete_address.setVisibility(View.INVISIBLE);
        orderItems = new ArrayList<>();
        userSession = new SessionPrefs(OrderDetailsActivity.this);
        wishlist.setVisibility(View.GONE);
        cartlist.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no extras, getExtras() returns null and the exception is caught, leaving orderId
        // empty and sourceActivity null.
        try {
            orderId = getIntent().getExtras().getString("order_id");
            sourceActivity = getIntent().getExtras().getString("activity");
        }catch (Exception e){
            e.printStackTrace();
        }
        StringRequestHelper.getInstance().getRequest(OrderDetailsActivity.this,"http://api.storefront.example/MemberService.svc/_OrderlistDetails?mPoid="+orderId,this);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // When the key is missing or not an array, no items or address are shown.
            if (jsonObject.optJSONArray("getorderlistdetailsResult") != null) {
                JSONArray jsonArray = jsonObject.getJSONArray("getorderlistdetailsResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject row = jsonArray.getJSONObject(i);
                    ProductInfo productInfo = new ProductInfo();
                    // With rows A and B, B's shipadd is the one used for the address request.
                    shipAddressId=row.getString("shipadd");
                    productInfo.productName = row.getString("pName");
                    productInfo.quantity = row.getString("Qty");
                    productInfo.totalAmount = row.getString("totalamount");
                    productInfo.imageUrl = row.getString("image");
                    orderItems.add(productInfo);
                }
               // Chained here because it needs shipAddressId from the parsed rows.
               StringRequestHelper.getInstance().getRequest(OrderDetailsActivity.this, "http://api.storefront.example/MemberService.svc/GetShipAdd?said="+shipAddressId, new ResponseListener() {
                   @Override
                   public void onSuccess(String result) {
                       loadingDialog.progressDialog.dismiss();
                       try{
                           Log.d("response",result);
                           JSONObject reply = new JSONObject(result);
                           JSONArray jsonArray = reply.getJSONArray("GetShipAddResult");
                           // Only the first element is used; an empty array makes getJSONObject(0)
                           // throw, caught below, leaving the address views blank.
                           JSONObject row = jsonArray.getJSONObject(0);
                           add_name.setText(row.getString("name"));
                           add_phone.setText("Ph: "+row.getString("mobile"));
                           // Street is appended only when non-empty: house "12" with street "4"
                           // gives "12, Street no : 4", with an empty street just "12".
                           if (!row.getString("street").equals("")) {
                               add_houseno.setText(row.getString("house") + ", Street no : " + row.getString("street"));
                           } else {
                               add_houseno.setText(row.getString("house"));
                           }
                           if (!row.getString("landmark").equals("")) {
                               add_landmark.setText("Landmark : " + row.getString("landmark"));
                           } else {
                               // An empty landmark hides the line instead of showing a bare label.
                               add_landmark.setVisibility(View.GONE);
                           }
                           // For example address "MG Road", city "Pune", state "MH", pincode
                           // "411001" gives "MG Road,Pune,MH,411001".
                           add_area.setText(row.getString("address") + "," + row.getString("city") + "," +
                                   row.getString("state") + "," + row.getString("pincode"));
                       }catch (JSONException e){
                           e.printStackTrace();
                       }
                   }

                   @Override
                   public void onError(String message) {
                       loadingDialog.progressDialog.dismiss();
                       Toast.makeText(OrderDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
                   }
               });
                // The dialog is dismissed here as well as in the address callbacks, so the items
                // appear while the address may still be loading.
                orderAdapter = new OrderDetailAdapter(this,orderItems);
                recyclerView.setAdapter(orderAdapter);
                orderAdapter.notifyDataSetChanged();
                loadingDialog.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        loadingDialog.progressDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent;
        // Any value other than "success" falls through to the order list.
        if (sourceActivity.equals("success")){
            intent = new Intent(OrderDetailsActivity.this, MainActivity.class);
        }else {
            intent = new Intent(this, OrderListActivity.class);
        }
        // A new activity is started and this one finished, rather than returning to whatever is
        // under it on the back stack.
        startActivity(intent);
        finish();
    }
}
