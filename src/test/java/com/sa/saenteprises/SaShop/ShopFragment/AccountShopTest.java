/*
 * Checks the account tab and the shop host under Robolectric with member 1001 logged in. It clicks
 * through the bottom bar and the account page and, for each link, reads which activity the click
 * started. The helpers opens and shownTab wrap the two checks most steps need: the started class
 * name and the fragment now in frame_container. The first test also follows the logout dialog
 * until the session is cleared. The second checks the cart and wishlist badges before and after an
 * EventBus post.
 */
package com.sa.saenteprises.SaShop.ShopFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.sa.saenteprises.Activity.LoginActivity;
import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenteprises.SaShop.ShopActivity.CartListShop;
import com.sa.saenteprises.SaShop.ShopActivity.ManageAddressActivity;
import com.sa.saenteprises.SaShop.ShopActivity.OrderListActivity;
import com.sa.saenteprises.SaShop.ShopActivity.ShopMain;
import com.sa.saenteprises.SaShop.ShopActivity.WishlistShop;
import com.sa.saenteprises.SaShop.ShopTest;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenteprises.Utils.UploadImageWebView;
import com.sa.saenterprises.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountShopTest extends ShopTest {

    /**
     * Clicks the view, then returns the class name of the intent nextStarted gives afterwards, so
     * each call pairs one click with one started screen.
     */
    private static String opens(Activity host, int view) {
        host.findViewById(view).performClick();
        return nextStarted().getComponent().getClassName();
    }

    /**
     * The fragment currently in frame_container, the container both MainActivity and ShopMain show
     * their tabs in.
     */
    private static Object shownTab(AppCompatActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void accountTabShowsTheMemberOpensItsPagesAndLogsOut() throws Exception {
        loggedIn(1001);
        MainActivity hub = launch(MainActivity.class);
        hub.findViewById(R.id.btm_nav_account).performClick();
        // Switching tabs is waited on because login_name is read only once AccountGragment is in
        // the frame.
        idleUntil(() -> shownTab(hub) instanceof AccountGragment);
        assertEquals("Asha Verma", text(hub, R.id.login_name));
        assertEquals(ManageAddressActivity.class.getName(), opens(hub, R.id.u_address));
        assertEquals(WishlistShop.class.getName(), opens(hub, R.id.u_wishlist));
        assertEquals(OrderListActivity.class.getName(), opens(hub, R.id.u_order));
        hub.findViewById(R.id.user_img).performClick();
        Intent upload = nextStarted();
        assertEquals(UploadImageWebView.class.getName(), upload.getComponent().getClassName());
        // The extra imguploa holds the upload page's address, with the logged-in member's number
        // 1001 as its Regno parameter.
        assertEquals("https://storefront.example/ProflePic.aspx?Regno=1001", upload.getStringExtra("imguploa"));

        // u_back logs out only after confirmation: the dialog's positive button clears the
        // session, so the login id reads 0, and LoginActivity is started.
        hub.findViewById(R.id.u_back).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to logOut!", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !SessionPrefs.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, SessionPrefs.getLoginUserId());
    }

    @Test
    public void shopHostHasTheHubsBottomBarAndBadges() throws Exception {
        loggedIn(1001);
        addRow("CartList", 101, "Basmati Rice 5 kg", "DH-RICE-5", "450.00", "520.00", 1);
        addRow("CartList", 105, "Herbal Shampoo 400 ml", "PL-SHP-400", "230.00", "275.00", 1);
        addRow("WishList", 107, "Neem Soap Pack of 4", "GW-SOAP-4", "120.00", "140.00", 1);
        ShopMain shop = launch(ShopMain.class);
        // Each badge shows its table's row count: two CartList rows and one WishList row.
        assertEquals("2", text(shop, R.id.badge_cart));
        assertEquals("1", text(shop, R.id.badge_wishlist));
        assertTrue(shownTab(shop) instanceof HomeFragment);
        addRow("WishList", 101, "Basmati Rice 5 kg", "DH-RICE-5", "450.00", "520.00", 1);
        // The badge is read right after the post of true, the same event a product page sends
        // after inserting a row, and it now shows the WishList count of 2.
        EventBus.getDefault().post(true); // as the product page does after adding a row
        assertEquals("2", text(shop, R.id.badge_wishlist));

        shop.findViewById(R.id.btm_nav_category).performClick();
        idleUntil(() -> shownTab(shop) instanceof CategoryFragment);
        shop.findViewById(R.id.btm_nav_account).performClick();
        idleUntil(() -> shownTab(shop) instanceof AccountGragment);
        assertEquals("Asha Verma", text(shop, R.id.login_name));
        // The cart button starts CartListShop instead of swapping a tab, so AccountGragment is
        // still in the frame afterwards.
        assertEquals(CartListShop.class.getName(), opens(shop, R.id.btm_nav_cart));
        assertTrue(shownTab(shop) instanceof AccountGragment);
        assertEquals(WishlistShop.class.getName(), opens(shop, R.id.wishlist_layout));
        assertEquals(CartListShop.class.getName(), opens(shop, R.id.cartlayout));
    }
}
