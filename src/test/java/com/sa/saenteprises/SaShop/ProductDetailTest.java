/*
 * Robolectric tests for the product detail screen and its zoom view, and for whether shop screens
 * leave the event bus when they close. The detail helper opens a product and waits until both of
 * its replies are shown, the fields and the picture pager. The rows helper counts a local database
 * table, so cart and wishlist taps can be checked against what is actually stored.
 */
package com.sa.saenteprises.SaShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sa.saenteprises.SaShop.ShopActivity.ProductDetailActivity;
import com.sa.saenteprises.SaShop.ShopActivity.ProductListActivity;
import com.sa.saenteprises.SaShop.ShopActivity.WishlistShop;
import com.sa.saenteprises.SaShop.ShopActivity.ZoomImageActivity;
import com.sa.saenteprises.SaShop.database.DatabaseManager;
import com.sa.saenterprises.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends ShopTest {

    /** The detail screen once both replies (pictures and fields) are shown. */
    static ProductDetailActivity detail(String id) {
        ProductDetailActivity detail = open(ProductDetailActivity.class, id, "Product");
        ViewPager pager = detail.findViewById(R.id.vp_image);
        // Fields and pictures come in separate replies, so both the name text and the pager's
        // adapter must be there before the test reads anything.
        idleUntil(() -> text(detail, R.id.product_name).length() > 0 && pager.getAdapter() != null);
        return detail;
    }

    static int rows(String table) {
        // The table is read through the same DatabaseManager singleton the app uses, after opening
        // it.
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        Cursor cursor = db.query(table);
        // A null cursor is counted as an empty table.
        return cursor == null ? 0 : cursor.getCount();
    }

    @Test
    public void detailShowsTheProductAndPutsItOnceInCartAndWishlist() throws Exception {
        ProductDetailActivity detail = detail("101");
        assertEquals("Long grain aged basmati rice.", text(detail, R.id.about_product));
        assertEquals("DailyHarvest", text(detail, R.id.brand_name));
        assertEquals("In Stock 40 left", text(detail, R.id.product_Stock));
        // Product 101 has three pictures.
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.vp_image)).getAdapter().getCount());
        detail.findViewById(R.id.add_cart).performClick();
        // The second tap must not add a second row: the button reads "Added" and the table still
        // holds one line.
        detail.findViewById(R.id.add_cart).performClick();
        assertEquals("Added", text(detail, R.id.add_cart));
        assertEquals(1, rows("CartList"));
        assertEquals("1", text(detail, R.id.badge_cart));
        detail.findViewById(R.id.layout_wishlist).performClick();
        assertEquals(1, rows("WishList"));
        assertEquals("1", text(detail, R.id.badge_wishlist));
        ImageView heart = detail.findViewById(R.id.product_wishlist);
        // The filled heart drawable shows that the product is now on the wishlist.
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        detail.findViewById(R.id.layout_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        detail.findViewById(R.id.layout_support).performClick();
        assertEquals("com.sa.saenteprises.Activity.ContactUs", nextStarted().getComponent().getClassName());
        detail.findViewById(R.id.buy_now).performClick();
        assertEquals("com.sa.saenteprises.SaShop.ShopActivity.CartListShop", nextStarted().getComponent().getClassName());
        // "Buy now" opens the cart and closes the detail screen, and because the product is
        // already in the cart, no second row is added.
        assertTrue(detail.isFinishing());
        assertEquals(1, rows("CartList"));
    }

    @Test
    public void anOutOfStockProductCannotGoInTheCart() {
        // Product 104 reports no stock, so both cart buttons are disabled.
        ProductDetailActivity detail = detail("104");
        assertEquals("Out of Stock", text(detail, R.id.product_Stock));
        assertFalse(detail.findViewById(R.id.add_cart).isEnabled());
        assertFalse(detail.findViewById(R.id.buy_now).isEnabled());
    }

    @Test
    public void closedShopScreensLeaveTheEventBus() {
        Intent intent = new Intent().putExtra("Product_ID", "101").putExtra("pname", "Product");
        // Each screen is run through a full lifecycle with the same extras, which the detail and
        // list screens read as a product id and a name.
        for (Class<? extends Activity> screen : List.of(ProductDetailActivity.class, WishlistShop.class, ProductListActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            // Each screen shows a loading dialog while its first reply is pending, so the test
            // waits until it closes before checking registration.
            idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertTrue(EventBus.getDefault().isRegistered(controller.get()));
            // Pausing, stopping and destroying must unregister the activity from the default
            // EventBus.
            controller.pause().stop().destroy();
            assertFalse(EventBus.getDefault().isRegistered(controller.get()));
        }
        // Destroying the product list also clears its static instance field.
        assertNull(ProductListActivity.instance);
    }

    @Test
    public void aPagerPictureOpensTheZoomWithItsThumbnailsAndAThumbnailReplacesIt() throws Exception {
        ViewPager pager = detail("107").findViewById(R.id.vp_image);
        // The first pager page's picture opens the zoom screen.
        pager.getChildAt(0).findViewById(R.id.im_slider).performClick();
        ZoomImageActivity zoom = (ZoomImageActivity) follow();
        RecyclerView thumbnails = zoom.findViewById(R.id.rv_img_list);
        ImageView image = zoom.findViewById(R.id.image);
        idleUntil(() -> thumbnails.getAdapter() != null && image.getDrawable() != null);
        // The zoom screen lists the same three thumbnails as the pager.
        assertEquals(3, thumbnails.getAdapter().getItemCount());
        Drawable first = image.getDrawable();
        row(thumbnails, 1).findViewById(R.id.slider_img).performClick();
        // Tapping thumbnail 1 must load a different drawable into the large image, compared by
        // identity with the first one.
        idleUntil(() -> image.getDrawable() != null && image.getDrawable() != first);
        zoom.findViewById(R.id.ic_close).performClick();
        assertTrue(zoom.isFinishing());
    }
}
