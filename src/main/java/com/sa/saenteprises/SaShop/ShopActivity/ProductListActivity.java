/*
 * Shows a grid of products for one category, or for all products, along with a brand list, sorting
 * and cart and wishlist badges. onCreate sends a product request and a brand request with this
 * activity as the listener, so both replies come back through onSuccess. onSuccess tells the two
 * replies apart by their top-level key and rebuilds the product adapter from the products field.
 * The price and name comparators reorder that same field in place when the user picks a sort, and
 * the adapter is then notified. Badge counts are read from the local shop database on resume and
 * whenever a Boolean arrives on the default EventBus.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.SaShop.ShopAdapter.BrandfilterAdapter;
import com.sa.saenteprises.SaShop.ShopAdapter.ProductAdapter;
import com.sa.saenteprises.SaShop.model.ContactInfo;
import com.sa.saenteprises.SaShop.model.PaymentInfo;
import com.sa.saenteprises.SaShop.model.ReturnInfo;
import com.sa.saenteprises.SaShop.database.DatabaseManager;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenterprises.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, response and popup-menu listener, so view taps go through
 * onClick, network replies through onSuccess or onError, and sort-menu picks through
 * onMenuItemClick.
 */
public class ProductListActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener, PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.wishlist_layout)
    RelativeLayout layout_wishlist;
    @BindView(R.id.cartlayout)
    RelativeLayout layout_cart;
    @BindView(R.id.subCategory_list)
    RecyclerView rv_subcat;
    @BindView(R.id.rv_brand)
    RecyclerView rv_brand;
    @BindView(R.id.productList)
    RecyclerView rv_product;
    @BindView(R.id.plistname)
    TextView category_name;
    @BindView(R.id.lowToHigh)
    TextView lowToHigh;
    @BindView(R.id.highToLow)
    TextView highToLow;
    @BindView(R.id.filterLayout)
    RelativeLayout filterLayout;
    @BindView(R.id.brandlayout)
    RelativeLayout brandLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.filter)
    ImageView filter;
    @BindView(R.id.nofoundimage)
    ImageView nofoundimage;
    @BindView(R.id.badge_wishlist)
    TextView badge_wishlist;
    @BindView(R.id.badge_cart)
    TextView badge_cart;
    PopupMenu sortMenu;

    /**
     * Holds the current product rows. onSuccess replaces it with a new list on each product reply,
     * and the sort handlers reorder it in place.
     */
    ArrayList<PaymentInfo> products;
    ArrayList<ReturnInfo> subCategories;
    /**
     * Filled by showBrands, which clears it first so that a repeated brand reply does not stack
     * entries.
     */
    ArrayList<ContactInfo> brands;
    /**
     * Read from the Product_ID extra. The value allproduct selects the all-products request; any
     * other value is sent as the category id.
     */
    String productId;
    String productName;
    public LoadingDialog loadingDialog;
    ProductAdapter productAdapter;
    SessionPrefs activityHelper;
    DatabaseManager shopDatabase;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so
     * destroying an older screen does not wipe a newer screen's reference.
     */
    public static ProductListActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        // Stays registered until onDestroy, so badge events reach this screen even while it is
        // stopped.
        EventBus.getDefault().register(this);
        shopDatabase = DatabaseManager.getInstance(this);
        products = new ArrayList<>();
        brands = new ArrayList<>();
        subCategories = new ArrayList<>();
        activityHelper = new SessionPrefs(this);

        loadingDialog = new LoadingDialog();
        // Shown before the request is sent; every path through onSuccess and onError dismisses
        // it.
        loadingDialog.showProgress(this);
        filter.setOnClickListener(this);
        nofoundimage.setVisibility(View.GONE);
        lowToHigh.setOnClickListener(this);
        highToLow.setOnClickListener(this);
        layout_wishlist.setOnClickListener(this);
        layout_cart.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        brandLayout.setOnClickListener(this);
        sortMenu = new PopupMenu(this, filter);
        sortMenu.getMenuInflater().inflate(R.menu.popup_menu, sortMenu.getMenu());
        sortMenu.setOnMenuItemClickListener(this);

        // Products are shown in two columns, brands stack vertically and subcategories scroll
        // sideways.
        rv_product.setLayoutManager(new GridLayoutManager(this, 2));
        rv_brand.setLayoutManager(new LinearLayoutManager(this));
        rv_subcat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The intent must carry extras with a Product_ID string, because productId is compared
        // just below.
        productId = getIntent().getExtras().getString("Product_ID");
        productName = getIntent().getExtras().getString("pname");

        setSupportActionBar(toolbar);
        category_name.setText(productName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        instance = this;


        //products for All product show in product adapter
        if (productId.equals("allproduct")) {
            StringRequestHelper.getInstance().getRequest(this, "http://api.shop.example/MemberService.svc/getProductList", this);
            getSupportActionBar().setTitle("All Products");
            category_name.setText("Our Products");
            // the brand filter of all products: by category, none given
            activityHelper.setOnClickEvent("catid");
            activityHelper.setSubCatId("");

        } else {
            Log.d("url---", "http://api.shop.example/MemberService.svc/_product?Catid=" + productId);
            StringRequestHelper.getInstance().getRequest(this, "http://api.shop.example/MemberService.svc/_product?Catid=" + productId, this);
            // the brand filter of this sub-category
            activityHelper.setOnClickEvent("subCatid");
            // In both branches the two SessionPrefs values are set before the brand request below,
            // which builds its query string from SessionPrefs.getOnClickEvent and getSubCatId.
            activityHelper.setSubCatId(productId);
        }
        // the brands on rv_brand, for the values BrandfilterAdapter filters by
        StringRequestHelper.getInstance().getRequest(this, "http://api.shop.example/MemberService.svc/_Brand?" + SessionPrefs.getOnClickEvent() + "=" + SessionPrefs.getSubCatId(), this);
    }

    /**
     * The _Brand reply, told apart by its key, fills the brand list. Any other reply gives false.
     */
    private boolean showBrands(String response) throws JSONException {
        // optJSONArray gives null both when the key is missing and when its value is not an array,
        // so a product reply falls through to product parsing.
        JSONArray jsonArray = new JSONObject(response).optJSONArray("_BrandResult");
        if (jsonArray == null) {
            return false;
        }
        brands.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            ContactInfo brand = new ContactInfo();
            // A missing pbid or BrandName makes getString throw. That leaves showBrands before the
            // adapter is set and passes the exception on to onSuccess.
            brand.brandId = jsonArray.getJSONObject(i).getString("pbid");
            brand.brandName = jsonArray.getJSONObject(i).getString("BrandName");
            brands.add(brand);
        }
        rv_brand.setAdapter(new BrandfilterAdapter(this, brands));
        return true;
    }





    /**
     * Starts from a fresh list on every product reply (the brand list goes to showBrands). Two
     * product reply shapes are accepted, told apart by the
     * top-level key: "getProductResult" (pid, pName, pPrice, Mrp) or "getProductListResult"
     * (ProductID, ProductName, pPrice, pmrp).
     */
    @Override
    public void onSuccess(String response) {
        // The brand check runs first because both requests from onCreate share this listener, and
        // their replies can arrive in either order.
        try {
            // the brand list leaves the products as they are
            if (showBrands(response)) {
                // Returning here also leaves the loading dialog open.
                return;
            }
        } catch (JSONException e) {
            // A reply that is not a JSON object lands here and continues into product parsing. Its
            // own JSONObject call fails again and reaches the outer catch, which dismisses the
            // dialog.
            e.printStackTrace();
        }
        nofoundimage.setVisibility(View.GONE);
        products = new ArrayList<>();
        try {
            // Re-enabled on every product reply. Only the getProductResult branch that has no
            // array turns the sort icon off again.
            filter.setEnabled(true);
            JSONObject jsonObject = new JSONObject(response);
            // has() is true even when the value is JSON null, so the array check below is kept
            // separate: a getProductResult of null goes to the no-product branch.
            if (jsonObject.has("getProductResult")) {
                products.clear();
                if (jsonObject.optJSONArray("getProductResult") != null) {
                    JSONArray jsonArrprods = jsonObject.getJSONArray("getProductResult");
                    for (int i = 0; i < jsonArrprods.length(); i++) {
                        JSONObject myObj = jsonArrprods.getJSONObject(i);
                        PaymentInfo p = new PaymentInfo();
                        // Prices stay strings here; the comparators parse them only when sorting.
                        p.imageUrl = myObj.getString("pImgUrl");
                        p.mrpPrice = myObj.getString("Mrp");
                        p.productName = myObj.getString("pName");
                        p.productId = myObj.getString("pid");
                        p.price = myObj.getString("pPrice");
                        products.add(p);

                    }
                    nofoundimage.setVisibility(View.GONE);
                    loadingDialog.progressDialog.dismiss();
                    // A new adapter is built for each reply over this reply's list, and the sort
                    // handlers later notify this same instance.
                    productAdapter = new ProductAdapter(this, products);
                    rv_product.setAdapter(productAdapter);
                    productAdapter.notifyDataSetChanged();

                } else {
                    // Turns the sort icon off; it stays off until a later product reply turns it
                    // back on.
                    filter.setEnabled(false);

                    loadingDialog.progressDialog.dismiss();
                    Toast.makeText(ProductListActivity.this, "No Product Found", Toast.LENGTH_SHORT).show();
                    nofoundimage.setVisibility(View.VISIBLE);
                }

            } else {
                // Reached by any reply that lacks getProductResult, including the all-products
                // reply.
                if (jsonObject.optJSONArray("getProductListResult") != null) {
                    JSONArray jsonArrprods = jsonObject.getJSONArray("getProductListResult");
                    // getString throws on a missing key. The loop stops there, the dialog is
                    // dismissed and the products read so far are shown.
                    try {
                        for (int i = 0; i < jsonArrprods.length(); i++) {
                            JSONObject myObj = jsonArrprods.getJSONObject(i);
                            PaymentInfo p = new PaymentInfo();
                            p.productId = myObj.getString("ProductID");
                            p.productName = myObj.getString("ProductName");
                            p.imageUrl = myObj.getString("pImgUrl");
                            p.price = myObj.getString("pPrice");
                            p.mrpPrice = myObj.getString("pmrp");
                            products.add(p);

                        }
                        productAdapter = new ProductAdapter(this, products);
                        rv_product.setAdapter(productAdapter);
                        loadingDialog.progressDialog.dismiss();
                        productAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog.progressDialog.dismiss();
                        productAdapter = new ProductAdapter(this, products);
                        rv_product.setAdapter(productAdapter);
                    }

                } else {
                    // No product array is present under either key, so an empty grid and the
                    // no-found image are shown.
                    Toast.makeText(ProductListActivity.this, "No Product  Found", Toast.LENGTH_SHORT).show();
                    loadingDialog.progressDialog.dismiss();
                    productAdapter = new ProductAdapter(this, products);
                    rv_product.setAdapter(productAdapter);
                    productAdapter.notifyDataSetChanged();
                    nofoundimage.setVisibility(View.VISIBLE);

                }

            }

        } catch (Exception e) {
            // JSON failures outside the inner loop land here, for example a row in a
            // getProductResult reply that lacks pImgUrl. products then holds the rows parsed
            // before the failure, and those are shown.
            loadingDialog.progressDialog.dismiss();
            productAdapter = new ProductAdapter(this, products);
            rv_product.setAdapter(productAdapter);
            productAdapter.notifyDataSetChanged();
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        // Shows the no-found image and rebinds the grid to whatever products holds, which is empty
        // unless an earlier product reply filled it, then shows the error text.
        nofoundimage.setVisibility(View.VISIBLE);
        loadingDialog.progressDialog.dismiss();
        productAdapter = new ProductAdapter(this, products);
        rv_product.setAdapter(productAdapter);
        productAdapter.notifyDataSetChanged();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets one badge to the row count of the named list in the local shop database: CartList
     * updates the cart badge, and any other name updates the wishlist badge. For example, a
     * WishList query that returns 3 rows shows 3, and a null or empty cursor shows 0. The
     * transaction is marked successful only after the cursor is closed, and the finally block ends
     * it and calls checkOpen even when the query throws.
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
     * Any Boolean posted on the default EventBus refreshes both badges; the value itself is never
     * read.
     */
    @Subscribe
    public void onEventMainThread(Boolean value) {
        updateBadgeCount("CartList");
        updateBadgeCount("WishList");

    }

    /**
     * Hides the price-sort panel, the same result as a tap on the panel in onClick.
     */
    public final void hideFilter() {

        filterLayout.setVisibility(View.GONE);
    }

    /**
     * Orders products by price with the highest first: compare returns 1 when the second price is
     * larger. Prices are rounded to whole numbers before comparing, so 80 and 50 put 80 first,
     * while 12.4 and 11.6 both round to 12 and count as equal.
     */
    public final class PriceDescendingComparator implements Comparator {
        @Override
        public final int compare(Object item, Object otherItem) {
            return comparePrice((PaymentInfo) item, (PaymentInfo) otherItem);
        }

        /**
         * A price that fails to parse is caught, and the pair then compares as equal.
         */
        private static int comparePrice(PaymentInfo item, PaymentInfo otherItem) {
            try {
                int leftValue = Math.round(Float.parseFloat(item.price));
                int rightValue = Math.round(Float.parseFloat(otherItem.price));
                if (rightValue > leftValue) {
                    return 1;
                } else if (rightValue < leftValue) {
                    return -1;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Uses the same rounding as PriceDescendingComparator with the sign reversed, so 50 sorts
     * before 80.
     */
    public final class PriceAscendingComparator implements Comparator {

        @Override
        public final int compare(Object item, Object otherItem) {
            return comparePrice((PaymentInfo) item, (PaymentInfo) otherItem);
        }

        private static int comparePrice(PaymentInfo item, PaymentInfo otherItem) {
            try {
                // Math.round on a float rounds halves up, so 9.5 becomes 10 before comparing.
                int leftValue = Math.round(Float.parseFloat(item.price));
                int rightValue = Math.round(Float.parseFloat(otherItem.price));
                if (leftValue > rightValue) {
                    return 1;
                } else if (leftValue < rightValue) {
                    return -1;
                } else {
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cartlayout:
                startActivity(new Intent(this, CartListShop.class));
                break;
            case R.id.filter:
                sortMenu.show();
                break;
            case R.id.lowToHigh:
                // Collections.sort is stable, so products whose rounded prices are equal keep
                // their current order, for example the order left by an earlier name sort.
                Collections.sort(products, new PriceAscendingComparator());
                // The sort handlers rely on productAdapter, which is first assigned when a product
                // reply or an error arrives.
                productAdapter.notifyDataSetChanged();
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.highToLow:
                Collections.sort(products, new PriceDescendingComparator());
                productAdapter.notifyDataSetChanged();
                Log.d("hightolow", "productList" + products);
                for (PaymentInfo productInfo : products) {

                }

                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.wishlist_layout:
                startActivity(new Intent(this, WishlistShop.class));
                break;
            case R.id.filterLayout:
                filterLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A name sort reorders products at once; a price sort only opens filterLayout, where lowToHigh
     * or highToLow does the sorting. Returning false reports the click as not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.sort_alphabet:
                Collections.sort(products, new NameComparator());
                productAdapter.notifyDataSetChanged();
                break;
            case R.id.sort_prize:
                filterLayout.setVisibility(View.VISIBLE);
                break;
        }
        return false;
    }

    /**
     * Compares names with String.compareTo, which is case-sensitive and goes by character code, so
     * Zebra sorts before apple because capitals come first.
     */
    public final class NameComparator implements Comparator {
        @Override
        public final int compare(Object item, Object otherItem) {
            PaymentInfo product = (PaymentInfo) item;
            PaymentInfo otherProduct = (PaymentInfo) otherItem;

            return product.productName.compareTo(otherProduct.productName);
        }
    }



    /**
     * Every options item, the toolbar's up arrow included, acts as Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);

    }

    /**
     * Refreshes both badges each time the screen comes back, for example on return from the cart
     * or wishlist screen opened in onClick.
     */
    @Override
    public void onResume() {
        updateBadgeCount("CartList");
        updateBadgeCount("WishList");
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so the destroyed screen stops receiving badge
        // events.
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
