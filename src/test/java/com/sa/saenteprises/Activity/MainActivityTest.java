/*
 * Exercises MainActivity: bottom-bar fragment switching, cart and wishlist badges counted from the
 * local DatabaseManager tables, drawer items for members and guests, the share chooser, the logout
 * confirmation and the double-back exit. Robolectric draws no frames, so the helpers do what a
 * device would. select opens the drawer through the toolbar toggle and steps its slide with
 * settled. tapBottom and select idle the main looper so fragment transactions and posted work
 * finish before the assertions read the screen.
 */
package com.sa.saenteprises.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.sa.saenteprises.AppTest;
import com.sa.saenteprises.SaShop.ShopActivity.CartListShop;
import com.sa.saenteprises.SaShop.ShopActivity.WishlistShop;
import com.sa.saenteprises.SaShop.ShopFragment.AccountGragment;
import com.sa.saenteprises.SaShop.ShopFragment.CategoryFragment;
import com.sa.saenteprises.SaShop.ShopFragment.HomeFragment;
import com.sa.saenteprises.SaShop.ShopFragment.SearchProductFragment;
import com.sa.saenteprises.SaShop.database.DatabaseManager;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /** Starts the main screen for a user who allowed calls and storage on an earlier start (so it asks for nothing). */
    private static MainActivity launchMain() {
        // Granting both permissions before launch means no permission request is pending; the
        // share test grants only one to see the storage request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(MainActivity.class);
    }

    /** Opens the drawer with the toolbar's toggle, then selects the item as a tap on it does. */
    private static void select(MainActivity main, int item) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The drawer toggle is an ImageButton child of the toolbar, so clicking every such child
        // reaches it without knowing its id; any other image button there would be clicked as
        // well.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Fails the test if the drawer has not opened within settled's frame budget, instead of
        // selecting an item on a closed drawer.
        assertTrue(settled(main, true));
        NavigationView drawerMenu = main.findViewById(R.id.nav_view);
        // Calls the activity's listener directly, as a tap on the menu item would, then idles so
        // the work it posts, such as starting a screen or closing the drawer, has run.
        main.onNavigationItemSelected(drawerMenu.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric draws no frames: runs the drawer's slide as its frames would, until it rests. */
    private static boolean settled(MainActivity main, boolean open) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // At most 60 frames of 16 ms, about one second of animation. The loop stops as soon as the
        // drawer reaches the requested state; computeScroll advances the drawer's settling one
        // step per frame.
        for (int frame = 0; frame < 60 && drawer.isDrawerOpen(GravityCompat.START) != open; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Returns the outcome instead of asserting, so callers can check both the open and the
        // closed case.
        return drawer.isDrawerOpen(GravityCompat.START) == open;
    }

    private static void tapBottom(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        // setSelectedItemId fires the bottom bar's listener; idling lets the fragment transaction
        // commit before shown() reads the container.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently in frame_container, or null if none has been added.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    /**
     * Inserts straight into the local table so badge counts can be arranged without the UI;
     * productId is stored as text, quantity as a number.
     */
    private static void putRow(String table, int pid) {
        ContentValues row = new ContentValues();
        row.put("productId", String.valueOf(pid));
        row.put("product_code", "P" + pid);
        row.put("quantity", 1);
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).open().insert(table, row);
    }

    private static String badge(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsHomeThenSwitchesFragmentsFromTheBottomBar() {
        loggedIn(1001);
        MainActivity main = launchMain();
        NavigationView drawerMenu = main.findViewById(R.id.nav_view);
        assertEquals("Asha Verma", ((TextView) drawerMenu.getHeaderView(0).findViewById(R.id.member_name)).getText().toString());
        assertTrue(shown(main) instanceof HomeFragment);
        tapBottom(main, R.id.btm_nav_category);
        assertTrue(shown(main) instanceof CategoryFragment);
        tapBottom(main, R.id.btm_nav_search);
        assertTrue(shown(main) instanceof SearchProductFragment);
        tapBottom(main, R.id.btm_nav_account);
        assertTrue(shown(main) instanceof AccountGragment);
        tapBottom(main, R.id.btm_nav_home);
        assertTrue(shown(main) instanceof HomeFragment);
        // Cart is an activity rather than a fragment, so this tab starts CartListShop instead of
        // replacing the container.
        tapBottom(main, R.id.btm_nav_cart);
        assertEquals(CartListShop.class.getName(), started());
    }

    @Test
    public void badgesCountTheCartTablesOnStartEventAndResumeAndOpenTheirLists() {
        // Two cart rows and one wishlist row give badges of 2 and 1 when the screen is set up.
        putRow("CartList", 101);
        putRow("CartList", 102);
        putRow("WishList", 103);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        assertEquals("2", badge(main, R.id.badge_cart));
        assertEquals("1", badge(main, R.id.badge_wishlist));
        putRow("CartList", 105);
        // Posting Boolean.TRUE makes the screen recount: 2 cart rows plus the new one give 3. The
        // assertion follows the post without idling, so the recount must run during the post
        // itself.
        EventBus.getDefault().post(Boolean.TRUE);
        assertEquals("3", badge(main, R.id.badge_cart));

        main.findViewById(R.id.wishlist_layout).performClick();
        assertEquals(WishlistShop.class.getName(), started());
        main.findViewById(R.id.cartlayout).performClick();
        assertEquals(CartListShop.class.getName(), started());
        // No event this time: the second wishlist row (1 + 1 = 2) must be counted when the
        // activity comes back through restart, start and resume.
        screen.pause().stop();
        putRow("WishList", 106);
        screen.restart().start().resume();
        assertEquals("2", badge(main, R.id.badge_wishlist));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        loggedIn(1001);
        MainActivity main = launchMain();
        // items and screens are parallel arrays matched by index.
        int[] items = {R.id.nav_about, R.id.nav_downline, R.id.nav_binary, R.id.nav_bonus, R.id.nav_changepas,
            R.id.nav_contact, R.id.nav_pinlist, R.id.nav_req_service, R.id.nav_network, R.id.nav_dst};
        Class<?>[] screens = {About.class, DownlineActivity.class, BinaryTreeActivity.class, PayReportActivity.class,
            ChangePasswordActivity.class, ContactUs.class, PinListActivity.class, ServiceRequestActivity.class,
            NetworkOverview.class, DirectSaleTree.class};
        for (int i = 0; i < items.length; i++) {
            select(main, items[i]);
            assertEquals(screens[i].getName(), started());
            // Each selection must also close the drawer; otherwise the next select's toggle click
            // would close it and settled(main, true) would fail.
            assertTrue(settled(main, false));
        }
    }

    @Test
    public void guestGetsThePublicItemsAndIsSentToLoginForTheRest() {
        // No loggedIn call, so the screen runs as a guest.
        MainActivity main = launchMain();
        NavigationView drawerMenu = main.findViewById(R.id.nav_view);
        // For a guest the header name leads to login.
        drawerMenu.getHeaderView(0).findViewById(R.id.member_name).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        int[] items = {R.id.nav_contact, R.id.nav_about, R.id.nav_network};
        Class<?>[] screens = {ContactUs.class, About.class, NetworkOverview.class};
        for (int i = 0; i < items.length; i++) {
            select(main, items[i]);
            assertEquals(screens[i].getName(), started());
        }
        // Sharing is open to guests as well and starts a chooser.
        select(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        select(main, R.id.nav_logout);
        // The logout dialog appears even for a guest; it is dismissed here without choosing, so
        // nothing changes.
        ShadowDialog.getLatestDialog().dismiss();
        tapBottom(main, R.id.btm_nav_category);
        assertTrue(shown(main) instanceof CategoryFragment);
        tapBottom(main, R.id.btm_nav_search);
        assertTrue(shown(main) instanceof SearchProductFragment);
        tapBottom(main, R.id.btm_nav_home);
        assertTrue(shown(main) instanceof HomeFragment);
        tapBottom(main, R.id.btm_nav_cart);
        assertEquals(CartListShop.class.getName(), started());

        tapBottom(main, R.id.btm_nav_account);
        assertEquals(LoginActivity.class.getName(), started());
        // A guest tapping the account tab is sent to login with this toast.
        assertEquals("Login to access this", toast());
        select(main, R.id.nav_downline);
        assertEquals("Login to access this", toast());
        // A member-only drawer item refuses a guest with a toast and starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo for both types reads as no connection, and then even a public item is
        // refused with a toast.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        select(main, R.id.nav_contact);
        assertEquals("No Internet", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheAppPictureSubjectAndTextInAChooser() {
        loggedIn(1001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = launch(MainActivity.class); // calls allowed, storage not: it asks for storage
        // The last permission request must include storage, since only calls were granted before
        // launch.
        assertTrue(List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        select(main, R.id.nav_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is passed as a content URI, not as a file path.
        assertEquals("content", picture.getScheme());
        assertEquals("You have been invited to use ShopSphere", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("link to download : https://download.example/app"));
    }

    @Test
    public void logoutNoKeepsTheSessionAndYesClearsItAndOpensLogin() {
        loggedIn(1001);
        MainActivity main = launchMain();
        select(main, R.id.nav_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you would like to logout?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button only dismisses the dialog; the session stays intact.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(SessionPrefs.isLoggedIn());

        select(main, R.id.nav_logout);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button empties every stored preference, not just the login keys.
        assertTrue(SessionPrefs.prefs.getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnceWarnsAndBackTwiceWithinTwoSecondsGoesHome() {
        MainActivity main = launchMain();
        Application app = RuntimeEnvironment.getApplication();
        // The first press only warns and starts nothing.
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // 2100 ms passes the two-second window, so the next press counts as a first press again
        // and only warns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertNull(shadowOf(app).getNextStartedActivity());
        // A second press within the window starts the home intent rather than finishing the
        // screen.
        main.onBackPressed();
        Intent home = nextStarted();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aboutFromTheDrawerShowsThePageAndItsBackImageGoesBack() throws Exception {
        MainActivity main = launchMain();
        select(main, R.id.nav_about);
        About about = (About) follow();
        // The back image must be visible, and clicking it finishes About.
        assertTrue(about.findViewById(R.id.back_about).isShown());
        about.findViewById(R.id.back_about).performClick();
        assertTrue(about.isFinishing());
    }
}
