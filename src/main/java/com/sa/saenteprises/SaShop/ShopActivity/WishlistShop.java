/*
 * Shows the wishlist rows stored in the local database as a list with a total item count. onCreate
 * binds the views, registers for EventBus events, shows a loading dialog and starts a
 * WishlistCursorLoader. The loader queries the WishList table off the main thread. Its
 * deliverResult then dismisses the dialog, fills the shared wishlistItems list, adds up quantities
 * and prices, and shows either the count or the empty state. Any Boolean posted on the default
 * EventBus resets the list and totals and runs the same load again. Registration happens in
 * onCreate and is undone in onDestroy.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import androidx.loader.content.AsyncTaskLoader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenteprises.SaShop.ShopAdapter.ShopCartAdapter;
import com.sa.saenteprises.SaShop.database.DatabaseManager;
import com.sa.saenteprises.SaShop.model.CartItem2;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WishlistShop extends AppCompatActivity
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cartlayout)
    RelativeLayout layout_cart;
    @BindView(R.id.wishlist_layout)
    RelativeLayout layout_wishlist;
    @BindView(R.id.cart_subtotal)
    TextView cart_subtotal;
    @BindView(R.id.cart_empty)
    LinearLayout cart_empty;
    @BindView(R.id.cart_list)
    RelativeLayout cart_list;
    @BindView(R.id.continue_shop)
    Button button;

    DatabaseManager dbHelper;
    LoadingDialog progressDialog;

    com.sa.saenteprises.Utils.SessionPrefs sessionManager;

    RecyclerView recyclerView;
    /**
     * The adapter holds this same list instance. The list must be changed in place with clear or
     * add, not reassigned, or the adapter keeps showing the old list.
     */
    public ArrayList<CartItem2> wishlistItems;
    ShopCartAdapter cartAdapter;
    /**
     * Running totals that deliverResult adds to for each row. They are reset only in
     * onEventMainThread, before a reload.
     */
    int totalQuantity = 0;
    double totalPrice = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist_shop);

        ButterKnife.bind(WishlistShop.this);

        sessionManager = new SessionPrefs(WishlistShop.this);
        // Registering requires at least one @Subscribe method on this class. Without the matching
        // unregister in onDestroy, the bus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Cart and wishlist shortcuts stay hidden on this screen.
        layout_cart.setVisibility(View.GONE);
        layout_wishlist.setVisibility(View.GONE);

        progressDialog = new LoadingDialog();
        // The dialog stays up until deliverResult dismisses it.
        progressDialog.showProgress(WishlistShop.this);
        dbHelper = DatabaseManager.getInstance(WishlistShop.this);
        wishlistItems = new ArrayList<>();
        recyclerView = findViewById(R.id.addcardList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the list while it is still empty. Rows appear when deliverResult
        // adds items and calls notifyDataSetChanged.
        cartAdapter = new ShopCartAdapter(WishlistShop.this, wishlistItems);
        recyclerView.setAdapter(cartAdapter);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WishlistShop.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // The loader is created directly rather than through a LoaderManager. forceLoad runs
        // loadInBackground on a worker thread and then calls deliverResult on the main thread.
        WishlistCursorLoader wishlistCursorLoader = new WishlistCursorLoader(WishlistShop.this, dbHelper, progressDialog);
        wishlistCursorLoader.forceLoad();
    }

    // Reloads the wishlist from the database whenever an update event arrives
    @Subscribe
    public void onEventMainThread(Boolean ev) {
        // The Boolean's value is ignored; any Boolean event triggers a reload. Clearing first
        // prevents rows from being added twice. For example, two rows of quantity 1 give
        // totalQuantity 2, and reloading without this reset would show 4.
        wishlistItems.clear();
        totalQuantity = 0;
        totalPrice = 0;
        WishlistShop.WishlistCursorLoader wishlistCursorLoader = new WishlistCursorLoader(WishlistShop.this, dbHelper, progressDialog);
        wishlistCursorLoader.forceLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is treated the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // Reads all wishlist rows inside a transaction
    private static Cursor queryWishlist(DatabaseManager dbHelper) {
        Cursor cursor = null;
        // The database is opened before the transaction. checkOpen runs in finally even if the
        // query throws. The cursor is returned after the transaction ends and is read later in
        // deliverResult.
        dbHelper.open();
        dbHelper.database.beginTransaction();
        try {
            // If the query throws, the exception propagates to the loader after the finally block
            // has run, and no cursor is returned.
            cursor =  dbHelper.query("WishList");
            dbHelper.database.setTransactionSuccessful();
        } finally {
            dbHelper.database.endTransaction();
            dbHelper.checkOpen();
        }
        return cursor;
    }

    @SuppressLint("StaticFieldLeak")
    final class WishlistCursorLoader extends AsyncTaskLoader<Cursor> {
        final DatabaseManager dbHelper;
        final Context context;
        final LoadingDialog progressDialog;

        WishlistCursorLoader(Context context, DatabaseManager dbHelper, LoadingDialog progressDialog) {
            super(context);
            this.context = context;
            this.dbHelper = dbHelper;
            this.progressDialog = progressDialog;
        }

        @Override
        public final Cursor loadInBackground() {
            return queryWishlist(dbHelper);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final void deliverResult(Cursor cursor) {
            // The base delivery runs first. The dialog created in onCreate is then dismissed on
            // every delivery, including reloads triggered by events.
            super.deliverResult(cursor);
            progressDialog.progressDialog.dismiss();

            // An empty cursor or a null cursor makes moveToFirst fail or be skipped, so the else
            // branch shows the empty state.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CartItem2 item = new CartItem2();
                    item.productId = cursor.getString(cursor.getColumnIndex("productId"));
                    item.productName = cursor.getString(cursor.getColumnIndex("pName"));
                    item.productCode = cursor.getString(cursor.getColumnIndex("product_code"));
                    item.price = cursor.getString(cursor.getColumnIndex("price"));
                    item.imageUrl = cursor.getString(cursor.getColumnIndex("product_image_url"));
                    item.quantity = cursor.getInt(cursor.getColumnIndex("quantity"));
                    item.mrpPrice = cursor.getString(cursor.getColumnIndex("mrp_price"));
                    wishlistItems.add(item);

                    totalQuantity += cursor.getInt(cursor.getColumnIndex("quantity"));
                    // Price is stored as text and parsed for each row. For example, quantity 2
                    // with price "149.5" adds 299.0 to totalPrice. A null or non-numeric price
                    // makes parseDouble throw here, which is not caught.
                    totalPrice += (cursor.getInt(cursor.getColumnIndex("quantity")) * Double.parseDouble(cursor.getString(cursor.getColumnIndex("price"))));
                } while (cursor.moveToNext());
                // Only the summed quantity is shown. Three rows with quantities 1, 1 and 2 display
                // "( 4 ) products in your WishList : ".
                cart_subtotal.setText("( " + totalQuantity + " ) products in your WishList : ");
            } else {
                cart_empty.setVisibility(View.VISIBLE);
                // INVISIBLE hides the list but keeps its space in the layout. totalQuantity is 0
                // here, so the text reads "( 0 )".
                cart_list.setVisibility(View.INVISIBLE);
                cart_subtotal.setText("( " + totalQuantity + " ) products in your WishList : ");
            }
            // Refresh the list with the loaded items
            cartAdapter.notifyDataSetChanged();
        }
    }
}
