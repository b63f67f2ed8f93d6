/*
 * Shows one product's details: it reads a product id and name from the launching intent, asks the
 * server for the product's images and details, and fills the views from the JSON replies in
 * onSuccess. The parsed product is kept in productInfo, and the wishlist, add-to-cart and buy-now
 * clicks copy it into the local CartList or WishList tables through addToList. Each addition posts
 * a Boolean on the default EventBus, and this activity's subscriber recounts both tables to
 * refresh the header badges, as do onCreate and onResume. onCreate must have registered the bus
 * and fetched the database before any click or badge update runs.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sa.saenteprises.Activity.ContactUs;
import com.sa.saenteprises.SaShop.model.CartItem2;
import com.sa.saenteprises.SaShop.database.DatabaseManager;
import com.sa.saenteprises.Utils.DbUtils;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenterprises.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own buttons and as the ResponseListener for both network
 * requests, so one onSuccess handles both reply shapes.
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {
  @BindView(R.id.wishlist_layout)
  RelativeLayout goto_wishlist;
  @BindView(R.id.cartlayout)
  RelativeLayout goto_cart;
  @BindView(R.id.product_name)
  TextView product_name;
  @BindView(R.id.product_code)
  TextView p_code;
  @BindView(R.id.brand_name)
  TextView brand;
  @BindView(R.id.about_product)
  TextView about_product;
  @BindView(R.id.mrp)
  TextView mrp;
  @BindView(R.id.price)
  TextView price;
  @BindView(R.id.specification)
  TextView specification;
  @BindView(R.id.description)
  TextView description;
  @BindView(R.id.product_Stock)
  TextView Stock;
  @BindView(R.id.badge_wishlist)
  TextView badge_wishlist;
  @BindView(R.id.badge_cart)
  TextView badge_cart;
  @BindView(R.id.buy_now)
  Button buy_now;
  @BindView(R.id.add_cart)
  Button add_cart;
  @BindView(R.id.layout_share)
  LinearLayout layout_share;
  @BindView(R.id.layout_support)
  LinearLayout layout_customersupport;
  @BindView(R.id.layout_wishlist)
  LinearLayout layout_wishlist;
  @BindView(R.id.activity_item_details)
  RelativeLayout activity_item_details;
  @BindView(R.id.product_wishlist)
  ImageView product_wishlist;
  @BindView(R.id.lottie_loader)
  LottieAnimationView lottie_loader;
  @BindView(R.id.img_product)
  ImageView img_product;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.vp_image)
  ViewPager viewPager;
  /**
   * Image addresses gathered from the images reply; each entry is appended, and the slider adapter
   * is rebuilt over the whole list.
   */
  ArrayList<String> imageUrls;
  String productId;
  String productName;
  /**
   * Product parsed from the details reply; until that reply arrives it is the blank CartItem2 made
   * in onCreate, so addToList copies whatever that blank object holds.
   */
  CartItem2 productInfo;
  com.sa.saenteprises.SaShop.ShopAdapter.ProductImageSliderAdapter imageAdapter;
  /**
   * Its dialog is shown in onCreate and dismissed by onError, by the first details entry, or by a
   * details reply that has no array.
   */
  LoadingDialog progressHelper;
  /**
   * Shared instance from DatabaseManager.getInstance; the table names CartList and WishList passed
   * to it choose which list is read or written.
   */
  DatabaseManager cartDatabase;

  // Removes HTML tags and the &nbsp; / &amp; entities from server text
  private static String stripHtml(String html) {
    // Entities are deleted, not turned into spaces. For example, "<p>Soft&nbsp;cotton</p>" becomes
    // "Softcotton".
    return html.replaceAll("<(.*?)\\>", "").replaceAll("<(.*?)\\\n", "")
        .replaceFirst("(.*?)\\>", "").replaceAll("&nbsp;", "").replaceAll("&amp;", "");
  }

  /**
   * Inserts the current product into the table named by list only when DbUtils finds no row there
   * with the same product code, so repeated taps add nothing more, and a new row starts with
   * quantity 1. The wishlist branch swaps in the filled heart and plays a bounce, while the cart
   * branch relabels the button as Added.
   */
  private void addToList(String list) {
    cartDatabase.open();
    if (DbUtils.countProductRows(cartDatabase, list, productInfo.productCode) == 0) {
      if (list.equals("WishList")) {
        product_wishlist.setImageResource(R.drawable.ic_favorite);
        YoYo.with(Techniques.BounceIn).
            repeat(1).playOn(findViewById(R.id.product_wishlist));
      } else {
        add_cart.setText("Added");
      }
      ContentValues values = new ContentValues();
      values.put("productId", productInfo.productId);
      values.put("pName", productInfo
          .productName);
      values.put("product_code", productInfo
          .productCode);
      values.put("price", productInfo
          .price);
      values.put("product_image_url", productInfo
          .imageUrl);
      values.put("quantity", Integer.valueOf(1));
      values.put("mrp_price", productInfo
          .mrpPrice);
      cartDatabase.insert(list, values);
      cartDatabase.checkOpen();
    }
    // Posted even when nothing was inserted; onEventMainThread receives it and recounts both
    // tables, so the badges refresh after every tap.
    EventBus.getDefault().post(Boolean.valueOf(true));
  }

  /**
   * Sets the cart or wishlist badge to the number of rows the query returns for list; for example,
   * 3 rows in CartList give "3", and a null or empty cursor gives "0". The finally block ends the
   * transaction even when the query throws.
   */
  private void updateBadges(String list) {
    try {
      cartDatabase.open();
      cartDatabase.database.beginTransaction();
      Cursor cursor = cartDatabase.query(list);
      if (cursor != null && cursor.getCount() > 0) {
        int count = cursor.getCount();
        if (list.equals("CartList")) {
          this.badge_cart.setText(String.valueOf(count));
        } else {
          this.badge_wishlist.setText(String.valueOf(count));
        }
      } else if (list.equals("CartList")) {
        this.badge_cart.setText("0");
      } else {
        this.badge_wishlist.setText("0");
      }
      if (cursor != null) {
        cursor.close();
      }
      // Reached only when nothing above threw; otherwise endTransaction runs without the
      // transaction marked successful.
      cartDatabase.database.setTransactionSuccessful();
    } finally {
      cartDatabase.database.endTransaction();
      cartDatabase.checkOpen();
    }
  }

  /**
   * Dispatches on the clicked view's id. Opening the cart and buy now both finish this screen
   * after starting CartListShop, while opening the wishlist or support keeps it on the back stack.
   * Buy now adds the product first, so it is already in the cart when that screen opens.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.wishlist_layout:
        startActivity(new Intent(this, WishlistShop.class));
        break;
      case R.id.cartlayout:
        startActivity(new Intent(this, CartListShop.class));
        finish();
        break;
      case R.id.add_cart:
        addToList("CartList");
        break;
      case R.id.buy_now:
        addToList("CartList");
        startActivity(new Intent(this, CartListShop.class));
        finish();
        break;
      case R.id.layout_wishlist:
        addToList("WishList");
        break;
      case R.id.layout_support:
        startActivity(new Intent(this, ContactUs.class));
        break;
      case R.id.layout_share:
        // The share image is written into MediaStore and its content address is attached as the
        // stream; if insertImage returns null, the intent carries a null stream.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.img_share);
        String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), icon,
            "title", null);
        Uri bitmapUri = bitmapPath == null ? null : Uri.parse(bitmapPath);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.intent.extra.STREAM", bitmapUri);
        intent.setType("image/png");
        // Lets the app chosen in the chooser read the attached image address.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.SUBJECT",
            "You have been invited to use ShopMart");
        intent.putExtra("android.intent.extra.TEXT", "ShopMart is India\u2019s leading online shopping app.Shop anytime,anywhere from a vast range of products at the best prices.\n\nlink to download : https://shopmart.example/download\n");
        startActivity(Intent.createChooser(intent, "Invite to ShopMart"));
        break;
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_product_detail);
    // Must follow setContentView, since every later line uses the bound views.
    ButterKnife.bind(this);
    imageUrls = new ArrayList<>();
    try {

      setSupportActionBar(toolbar);
      // Both extras are needed; if the intent carries no extras, the NullPointerException lands in
      // the catch below and the rest of the setup in the try is skipped.
      productName = getIntent().getExtras().getString("pname");
      productId = getIntent().getExtras().getString("Product_ID");
      getSupportActionBar().setTitle(productName);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      productInfo = new CartItem2();
      progressHelper = new LoadingDialog();
      // Registered before any click listener is set, so the Boolean posted by addToList reaches
      // onEventMainThread; onDestroy unregisters it.
      EventBus.getDefault().register(this);
      cartDatabase = DatabaseManager.getInstance(this);
      progressHelper.showProgress(this);
      buy_now.setOnClickListener(this);
      layout_customersupport.setOnClickListener(this);
      layout_wishlist.setOnClickListener(this);
      goto_cart.setOnClickListener(this);
      add_cart.setOnClickListener(this);
      layout_share.setOnClickListener(this);
      goto_wishlist.setOnClickListener(this);

      // Both requests report to this activity. onSuccess tells them apart by the result
      // key they contain.
      StringRequestHelper.getInstance().getRequest(this,
          "http://api.shopservice.example/MemberService.svc/ProductImages?pid=" + productId, this);
      StringRequestHelper.getInstance().getRequest(this,
          "http://api.shopservice.example/MemberService.svc/_Pdetails?pId=" + productId, this);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Runs outside the try, so the badges are filled from the local tables even when the setup
    // above threw after the database was fetched.
    updateBadges("CartList");
    updateBadges("WishList");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Any menu item, including the toolbar's up arrow enabled in onCreate, goes back.
    onBackPressed();
    return super.onOptionsItemSelected(item);
  }

  /**
   * Uses EventBus's default thread mode, so it runs on the posting thread; addToList posts from
   * click handlers, which run on the main thread where the badge views may be changed. Any Boolean
   * posted on the default bus triggers it.
   */
  @Subscribe
  public void onEventMainThread(Boolean update) {
    updateBadges("CartList");
    updateBadges("WishList");
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onResume() {
    // Recounting on resume shows changes made in the cart or wishlist screens before returning
    // here.
    updateBadges("CartList");
    updateBadges("WishList");
    super.onResume();
  }

  @Override
  public void onDestroy() {
    // Pairs with the register call in onCreate, so the bus stops delivering to a destroyed
    // activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onError(String error) {
    // Either request failing closes the loader from onCreate, and the error text is shown
    // unchanged.
    progressHelper.progressDialog.dismiss();
    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(String response) {
    // Replies are told apart by key: one containing pRoductdetailsResult is the details reply, and
    // any other is treated as the images reply. A JSONException is only logged, so if the details
    // reply fails to parse before the dismiss call, the loading dialog stays open.
    try {
      JSONObject object = new JSONObject(response);
      if (object.has("pRoductdetailsResult")) {
        if (object.optJSONArray("pRoductdetailsResult") != null) {
          JSONArray jsonArray = object.getJSONArray("pRoductdetailsResult");
          // Each array element replaces productInfo, so with several elements the views and later
          // clicks use the last one.
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject key = jsonArray.getJSONObject(i);
            productInfo = new CartItem2();
            productInfo.productId = String.valueOf(productId);
            String about = stripHtml(key.getString("aboutproduct"));
            String spec = stripHtml(key.getString("specification"));
            String desc = stripHtml(key.getString("desc"));
            // Text that is empty after stripHtml falls back to the product name; for example,
            // "<p>&nbsp;</p>" strips to "" and pName is shown instead.
            if (about.equals("")) {
              productInfo.aboutProduct = key.getString("pName");
            } else {
              productInfo.aboutProduct = about;
            }
            if (spec.equals("")) {
              productInfo.specification = key.getString("pName");
            } else {
              productInfo.specification = spec;
            }
            if (desc.equals("")) {
              productInfo.description = key.getString("pName");
            } else {
              productInfo.description = desc;
            }
            productInfo.brandName = key.getString("brandName");
            productInfo.productCode = key.getString("pCode");
            productInfo.imageUrl = key.getString("pImgUrl");
            productInfo.mrpPrice = key.getString("pMrp");
            productInfo.productName = key.getString("pName");
            productInfo.price = key.getString("pPrice");
            productInfo.pv = key.getString("pPv");
            productInfo.stock = key.getString("pStock");
            CartItem2 mProduct = productInfo;
            activity_item_details.setVisibility(View.VISIBLE);
            progressHelper.progressDialog.dismiss();
            product_name.setText(mProduct.productName);
            p_code.setText(mProduct.productCode);
            brand.setText(mProduct.brandName);
            about_product.setText(mProduct.aboutProduct);
            // OR-ing in the flag keeps the view's other paint flags; the MRP appears crossed out
            // beside the selling price, and both get the rupee sign prefix.
            mrp.setPaintFlags(mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String mrp_price = "\u20B9 " + mProduct.mrpPrice;
            mrp.setText(mrp_price);
            String selling_price = "\u20B9 " + mProduct.price;
            price.setText(selling_price);
            // Only the exact string "0" counts as out of stock, and it disables both purchase
            // buttons; any other value, say "5", shows "In Stock 5 left".
            if (mProduct.stock.equals("0")) {
              String stock = "Out of Stock";
              Stock.setText(stock);
              Stock.setTextColor(getResources().getColor(R.color.red));
              add_cart.setText(stock);
              add_cart.setEnabled(false);
              buy_now.setEnabled(false);
              add_cart.setTextColor(getResources().getColor(R.color.red));
            } else {
              String stock = "In Stock " + mProduct.stock + " left";
              Stock.setText(stock);
            }
            specification.setText(mProduct.specification);
            description.setText(mProduct.description);

            // The loader animation is hidden whether the main image loads or fails.
            Picasso.get()
                .load(mProduct.imageUrl)
                .into(img_product, new Callback() {
                  @Override
                  public void onSuccess() {
                    lottie_loader.setVisibility(View.GONE);
                  }

                  @Override
                  public void onError(Exception ex) {
                    lottie_loader.setVisibility(View.GONE);
                  }
                });
            // The heart icon and the cart label follow the rows already stored for this product
            // code, so reopening a saved product shows it as saved.
            if (DbUtils.countProductRows(cartDatabase, "WishList", mProduct.productCode) == 0) {
              product_wishlist.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            } else {
              product_wishlist.setImageResource(R.drawable.ic_favorite);
            }
            if (DbUtils.countProductRows(cartDatabase, "CartList", mProduct.productCode) != 0) {
              add_cart.setText("Added");
            }
          }
        } else {
          // Key present but not an array: the loader is closed, a message is shown, and the
          // details area is not made visible.
          progressHelper.progressDialog.dismiss();
          Toast.makeText(this, "Product have no stock", Toast.LENGTH_SHORT).show();
        }
      } else {
        // An images reply without an array, or a reply with neither key, changes nothing.
        if (object.optJSONArray("ProductImagesResult") != null) {
          JSONArray jsonArray = object.getJSONArray("ProductImagesResult");
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject key = jsonArray.getJSONObject(i);
            imageUrls.add(key.getString("url"));
            // A new adapter over the whole list is set for each element, so after the loop the
            // pager holds every address; an empty array sets no adapter.
            imageAdapter = new com.sa.saenteprises.SaShop.ShopAdapter.ProductImageSliderAdapter(this, imageUrls, productId);
            viewPager.setAdapter(imageAdapter);
          }
        }

      }

    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

}
