/*
 * Builds the shop home screen: an auto-advancing banner pager, four fixed promo images, a
 * horizontal category row and a two-column grid of up to four products. When online, onCreate
 * sends the category and product requests with this fragment as the shared listener and shows a
 * loading dialog; when offline it opens EmptyActivity instead. onSuccess tells the two responses
 * apart by their top-level array key. onCreateView sets up the lists and images and starts a Timer
 * that advances the banner, and onDestroyView cancels that timer. The "view all" text opens
 * ProductListActivity.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sa.saenterprises.R;
import com.sa.saenteprises.Activity.EmptyActivity;
import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.SaShop.ShopActivity.ProductListActivity;
import com.sa.saenteprises.SaShop.ShopAdapter.CategoryAdapter;
import com.sa.saenteprises.SaShop.ShopAdapter.ImageSliderAdapter;
import com.sa.saenteprises.SaShop.ShopAdapter.ProductAdapter;
import com.sa.saenteprises.SaShop.model.OrderDetails;
import com.sa.saenteprises.SaShop.model.PaymentInfo;
import com.sa.saenteprises.Utils.DbUtils;
import com.sa.saenteprises.Utils.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener, ResponseListener {

    /**
     * Made visible once the product grid is filled, after a full parse or a partial one.
     */
    @BindView(R.id.main_layout)
    LinearLayout home_layout;


    @BindView(R.id.rv_all_product)
    RecyclerView rv_all_product;
    @BindView(R.id.rv_main_category)
    RecyclerView rv_main_category;
    @BindView(R.id.slide_img)
    ViewPager slide_img;

    @BindView(R.id.img_cat)
    ImageView img_cat;
    @BindView(R.id.img_2)
    ImageView img2;

    @BindView(R.id.img_slider1)
    ImageView img_slider1;
    @BindView(R.id.img_slider2)
    ImageView img_slider2;
    @BindView(R.id.img_slider3)
    ImageView img_slider3;
    @BindView(R.id.img_slider4)
    ImageView img_slider4;

    @BindView(R.id.cat_view)
    TextView catView;

    ProductAdapter productAdapter;

    LoadingDialog progressHelper;

    /**
     * Five banner addresses; their count sets where the slider Runnable wraps around.
     */
    ArrayList<String> sliderImages;
    /**
     * Created in onCreate only when online; each product response appends to it.
     */
    ArrayList<PaymentInfo> products;
    CategoryAdapter categoryAdapter;
    ArrayList<OrderDetails> categories;

    /**
     * Index of the banner page being shown; it is changed only by the Runnable on the main thread.
     */
    int sliderPosition = 0;
    /**
     * A new Timer for each view, cancelled in onDestroyView so its thread stops posting to a pager
     * that no longer exists.
     */
    Timer sliderTimer;

    ImageSliderAdapter sliderAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        catView.setOnClickListener(this);

        // Errors in this setup are logged and skipped, so the rest of the view is still built.
        try {
            sliderTimer = new Timer();

            // horizontal list of categories
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rv_main_category.setLayoutManager(layoutManager);
            rv_all_product.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // The grid's own nested scrolling is off, so it moves with the surrounding scroll.
            rv_all_product.setNestedScrollingEnabled(false);
            rv_all_product.setHasFixedSize(true);
            rv_main_category.setNestedScrollingEnabled(false);

            // The disk cache is off for this image, so Glide fetches it again on every load.
            Glide.with(getActivity()).load("http://storefront.example/images/slider/slider5.jpg").apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(img_cat);
            Picasso.get().load("https://bit.ly/2T8jHZU").into(img2);


        } catch (Exception e) {
            e.printStackTrace();
        }

        sliderImages = new ArrayList<>();
        sliderImages.add("http://storefront.example/images/slider/app_banner1.jpg");
        sliderImages.add("http://storefront.example/images/slider/app_banner2.jpg");
        sliderImages.add("http://storefront.example/images/slider/ap_banner3.jpg");
        sliderImages.add("http://storefront.example/images/slider/app_banner4.jpg");
        sliderImages.add("http://storefront.example/images/slider/app_banner5.jpg");

        Glide.with(getActivity()).load("http://storefront.example/images/slider/slider1.jpg").into(img_slider1);
        Glide.with(getActivity()).load("http://storefront.example/images/slider/slider2.jpg").into(img_slider2);
        Glide.with(getActivity()).load("http://storefront.example/images/slider/slider3.jpg").into(img_slider3);
        Glide.with(getActivity()).load("http://storefront.example/images/slider/slider4.jpg").into(img_slider4);

        // The pager gets the five banner addresses collected above.
        sliderAdapter = new ImageSliderAdapter(getActivity(), sliderImages);
        slide_img.setAdapter(sliderAdapter);
        // notify the pager's observers that the slides changed
        sliderAdapter.notifyDataSetChanged();


        // The Handler is created here on the main thread, so Runnables posted to it run there; the
        // Timer's own thread cannot touch the ViewPager directly.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // With five images the position runs 0, 1, 2, 3, 4 and then back to 0, because the
                // last index is size minus one.
                if (sliderPosition == sliderImages.size() - 1) {
                    sliderPosition = 0;
                } else {
                    sliderPosition = sliderPosition + 1;
                }
                slide_img.setCurrentItem(sliderPosition);
            }
        };

        // The first step comes after 3 seconds, then one every 6 seconds; each tick only posts
        // Update to the main thread.
        sliderTimer.schedule(new TimerTask() {

            @Override
            public void run() {

                handler.post(Update);
            }
        }, 3000, 6000);

        return view;
    }

    @Override
    public void onDestroyView() {
        // the banner of this view turns no more; the next view makes its own timer
        sliderTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Offline, only EmptyActivity opens: no requests are sent, and products and progressHelper
        // stay null.
        if (!DbUtils.isNetworkAvailable(getActivity())) {
            Intent intent = new Intent(getActivity(), EmptyActivity.class);
            startActivity(intent);
        } else {
            String cat_url = "http://api.storefront.example/MemberService.svc/_Category?mCatid=1";
            // Both requests report to this same listener, in whatever order they finish.
            StringRequestHelper.getInstance().getRequest(getActivity(), cat_url, this);

            String pro_url = "http://api.storefront.example/MemberService.svc/getProductList";
            StringRequestHelper.getInstance().getRequest(getActivity(), pro_url, this);

            products = new ArrayList<>();
            progressHelper = new LoadingDialog();
            // The dialog is closed by the product branch of onSuccess, the "Network issue" branch,
            // the outer catch or onError, but not by the category branch.
            progressHelper.showProgress(getActivity());
        }
    }

    @Override
    public final void onSuccess(String res) {

        // A new list is made on every response; the category adapter keeps the list it was built
        // with, so the product response does not empty the category row.
        categories = new ArrayList<>();
        try {

            JSONObject jsonObject = new JSONObject(res);
            // Only the category response carries this key.
            if (jsonObject.optJSONArray("CategoryResult") != null) {

                JSONArray cat_array = jsonObject.getJSONArray("CategoryResult");

                for (int index = 0; index < cat_array.length(); index++) {


                    JSONObject jobject = cat_array.getJSONObject(index);
                    OrderDetails category = new OrderDetails();

                    category.categoryId = jobject.getString("ICatid");
                    category.categoryName = jobject.getString("ICatName");
                    category.imageUrl = jobject.getString("ICatImgUrl");
                    categories.add(category);

                }

                categoryAdapter = new CategoryAdapter(getActivity(), categories);
                rv_main_category.setAdapter(categoryAdapter);
                // notify the adapter's observers that the data changed
                categoryAdapter.notifyDataSetChanged();

            } else {
                // Any body with neither key closes the dialog and shows "Network issue".
                if (jsonObject.optJSONArray("getProductListResult") != null) {
                    JSONArray proArray = jsonObject.getJSONArray("getProductListResult");
                    try {

                        // Reads exactly indexes 0 to 3; with only two products, index 2 throws,
                        // and the catch below shows the two already added. A missing field ends
                        // the loop the same way.
                        for (int index = 0; index < 4; index++) {
                            JSONObject jobject = proArray.getJSONObject(index);
                            PaymentInfo prod = new PaymentInfo();

                            prod.productId = jobject.getString("ProductID");
                            prod.productName = jobject.getString("ProductName");
                            prod.imageUrl = jobject.getString("pImgUrl");
                            prod.price = jobject.getString("pPrice");
                            prod.mrpPrice = jobject.getString("pmrp");

                            products.add(prod);

                        }
                        productAdapter = new ProductAdapter(getActivity(), products);
                        rv_all_product.setAdapter(productAdapter);
                        home_layout.setVisibility(View.VISIBLE);
                        productAdapter.notifyDataSetChanged();
                        // The dialog closes here only after the products are shown; the category
                        // response never closes it.
                        progressHelper.progressDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Shows the same grid and layout as the success path, holding whatever
                        // products were added before the failure.
                        productAdapter = new ProductAdapter(getActivity(), products);
                        rv_all_product.setAdapter(productAdapter);
                        productAdapter.notifyDataSetChanged();
                        home_layout.setVisibility(View.VISIBLE);
                        progressHelper.progressDialog.dismiss();
                    }
                } else {
                    progressHelper.progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Network issue", Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            // A body that is not JSON lands here; the dialog closes and nothing else is shown.
            progressHelper.progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(String error) {
        // The dialog closes first; a failure while showing the toast is only logged.
        progressHelper.progressDialog.dismiss();
        try {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only cat_view is registered with this listener; it passes the fixed value "allproduct"
        // under the "Product_ID" extra.
        if (v.getId() == R.id.cat_view) {
            Intent intent = new Intent(getActivity(), ProductListActivity.class);
            intent.putExtra("Product_ID", "allproduct");
            startActivity(intent);
        }
    }

}
