/*
 * Shows the logged-in member's shipping addresses, fetched from the member service when the screen
 * opens. onCreate shows a progress dialog and sends one GET request with this activity as the
 * ResponseListener. onSuccess or onError later dismisses the dialog and picks what is visible: the
 * address list (addList) when the reply holds an array, or the add-address prompt otherwise. Both
 * add controls open AddCustomAddress and finish this screen, so coming back means a new activity
 * and a new fetch. onSuccess also reacts to a DelShipAddressResult key, so one listener handles
 * both reply shapes.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.SaShop.ShopAdapter.GetAddressAdapter;
import com.sa.saenteprises.SaShop.model.ShipAddress;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageAddressActivity extends AppCompatActivity implements ResponseListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    @BindView(R.id.wishlist_layout)
    RelativeLayout layout_wishlist;
    @BindView(R.id.cartlayout)
    RelativeLayout layout_cart;
    @BindView(R.id.addadress)
    LinearLayout add_address;
    @BindView(R.id.add_list)
    LinearLayout addList;
    @BindView(R.id.add_ship_add)
    TextView addShipAdd;
    /**
     * Rebuilt on every successful reply and handed to a new GetAddressAdapter.
     */
    ArrayList<ShipAddress> shipAddresses;
    SessionPrefs session;
    GetAddressAdapter addressAdapter;
    /**
     * Shown in onCreate; its progressDialog is dismissed by the response callbacks, so they rely
     * on it being created before the request is sent.
     */
    LoadingDialog loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadingDialog = new LoadingDialog();
        // Shown before the request so it covers the network wait.
        loadingDialog.showProgress(ManageAddressActivity.this);
        // The toolbar's cart and wishlist shortcuts are hidden on this screen.
        layout_cart.setVisibility(View.GONE);
        layout_wishlist.setVisibility(View.GONE);
        session = new SessionPrefs(ManageAddressActivity.this);
        // The layout manager must be in place before onSuccess attaches the adapter, or no rows
        // are laid out.
        rv_address.setLayoutManager(new LinearLayoutManager(this));
       // Keyed by the member id kept in SessionPrefs; the reply comes back later through onSuccess
       // or onError of this activity.
       StringRequestHelper.getInstance().getRequest(ManageAddressActivity.this,"http://api.storefront.example/MemberService.svc/GetShipAdd?regno="+SessionPrefs.getLoginUserId(),this);
        add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ManageAddressActivity.this,AddCustomAddress.class));
                // Finishing removes this screen from the back stack, so the address form does not
                // return here on back.
                finish();
            }
        });
        addShipAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ManageAddressActivity.this,AddCustomAddress.class));
                finish();
            }
        });
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A fresh list each time, so an earlier result is replaced, not appended to.
            shipAddresses = new ArrayList<>();
            if (jsonObject.has("GetShipAddResult")) {
                // optJSONArray gives null when the key holds anything but an array, such as JSON
                // null, which leads to the empty state with the add prompt.
                if (jsonObject.optJSONArray("GetShipAddResult")!=null) {
                    loadingDialog.progressDialog.dismiss();
                    add_address.setVisibility(View.GONE);
                    addList.setVisibility(View.VISIBLE);
                    JSONArray jsonArray = jsonObject.getJSONArray("GetShipAddResult");
                    // Every row must carry all eight keys; a missing one makes getString throw,
                    // which skips the remaining rows and the adapter setup and lands in the outer
                    // catch.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject row = jsonArray.getJSONObject(i);
                        ShipAddress shipAddress = new ShipAddress();
                        shipAddress.address = row.getString("address");
                        shipAddress.mobile = row.getString("mobile");
                        shipAddress.name = row.getString("name");
                        shipAddress.landmark = row.getString("landmark");
                        shipAddress.street = row.getString("street");
                        shipAddress.house = row.getString("house");
                        shipAddress.said = row.getString("said");
                        shipAddress.regNo = row.getString("regno");
                        shipAddresses.add(shipAddress);
                    }
                    addressAdapter = new GetAddressAdapter(shipAddresses,ManageAddressActivity.this);
                    rv_address.setAdapter(addressAdapter);
                    addressAdapter.notifyDataSetChanged();
                }
                else {
                    loadingDialog.progressDialog.dismiss();
                    add_address.setVisibility(View.VISIBLE);
                    addList.setVisibility(View.GONE);
                }
            }
            // Checked independently of the address branch; only an array value passes, and
            // getString then yields the array's JSON text, which is searched for "Deleted".
            if (jsonObject.optJSONArray("DelShipAddressResult")!=null){
                try {
                  if(jsonObject.getString("DelShipAddressResult").contains("Deleted")){
                      Toast.makeText(this, "Address Delete successfully", Toast.LENGTH_SHORT).show();
                  }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        // On failure neither the prompt nor the list is shown, only the error toast.
        add_address.setVisibility(View.GONE);
        loadingDialog.progressDialog.dismiss();
        addList.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow, acts as back.
        onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }
}
