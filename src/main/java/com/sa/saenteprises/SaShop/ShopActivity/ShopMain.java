/*
 * Runs the shop's main screen: a bottom navigation bar swaps fragments into frame_container, and
 * the toolbar shows cart and wishlist badges. onCreate selects the home item, which runs
 * onNavigationItemSelected and loads the first fragment. With a network connection, each item
 * other than cart loads a fragment, while cart opens CartListShop. Badge counts come from the
 * local shop database on create, on resume and on each Boolean EventBus event, and EventBus
 * registration is dropped in onStop and renewed in onRestart.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenteprises.SaShop.ShopFragment.AccountGragment;
import com.sa.saenteprises.SaShop.ShopFragment.CategoryFragment;
import com.sa.saenteprises.SaShop.ShopFragment.HomeFragment;
import com.sa.saenteprises.SaShop.ShopFragment.SearchProductFragment;
import com.sa.saenteprises.SaShop.database.DatabaseManager;
import com.sa.saenteprises.Utils.DbUtils;
import com.sa.saenterprises.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopMain extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.badge_wishlist)
    TextView badge_wishlist;
    @BindView(R.id.badge_cart)
    TextView badge_cart;
    @BindView(R.id.wishlist_layout)
    RelativeLayout layout_wishlist;
    @BindView(R.id.cartlayout)
    RelativeLayout layout_cart;
    DatabaseManager shopDatabase;



    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_shop_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        layout_wishlist.setOnClickListener(this);
        layout_cart.setOnClickListener(this);
        shopDatabase = DatabaseManager.getInstance(this);
        navigation.setOnNavigationItemSelectedListener(this);
        // setSelectedItemId behaves like a tap, so the listener runs and, when online, loads
        // HomeFragment before the screen first shows.
        navigation.setSelectedItemId(R.id.btm_nav_home);
        navigation.performClick();
        updateBadgeCount("CartList");
        updateBadgeCount("WishList");
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Checked on every tap. When offline, a toast is shown, no fragment is created and the
        // method returns false.
        boolean networkAvailable = DbUtils.isNetworkAvailable(this);
        Fragment fragment = null;

        if (networkAvailable) {
            switch (itemId) {
                case R.id.btm_nav_account:
                    fragment = new AccountGragment();
                    break;
                case R.id.btm_nav_search:
                    fragment = new SearchProductFragment();
                    break;
                // Cart opens a screen instead of a fragment, so fragment stays null and false is
                // returned. The bar then keeps the previous item selected.
                case R.id.btm_nav_cart:
                    startActivity(new Intent(this, CartListShop.class));
                    break;
                case R.id.btm_nav_home:
                    fragment = new HomeFragment();
                    break;
                case R.id.btm_nav_category:
                    fragment = new CategoryFragment();
                    break;
            }
        } else {
            Toast.makeText(ShopMain.this, "No Internet", Toast.LENGTH_SHORT).show();
        }
        if (fragment != null) {
            // replace removes whatever fragment frame_container held before.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
            // Returning true marks the tapped item as selected in the bar.
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Back always leads to MainActivity, and finish closes this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        updateBadgeCount("CartList");
        updateBadgeCount("WishList");
        super.onResume();
    }

    /**
     * Sets the cart badge for CartList, or the wishlist badge for any other name, to the row count
     * of that list, with 0 for a null or empty cursor. For example, 2 cart rows show 2. The
     * finally block ends the transaction and calls checkOpen even if the query throws.
     */
    private void updateBadgeCount(String listName) {
        try {
            shopDatabase.open();
            shopDatabase.database.beginTransaction();
            Cursor cursor = shopDatabase.query(listName);
            if (cursor != null && cursor.getCount() > 0) {
                int count = cursor.getCount();
                if (listName.equals("CartList")) {
                    badge_cart.setText(String.valueOf(count));

                } else {
                    badge_wishlist.setText(String.valueOf(count));
                }
            } else {
                if (listName.equals("CartList")) {
                    badge_cart.setText("0");
                } else {
                    badge_wishlist.setText("0");
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            shopDatabase.database.setTransactionSuccessful();
        } finally {
            shopDatabase.database.endTransaction();
            shopDatabase.checkOpen();
        }
    }

    /**
     * Any Boolean posted on the default EventBus refreshes both badges; the value itself is not
     * read. No events arrive between onStop and onRestart.
     */
    @Subscribe
    public void onEventMainThread(Boolean value) {
        updateBadgeCount("CartList");
        updateBadgeCount("WishList");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cartlayout:
                startActivity(new Intent(this, CartListShop.class));
                break;
            case R.id.wishlist_layout:
                startActivity(new Intent(this, WishlistShop.class));
                break;
        }
    }

    /**
     * onStop unregistered: register again, so events reach the screen shown again.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters on every stop, and onRestart registers again, so each registration is undone
        // before the next one is made.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


}
