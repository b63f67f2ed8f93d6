/*
 * Collects a new shipping address and sends it to the member service. Each field is read trimmed
 * and URL-encoded into one query string together with the logged-in member's id, then posted
 * through StringRequestHelper with this activity as the ResponseListener. A loading dialog covers
 * the call, and both reply paths close it. A reply with a real address id leads back to
 * ManageAddressActivity. Anything else only shows a toast, so the user stays on the form.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for a new shipping address of the logged-in member. Saving sends it to InsertShipAdd in one
 * call and goes back to ManageAddressActivity, which finished itself when it opened this screen.
 */
public class AddCustomAddress extends AppCompatActivity implements View.OnClickListener, ResponseListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wishlist_layout)
    RelativeLayout layout_wishlist;
    @BindView(R.id.cartlayout)
    RelativeLayout layout_cart;
    @BindView(R.id.ship_name)
    EditText name;
    @BindView(R.id.ship_mobile)
    EditText mobile;
    @BindView(R.id.ship_house)
    EditText house;
    @BindView(R.id.ship_street)
    EditText street;
    @BindView(R.id.ship_landmark)
    EditText landmark;
    @BindView(R.id.ship_address)
    EditText address;
    @BindView(R.id.ship_city)
    EditText city;
    @BindView(R.id.ship_state)
    EditText state;
    @BindView(R.id.ship_pincode)
    EditText pincode;
    @BindView(R.id.save_address)
    Button save_address;
    /**
     * Built in onCreate; the member id used in the request comes from the static
     * SessionPrefs.getLoginUserId() rather than from this instance.
     */
    SessionPrefs session;
    /**
     * Shown when the request is sent and dismissed through its progressDialog field in onSuccess
     * and onError, so it must not be replaced while a request is in flight.
     */
    LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_custom_address);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Address");
        layout_cart.setVisibility(View.GONE);
        layout_wishlist.setVisibility(View.GONE);
        session = new SessionPrefs(AddCustomAddress.this);
        loadingDialog = new LoadingDialog();
        save_address.setOnClickListener(this);
    }

    /**
     * Trimming drops leading and trailing spaces, so a field holding only spaces is sent as an
     * empty value.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the catch only turns a checked
     * exception into an unchecked one. URLEncoder turns spaces into "+" and escapes "&" and "=",
     * so a value cannot split the query.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.save_address) {
            // Every form value passes through text and then encode. For example, a street typed as
            // " 12 Main St " is sent as "street=12+Main+St".
            String url = "http://api.storefront.example/MemberService.svc/InsertShipAdd?regno=" + SessionPrefs.getLoginUserId()
                    + "&name=" + encode(text(name)) + "&mobile=" + encode(text(mobile))
                    + "&house=" + encode(text(house)) + "&street=" + encode(text(street))
                    + "&landmark=" + encode(text(landmark)) + "&address=" + encode(text(address))
                    + "&city=" + encode(text(city)) + "&state=" + encode(text(state))
                    + "&pincode=" + encode(text(pincode));
            // The dialog is shown before the request, and onSuccess and onError both dismiss it,
            // so every reply closes it.
            loadingDialog.showProgress(AddCustomAddress.this);
            StringRequestHelper.getInstance().postRequest(AddCustomAddress.this, url, this);
        }
    }

    /**
     * The service replies the new address id under InsertShipAddResult; an empty or "null" id
     * means the address was not stored.
     */
    @Override
    public void onSuccess(String result) {
        // Dismissing first means the dialog closes on every path below, including the JSON failure
        // path.
        loadingDialog.progressDialog.dismiss();
        try {
            // getString throws JSONException when the key is missing or the reply is not a JSON
            // object, and that lands in the catch below with the same toast as an empty id.
            String said = new JSONObject(result).getString("InsertShipAddResult");
            // For example, "17" counts as stored, while "" or the text "null" counts as not stored
            // and keeps the form open.
            if (!said.isEmpty() && !said.equals("null")) {
                Toast.makeText(this, "Address added successfully", Toast.LENGTH_SHORT).show();
                backToAddresses();
            } else {
                Toast.makeText(this, "Server Problem try after some time", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Server Problem try after some time", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
        // The message from the request helper is shown as it is, and the user stays on the form to
        // retry.
        loadingDialog.progressDialog.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // ManageAddressActivity finished itself when it opened this screen, so it is started again.
    private void backToAddresses() {
        // Starting ManageAddressActivity again gives the user a freshly built address list that
        // includes the new entry.
        startActivity(new Intent(AddCustomAddress.this, ManageAddressActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sending the toolbar's up arrow through onBackPressed makes both ways out go through
            // backToAddresses.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back behavior is replaced, so leaving this screen by any route starts the
        // address list again.
        backToAddresses();
    }
}
