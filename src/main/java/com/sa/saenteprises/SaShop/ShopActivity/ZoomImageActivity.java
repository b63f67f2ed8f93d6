/*
 * Full-screen product image viewer with a thumbnail grid. onCreate loads the image URL from the
 * intent into a TouchImageView, then requests the product's image list from a web service. This
 * activity receives the reply as the ResponseListener. onSuccess parses the JSON URLs into a new
 * list and attaches a MainSliderAdapter to a four-column grid, while onError shows the message as
 * a toast. A public static field exposes the current instance, and loadImage is public and resets
 * zoom before each load.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sa.saenteprises.Api.ResponseListener;
import com.sa.saenteprises.Api.StringRequestHelper;
import com.sa.saenteprises.SaShop.ShopAdapter.MainSliderAdapter;
import com.sa.saenteprises.Utils.TouchImageView;
import com.sa.saenterprises.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZoomImageActivity extends AppCompatActivity implements ResponseListener {

    TouchImageView zoomImageView;
    @BindView(R.id.rv_img_list)
    RecyclerView rv_img_list;
    @BindView(R.id.ic_close)
    ImageView ic_close;

    ArrayList<String> imageUrls;

    MainSliderAdapter sliderAdapter;

    /**
     * Set to the most recently created instance in onCreate, and cleared when that one is destroyed.
     */
    public static ZoomImageActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);

        ButterKnife.bind(this);

        instance = this;
        imageUrls = new ArrayList<>();

        rv_img_list.setLayoutManager(new GridLayoutManager(this, 4));

        zoomImageView = findViewById(R.id.image);

        // The initial image URL is read from an extra whose key is the service address string
        // itself. If the intent has no extras, getExtras() returns null and these calls throw.
        String url = getIntent().getExtras().getString("http://api.shop.example/MemberService.svc/ProductImages?pid=");
        String productId = getIntent().getExtras().getString("Product_ID");
        // The main image starts loading before the thumbnail request, so it can appear while the
        // list is still being fetched.
        loadImage(url);

        // A null product id is appended as the text "null" by string concatenation. The reply
        // arrives in onSuccess or onError on this activity.
        StringRequestHelper.getInstance().getRequest(ZoomImageActivity.this,
                "http://api.shop.example/MemberService.svc/ProductImages?pid=" + productId, ZoomImageActivity.this);

        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void loadImage(String url) {
        // Resetting first keeps a new image from inheriting the previous image's zoom and pan.
        zoomImageView.resetZoom();
        Picasso.get().load(url).into(zoomImageView);
    }

    @Override
    public void onSuccess(String response) {
        // Each reply builds a fresh list, and a new adapter is created from it below.
        imageUrls = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);

            // optJSONArray returns null when the key is missing or not an array. In that case no
            // adapter is set and the grid stays as it was.
            if (jsonObject.optJSONArray("ProductImagesResult") != null) {
                JSONArray jsonArray = jsonObject.getJSONArray("ProductImagesResult");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    // An element without a "url" key throws JSONException. It is caught below, so
                    // the loop stops and the adapter is not replaced for that reply.
                    imageUrls.add(object.getString("url"));
                }
                sliderAdapter = new MainSliderAdapter(ZoomImageActivity.this, imageUrls);
                rv_img_list.setAdapter(sliderAdapter);
                sliderAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(ZoomImageActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Clearing only when this is the current instance protects a newer one. If A is created,
        // then B (instance = B), and then A is destroyed, instance stays B.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
