/*
 * Checkout screen that shows the totals passed in the Intent and the chosen shipping address, then
 * places a cash-on-delivery order. onCreate turns the serialized cart list into JSON array text
 * (orderJson) and requests the address stored in the session; onSuccess fills the address card.
 * Proceed opens a confirm panel; Yes posts the order with totals, orderJson and the address id in
 * the query string, and on a returned order id empties the local CartList table, opens
 * SuccessOrderActivity and posts true on the EventBus. The edit icon leaves for
 * ManageAddressActivity, and the wallet radio group only warns when the Cash Wallet balance is
 * below the subtotal.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.SaShop.database.DatabaseManager;
import com.sa.saenteprises.SaShop.model.CartItem2;
import com.sa.saenteprises.SaShop.model.ShipAddress;
import com.sa.saenteprises.Utils.DbUtils;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentOptionActivity extends AppCompatActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener, ResponseListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.proceed)
    Button proceed;
    @BindView(R.id.exit_dialog)
    LinearLayout order_dialog;
    @BindView(R.id.add_name)
    TextView add_name;
    @BindView(R.id.add_phone)
    TextView add_phone;
    @BindView(R.id.add_houseno)
    TextView add_houseno;
    @BindView(R.id.item_total)
    TextView item_total;
    @BindView(R.id.add_landmark)
    TextView add_landmark;
    @BindView(R.id.add_area)
    TextView add_area;
    @BindView(R.id.sub_total)
    TextView sub_total;
    @BindView(R.id.p_total)
    TextView p_total;
    @BindView(R.id.ship_charge)
    TextView ship_charge;
    @BindView(R.id.btn_yes)
    Button btn_yes;
    @BindView(R.id.btn_no)
    Button btn_no;
    @BindView(R.id.select_address)
    RadioButton radioButton;
    @BindView(R.id.cod)
    RadioButton cwallet;
    @BindView(R.id.wallet_group)
    RadioGroup wallet_group;
    @BindView(R.id.delete_address)
    ImageView edit_address;
    SessionPrefs session;
    /**
     * Read once from the extras in onCreate and reused in the order URL.
     */
    Double totalAmount,subTotal;
    LoadingDialog loadingDialog;
    /**
     * Holds the cart as JSON array text; stays null for an empty cart, since it is only assigned
     * inside the loop.
     */
    String orderJson;
    @BindView(R.id.add_list)
    LinearLayout linearLayout;
    @BindView(R.id.cartlayout)
    RelativeLayout layout_cart;
    @BindView(R.id.wishlist_layout)
    RelativeLayout layout_wishlist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_option);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        loadingDialog = new LoadingDialog();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        radioButton.setVisibility(View.INVISIBLE);
        layout_wishlist.setVisibility(View.GONE);
        layout_cart.setVisibility(View.GONE);
        session = new SessionPrefs(PaymentOptionActivity.this);
        proceed.setOnClickListener(this);
        btn_no.setOnClickListener(this);
        edit_address.setOnClickListener(this);
        btn_yes.setOnClickListener(this);
        JSONArray jsonArray = new JSONArray();
        // The extras are required here; the cart list travels under the DbUtils.productTable key.
        final ArrayList<CartItem2> cartlist = (ArrayList<CartItem2>) getIntent().getExtras().getSerializable(DbUtils.productTable);
        totalAmount = getIntent().getExtras().getDouble("totalamt");
        subTotal = getIntent().getExtras().getDouble("subtotal");
        item_total.setText(""+getIntent().getExtras().getInt("totalitem"));
        sub_total.setText("₹"+getIntent().getExtras().getDouble("subtotal"));
        p_total.setText("₹"+getIntent().getExtras().getDouble("totalamt"));
        // Shipping is shown as zero, matching shipingcharge=0 in the order URL.
        ship_charge.setText("₹ "+0);
        // Two cart items give an array of two objects, each with pId, pPrice and qty; an item that
        // fails to be written is skipped and the rest kept.
        for (int i=0;i<cartlist.size();i++){
            JSONObject orderList = new JSONObject();
            try {
                orderList.put("pId",cartlist.get(i).productId);
                orderList.put("pPrice",cartlist.get(i).price);
                orderList.put("qty",cartlist.get(i).quantity);
                jsonArray.put(orderList);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Reassigned each pass, so after the loop it holds every item.
            orderJson = jsonArray.toString();
        }
        // The same session ship-address id is later sent as Shipaddress with the order.
        StringRequestHelper.getInstance().getRequest(PaymentOptionActivity.this,"https://api.storefront.example/MemberService.svc/GetShipAdd?said="+SessionPrefs.getShipAdd(),this);
       wallet_group.setOnCheckedChangeListener(this);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("GetShipAddResult");
            // Only the first element is shown; an empty or missing array is caught below and
            // leaves the card blank.
            JSONObject row = jsonArray.getJSONObject(0);
            ShipAddress shipAddress = new ShipAddress();
            shipAddress.address = row.getString("address");
            shipAddress.mobile = row.getString("mobile");
            shipAddress.name = row.getString("name");
            shipAddress.landmark = row.getString("landmark");
            shipAddress.street = row.getString("street");
            shipAddress.house = row.getString("house");
            shipAddress.said = row.getString("said");
            shipAddress.regNo = row.getString("regno");
            add_name.setText(shipAddress.name);
            add_phone.setText("Ph: "+shipAddress.mobile);
            // House "12" and street "4" give "12 ,4".
            add_houseno.setText(shipAddress.house+" ,"+shipAddress.street);
            add_landmark.setText(shipAddress.landmark);
            add_area.setText(shipAddress.address);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.proceed:
                // Proceed only reveals the confirm panel; nothing is sent until Yes.
                order_dialog.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_no:
                order_dialog.setVisibility(View.GONE);
                break;
            case R.id.btn_yes:
                order_dialog.setVisibility(View.GONE);
                loadingDialog.showProgress(PaymentOptionActivity.this);
                // orderJson goes through Uri.encode because it holds braces, quotes and commas;
                // the other values are appended as they are.
                String orderUrl= "https://api.storefront.example/MemberService.svc/InsertProductdetails?mRegno="+SessionPrefs.getLoginUserId()+"&paymode=Cash On Delivery&taxamt=0&shipingcharge=0" +
                        "&subTotalamount="+subTotal+"&Totalamount="+totalAmount+"&insertorder="+Uri.encode(orderJson)+"&Shipaddress="+SessionPrefs.getShipAdd();
                // Turns the spaces left in the query, such as those in "Cash On Delivery", into
                // %20; orderJson has none left after encoding.
                String url = orderUrl.replaceAll(" ","%20");
                StringRequestHelper.getInstance().postRequest(PaymentOptionActivity.this, url, new ResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String order_id = jsonObject.getString("InsertProductdetailsResult");
                            // The text "null" counts as a failed order and leaves the cart
                            // untouched.
                            if (!order_id.equals("null")){
                                Toast.makeText(PaymentOptionActivity.this, "Order Success", Toast.LENGTH_SHORT).show();
                                DatabaseManager databaseManager = DatabaseManager.getInstance(PaymentOptionActivity.this);
                                // Opened, then opened again if the handle exists but reports
                                // closed, so execSQL has an open database.
                                databaseManager.open();
                                if(databaseManager.database!=null && !databaseManager.database.isOpen()){
                                    databaseManager.open();
                                }
                                try {
                                    // Removes every row of CartList, emptying the local cart after
                                    // the order is placed.
                                    String query = "delete from CartList";
                                    databaseManager.database.execSQL(query);
                                }catch(Exception ex){ }
                                databaseManager.checkOpen();
                                Intent intent = new Intent(PaymentOptionActivity.this,SuccessOrderActivity.class);
                                intent.putExtra("order_id",order_id);
                                startActivity(intent);
                                finish();
                                // Subscribers receive true once the order is placed.
                                EventBus.getDefault().post(true);
                            }else {
                              Toast.makeText(PaymentOptionActivity.this, "Server Problem try after some time", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            Log.d("error",e.getMessage());
                            e.printStackTrace();
                        }
                        // Runs after both branches and after a caught exception, so the dialog
                        // always closes on a reply.
                        loadingDialog.progressDialog.dismiss();
                    }
                    @Override
                    public void onError(String message) {
                        loadingDialog.progressDialog.dismiss();
                        Toast.makeText(PaymentOptionActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.delete_address:
                // Leads to the address list to pick another one; this screen is finished, so it is
                // not on the back stack.
                startActivity(new Intent(PaymentOptionActivity.this,ManageAddressActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // cwallet is reassigned to whichever button was just checked.
        cwallet = radioGroup.findViewById(i);
        if (cwallet.getText().equals("Cash Wallet")) {
            // Compares the int extra cash_wallet with the double subtotal: 150 against 199.5
            // warns; a missing cash_wallet reads as 0 and warns for any positive subtotal. The
            // choice itself is left checked.
            if (getIntent().getExtras().getInt("cash_wallet") < getIntent().getExtras().getDouble("subtotal")) {
                Toast.makeText(this, "Insufficient balance in Cash Wallet", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
