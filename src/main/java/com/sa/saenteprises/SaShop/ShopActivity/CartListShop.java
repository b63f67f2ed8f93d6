/*
 * Shows the shopping cart stored in the local CartList table. loadCart reads every row into the
 * shared cartItems list, sums quantity and price, switches between the empty view and the list,
 * and refreshes the adapter. The screen registers on the EventBus in onCreate and unregisters in
 * onDestroy; while registered, any posted Boolean makes it reload. Checkout passes the current
 * list and totals, as they stood at the last reload, to the payment screen.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenteprises.SaShop.ShopAdapter.ShopCartAdapter;
import com.sa.saenteprises.SaShop.database.DatabaseManager;
import com.sa.saenteprises.SaShop.model.CartItem2;
import com.sa.saenteprises.Utils.DbUtils;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The cart: lists the CartList rows from the local database in the cart adapter, which changes
 * quantities and removes rows itself and then posts a Boolean on the EventBus; this screen reloads
 * on that event. Checkout hands the rows and the totals to PaymentOptionActivity.
 */
public class CartListShop extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cartlayout)
    RelativeLayout layout_cart;
    @BindView(R.id.wishlist_layout)
    RelativeLayout layout_wishlist;
    @BindView(R.id.cart_subtotal)
    TextView cart_subtotal;
    @BindView(R.id.cart_total)
    TextView cart_total;
    @BindView(R.id.cart_empty)
    LinearLayout cart_empty;
    @BindView(R.id.cart_list)
    RelativeLayout cart_list;
    @BindView(R.id.continue_shop)
    Button button;
    @BindView(R.id.checkout)
    Button checkout;
    @BindView(R.id.addcardList)
    RecyclerView recyclerView;

    /**
     * A shared instance from DatabaseManager.getInstance; queryCart opens it for each read.
     */
    DatabaseManager dbHelper;

    SessionPrefs sessionManager;

    /**
     * The list handed to cartAdapter. This class clears and refills it in place and never
     * reassigns it after onCreate.
     */
    public ArrayList<CartItem2> cartItems;
    ShopCartAdapter cartAdapter;
    /**
     * Both totals are rebuilt from zero on every loadCart, and checkout sends them as they are.
     */
    int totalQuantity = 0;
    double totalPrice = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_list_shop);

        ButterKnife.bind(CartListShop.this);

        sessionManager = new SessionPrefs(CartListShop.this);
        // Registering before loadCart and before any user action means no update event from the
        // adapter is missed; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Cart");

        // Cart and wishlist shortcuts stay hidden on this screen.
        layout_cart.setVisibility(View.GONE);
        layout_wishlist.setVisibility(View.GONE);

        dbHelper = DatabaseManager.getInstance(CartListShop.this);
        // The adapter keeps this same list object, which is why loadCart clears and refills it
        // instead of making a new one.
        cartItems = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        cartAdapter = new ShopCartAdapter(CartListShop.this, cartItems);
        recyclerView.setAdapter(cartAdapter);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CartListShop.this, MainActivity.class);
                startActivity(intent);
            }
        });

        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CartListShop.this, PaymentOptionActivity.class);
                // ArrayList and CartItem2 are both Serializable, so the whole list travels as one
                // extra under the DbUtils.productTable key.
                intent.putExtra(DbUtils.productTable, cartItems);
                // No shipping charge is added: PaymentOptionActivity shows and sends 0.
                intent.putExtra("totalamt", totalPrice);
                // Subtotal and total carry the same value because nothing is added between them.
                intent.putExtra("subtotal", totalPrice);
                intent.putExtra("totalitem", totalQuantity);
                // The app keeps no cash wallet balance, so the wallet counts as empty.
                intent.putExtra("cash_wallet", 0);
                startActivity(intent);
            }
        });

        // The first fill happens after the adapter is attached, so notifyDataSetChanged in
        // loadCart has a list to refresh.
        loadCart();
    }

    // Reloads the cart from the database whenever an update event arrives
    @Subscribe
    public void onEventMainThread(Boolean ev) {
        // The Boolean's value is ignored; any posted Boolean reloads the whole cart from the
        // table.
        loadCart();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a screen whose views are
        // going away.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed, and the call then still falls through to the
            // superclass handler.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // Reads all cart rows inside a transaction
    private static Cursor queryCart(DatabaseManager dbHelper) {
        // Stays null if query throws; the finally block still ends the transaction before the
        // exception leaves.
        Cursor cursor = null;
        dbHelper.open();
        // The query runs inside a transaction that is marked successful only if the query returns
        // without throwing.
        dbHelper.database.beginTransaction();
        try {
            cursor = dbHelper.query("CartList");
            dbHelper.database.setTransactionSuccessful();
        } finally {
            dbHelper.database.endTransaction();
            dbHelper.checkOpen();
        }
        // The caller owns the returned cursor and must close it after reading.
        return cursor;
    }

    /**
     * Refills the list and the totals from the CartList table. The list and totals are reset
     * first, so a reload does not add its rows and sums on top of the old ones.
     */
    @SuppressLint("SetTextI18n")
    private void loadCart() {
        cartItems.clear();
        totalQuantity = 0;
        totalPrice = 0;
        Cursor cursor = queryCart(dbHelper);

        // moveToFirst is false for a cursor with no rows, so an empty table takes the else branch
        // just like a null cursor.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                CartItem2 item = new CartItem2();
                item.productId = cursor.getString(cursor.getColumnIndex("productId"));
                item.productName = cursor.getString(cursor.getColumnIndex("pName"));
                item.productCode = cursor.getString(cursor.getColumnIndex("product_code"));
                item.price = cursor.getString(cursor.getColumnIndex("price"));
                item.imageUrl = cursor.getString(cursor.getColumnIndex("product_image_url"));
                // quantity is the only column read as an int; price stays text and is parsed
                // below.
                item.quantity = cursor.getInt(cursor.getColumnIndex("quantity"));
                item.mrpPrice = cursor.getString(cursor.getColumnIndex("mrp_price"));
                cartItems.add(item);

                // Quantities are summed, and each row adds quantity times its price.
                totalQuantity += item.quantity;
                // For example, a row with quantity 2 and price "120.50" adds 2 to the count and
                // 241.0 to the total. A price that is not numeric makes Double.parseDouble throw
                // NumberFormatException.
                totalPrice += item.quantity * Double.parseDouble(item.price);
            } while (cursor.moveToNext());
            cursor.close();
            cart_empty.setVisibility(View.GONE);
            cart_list.setVisibility(View.VISIBLE);
        } else {
            // A null or empty cursor switches to the empty view.
            cart_empty.setVisibility(View.VISIBLE);
            cart_list.setVisibility(View.INVISIBLE);
        }
        // With two rows of quantities 2 and 1, this reads "( 3 ) products in your Cart : ".
        cart_subtotal.setText("( " + totalQuantity + " ) products in your Cart : ");
        cart_total.setText("\u20B9 " + totalPrice);
        // Refresh the list with the loaded items
        cartAdapter.notifyDataSetChanged();
    }
}
