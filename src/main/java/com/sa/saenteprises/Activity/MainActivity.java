/*
 * MainActivity is the app's main screen. It hosts a bottom navigation bar and a side drawer, and
 * both feed the same selection handler. That handler either swaps a shop fragment into
 * frame_container or starts another activity, depending on the item, network availability and
 * login state. Two badges show the row counts of the cart and wishlist tables; they are refreshed
 * in onCreate, in onResume and on every Boolean EventBus event. EventBus registration follows the
 * lifecycle: it is registered in onCreate and onRestart and unregistered in onStop, so each
 * registration is matched by one unregistration.
 */
package com.sa.saenteprises.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.Duration;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.sa.saenteprises.SaShop.ShopActivity.CartListShop;
import com.sa.saenteprises.SaShop.ShopActivity.WishlistShop;
import com.sa.saenteprises.SaShop.ShopFragment.AccountGragment;
import com.sa.saenteprises.SaShop.ShopFragment.CategoryFragment;
import com.sa.saenteprises.SaShop.ShopFragment.HomeFragment;
import com.sa.saenteprises.SaShop.ShopFragment.SearchProductFragment;
import com.sa.saenteprises.SaShop.database.DatabaseManager;
import com.sa.saenteprises.Utils.DbUtils;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener{
    /**
     * Every back press sets this to true, and a task posted two seconds later resets it to false;
     * a press that finds it already true starts the home screen.
     */
    private  boolean backPressedOnce = false ;
    /**
     * Assigned in onCreate through DatabaseManager.getInstance, so updateBadgeCount must not run
     * before that assignment.
     */
    DatabaseManager cartDatabase;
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
    SessionPrefs session;
    /**
     * Writes the row count of the named table into one badge: "CartList" updates badge_cart, and
     * any other name updates badge_wishlist. For example, a query returning 3 rows shows "3",
     * while a null or empty cursor shows "0". The query runs inside a transaction that is marked
     * successful only after the cursor is closed; if anything throws, the exception still
     * propagates after the finally block.
     */
    private void updateBadgeCount(String tableName) {
        try
        {
            cartDatabase.open();
            cartDatabase.database.beginTransaction();

            Cursor cursor = cartDatabase.query(tableName);

            if (cursor != null && cursor.getCount() > 0) {
                int count = cursor.getCount();
                if (tableName.equals("CartList")) {
                    badge_cart.setText(String.valueOf(count));
                } else {
                    badge_wishlist.setText(String.valueOf(count));
                }
            }
            else
            {
                if (tableName.equals("CartList")) {
                    badge_cart.setText("0");
                } else {
                    badge_wishlist.setText("0");
                }
            }
            if (cursor != null) {
                cursor.close();
            }

            cartDatabase.database.setTransactionSuccessful();
        }
        finally
        {
            // Done in finally so the transaction is ended and checkOpen runs even when the query
            // or setText throws.
            cartDatabase.database.endTransaction();
            cartDatabase.checkOpen();
        }
    }
    @SuppressLint("WrongConstant")
    private void shareApp() {
        // Each call decodes the share image and inserts it as a new item in the media store, so
        // repeated shares add repeated gallery images.
        Bitmap icon = BitmapFactory.decodeResource(getResources(),R.drawable.img_share);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null);
        // insertImage returns null when the insert fails; the stream extra is then null rather
        // than a parsed URI.
        Uri imageUri = path == null ? null : Uri.parse(path);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.setType("image/png");
        // Lets the app chosen in the chooser read the content URI of the inserted image.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_SUBJECT,"You have been invited to use ShopSphere");
        share.putExtra(Intent.EXTRA_TEXT, "ShopSphere is India\u2019s leading online shopping app.Shop anytime,anywhere from a vast range of products at the best prices.\n\n" +"link to download : "+ "https://download.example/app" + "\n");
        startActivity(Intent.createChooser(share, "Invite to ShopSphere"));
    }
    /**
     * "Yes" clears every key in sae_Pref, finishes this activity and opens
     * LoginActivity. "No" only closes the dialog.
     */
    private void showLogoutDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you would like to logout?");
        // The dialog can only be closed through Yes or No, not by the back key or a touch outside
        // it.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                SharedPreferences settings = getSharedPreferences("sae_Pref", MODE_PRIVATE);
                settings.edit().clear().apply();
                // The activity finishes before LoginActivity starts, so pressing back on the login
                // screen does not return here.
                finish();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int i = item.getItemId();
        Intent intent=null;
        Fragment fragment = null;
        if (DbUtils.isNetworkAvailable(MainActivity.this))
        {
            if (SessionPrefs.isLoggedIn()) {
                switch (i) {
                    case R.id.btm_nav_home:
                        fragment = new HomeFragment();
                        break;
                    case R.id.btm_nav_category:
                        fragment = new CategoryFragment();
                        break;
                    case R.id.btm_nav_search:
                        fragment = new SearchProductFragment();
                        break;
                    case R.id.btm_nav_cart:
                        intent=new Intent(this, CartListShop.class);
                        break;
                    case R.id.btm_nav_account:
                        fragment = new AccountGragment();
                        break;
                    case R.id.nav_about:
                        intent=new Intent(this, About.class);
                        break;
                    case R.id.nav_downline:
                        intent=new Intent(this, DownlineActivity.class);
                        break;
                    case R.id.nav_binary:
                        intent=new Intent(this, BinaryTreeActivity.class);
                        break;
                    case R.id.nav_bonus:
                        intent=new Intent(this, PayReportActivity.class);
                        break;
                    case R.id.nav_changepas:
                        intent=new Intent(this, ChangePasswordActivity.class);
                        break;
                    case R.id.nav_contact:
                        intent=new Intent(this, ContactUs.class);
                        break;
                    case R.id.nav_pinlist:
                        intent=new Intent(this, PinListActivity.class);
                        break;
                    case R.id.nav_req_service:
                        intent=new Intent(this, ServiceRequestActivity.class);
                        break;
                    case R.id.nav_network:
                        intent=new Intent(this, NetworkOverview.class);
                        break;
                    case R.id.nav_dst:
                        intent=new Intent(this, DirectSaleTree.class);
                        break;
                    case R.id.nav_share:
                        shareApp();
                        break;
                    case R.id.nav_logout:
                        showLogoutDialog();
                        break;
                }
            } else {
                if (i == R.id.nav_contact) {
                    intent=new Intent(this, ContactUs.class);
                } else if (i == R.id.nav_about) {
                    intent=new Intent(this, About.class);
                } else if (i == R.id.nav_share) {
                    shareApp();
                } else if (i == R.id.nav_network) {
                    intent=new Intent(this, NetworkOverview.class);
                } else if (i == R.id.nav_logout) {
                    showLogoutDialog();
                } else if (i == R.id.btm_nav_home) {
                    fragment = new HomeFragment();
                } else if (i == R.id.btm_nav_category) {
                    fragment = new CategoryFragment();
                } else if (i == R.id.btm_nav_search) {
                    fragment = new SearchProductFragment();
                } else if (i == R.id.btm_nav_cart) {
                    intent=new Intent(this, CartListShop.class);
                } else if (i == R.id.btm_nav_account) {
                    // A logged-out user gets LoginActivity and a toast; the fragment stays null,
                    // so frame_container keeps its current content.
                    if (SessionPrefs.isLoggedIn()) {
                        fragment = new SearchProductFragment();
                    } else {
                        Intent loginIntent = new Intent(this, LoginActivity.class);
                        startActivity(loginIntent);
                        Toast.makeText(this, "Login to access this", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Login to access this", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else
        {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        if(intent!=null)
        {
            startActivity(intent);
        }
        if (fragment != null) {
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // No addToBackStack call, so the previous fragment is discarded rather than kept
                // for the back key.
                transaction.replace(R.id.frame_container, fragment).commit();
                return true;
            }

            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        if (backPressedOnce) {
            // Second press within two seconds: go to the home screen.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // Reset the flag after two seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
    @Override
    public void onClick(View v) {
        Intent intent=null;
        switch (v.getId()) {
            case R.id.wishlist_layout:
                intent=new Intent(this, WishlistShop.class);
                break;
            case R.id.cartlayout:
                intent=new Intent(this, CartListShop.class);
                break;
            case R.id.member_name:
                if (!SessionPrefs.isLoggedIn()){
                    intent=new Intent(this, LoginActivity.class);
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        if (!DbUtils.isNetworkAvailable(this)) {
            // Setup continues after EmptyActivity is started, so this activity is still fully
            // built underneath it.
            startActivity(new Intent(this, EmptyActivity.class));
        }
        // Paired with the unregister in onStop; onRestart registers again, because EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The SessionPrefs instance is created before its static prefs are used on the next line.
        session = new SessionPrefs(this);
        session.editor = SessionPrefs.prefs.edit();
        session.editor.putBoolean(SessionPrefs.firstLaunchKey, true);
        // commit writes synchronously and sets firstLaunchKey to true on every creation of this
        // activity.
        session.editor.commit();
        layout_wishlist.setOnClickListener(this);
        layout_cart.setOnClickListener(this);
        // Must come before the updateBadgeCount calls below, which use cartDatabase.
        cartDatabase = DatabaseManager.getInstance(this);
        // The listener is set before the home item is selected, so that selection runs
        // onNavigationItemSelected and loads HomeFragment.
        navigation.setOnNavigationItemSelectedListener(this);
        navigation.setSelectedItemId(R.id.btm_nav_home);
        navigation.performClick();
        updateBadgeCount("CartList");
        updateBadgeCount("WishList");
        // A request is made when either CALL_PHONE or WRITE_EXTERNAL_STORAGE is missing; it also
        // asks for READ_EXTERNAL_STORAGE and uses request code 12.
        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CALL_PHONE
        ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
        }
        // Check the store for a newer version of the app.
        AppUpdater updateChecker = new AppUpdater(this);
        updateChecker.setDisplay(Display.DIALOG);
        updateChecker.setDuration(Duration.INDEFINITE);
        updateChecker.setUpdateFrom(UpdateFrom.GOOGLE_PLAY);
        updateChecker.setTitleOnUpdateAvailable("Update available");
        updateChecker.setContentOnUpdateAvailable("Check out the latest version available of ShopSphere!");
        updateChecker.setTitleOnUpdateNotAvailable("Update not available");
        updateChecker.setContentOnUpdateNotAvailable("No update available. Check for updates again later!");
        updateChecker.setButtonUpdate("Update now?");
        updateChecker.setButtonUpdateClickListener(new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // If no app can open the store listing, startActivity throws; the catch shows
                    // a toast and dismisses the dialog.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + "com.sa.saenterprises"));
                    startActivity(intent);

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    dialog.dismiss();
                }
            }
        });
        updateChecker.setButtonDismiss("Maybe later");
        updateChecker.setIcon(R.mipmap.ic_launcher);
        updateChecker.setButtonDismissClickListener(new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        updateChecker.setCancelable(false);
        updateChecker.start();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Index 0 is the drawer's first header view; its member_name shows the login name and
        // sends taps to onClick.
        View headerView = navigationView.getHeaderView(0);
        TextView username=headerView.findViewById(R.id.member_name);
        username.setText(SessionPrefs.getLoginName());
        username.setOnClickListener(this);
        navigationView.setNavigationItemSelectedListener(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Boolean isLoggedInStatus) {
        updateBadgeCount("CartList");
        updateBadgeCount("WishList");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop unregistered: register again, so events reach the screen shown again
        EventBus.getDefault().register(this);
    }
    @Override
    public void onResume() {
        updateBadgeCount("CartList");
        updateBadgeCount("WishList");
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stops event delivery while the activity is not visible; without this, the onRestart
        // registration would throw.
        EventBus.getDefault().unregister(this);
        super.onStop();

    }
}
