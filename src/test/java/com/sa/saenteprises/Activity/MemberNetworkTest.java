/*
 * Drives member 1001's network screens against the stub server. Each test seeds the session with
 * loggedIn, opens a screen through the drawer or launch, and idles the main looper until the reply
 * has filled a view or list. It then reads the bound rows. Rows are read only after settle(),
 * because row() needs the first view holder laid out. Clicks that start further screens are
 * followed by launching the recorded intent. The stub's failing flag and its plainCalls log let
 * tests check error handling and which endpoints were called.
 */
package com.sa.saenteprises.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** Network overview, downline and its detail pages, binary tree and direct-sale tree of member 1001. */
@RunWith(RobolectricTestRunner.class)
public class MemberNetworkTest extends MemberTest {

    @Test
    public void networkOverviewShowsTheSeventeenFigures() throws Exception {
        loggedIn(1001);
        Activity screen = fromDrawer(R.id.nav_network);
        // The title's visibility is taken as the sign that the reply has been bound, and the
        // figures are read only after it.
        idleUntil(() -> screen.findViewById(R.id.downlinetitle).getVisibility() == View.VISIBLE);
        int[] ids = {R.id.LeftChild, R.id.RightChild, R.id.LeftTotalUnpaid, R.id.RightTotalUnpaid,
            R.id.TotalUpgradedLeft, R.id.TotalUpgradedRight, R.id.TotalLeftDirectPaid, R.id.TotalRightDirectPaid,
            R.id.TotalLeftBV, R.id.TotalRightBV, R.id.LeftRightTotalUnpaidID, R.id.TotalLrftRightUpgradedID,
            R.id.TotalLeftRightChild, R.id.TotalDirect, R.id.TotalDirectPaid, R.id.TotalLeftDirect, R.id.TotalRightDirect};
        // Expected texts pair with ids by index, so both arrays must keep the same order and
        // length. The combined figures are the sums of their sides: 2 left plus 3 right children
        // give 5, 1 plus 0 unpaid give 1, 1 plus 3 upgraded give 4, and 1 plus 2 direct give 3.
        String[] expected = {"2", "3", "1", "0", "1", "3", "1", "2", "20", "170", "1", "4", "5", "3", "3", "1", "2"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(screen, ids[i]));
        }
    }

    @Test
    public void downlineShowsBothChildrenAndOpensTheDetailOfOne() throws Exception {
        loggedIn(1001);
        Activity screen = fromDrawer(R.id.nav_downline);
        // rows() gives -1 while no adapter is set, so waiting for a count of 1 also waits for the
        // adapter. The single row holds the root with both of its children.
        idleUntil(() -> rows(screen, R.id.dowline_list) == 1);
        // settle() lets the RecyclerView lay out so that row() finds a bound view holder at
        // position 0.
        settle();
        View row = row(screen, R.id.dowline_list);
        assertEquals("SA100001", text(row, R.id.rootLoginId));
        assertEquals("Ravi Kumar", text(row, R.id.lchild));
        assertEquals("Left : 2", text(row, R.id.lcount));
        assertEquals("SA100003", text(row, R.id.rloginid));
        assertEquals("Right : 3", text(row, R.id.rCount));
        row.findViewById(R.id.rchild_image).performClick();
        Activity detail = follow();
        // The detail screen gets the child's regno, 1003, as the ChildId extra, not its login id
        // SA100003.
        assertEquals("1003", detail.getIntent().getStringExtra("ChildId"));
        idleUntil(() -> rows(detail, R.id.rv_downline) == 3);
        settle();
        // The first detail row is the tapped child itself, shown with its parent's login id and
        // the side it sits on.
        View first = row(detail, R.id.rv_downline);
        assertEquals("SA100003", text(first, R.id.clogin_id));
        assertEquals("SA100001 (R)", text(first, R.id.pidside));
        assertEquals("Meena Iyer", text(first, R.id.cname));
    }

    /**
     * Member 1002 has no right child in the stub's data, so tapping the right child's picture
     * answers with a toast.
     */
    @Test
    public void downlineOfAMemberWithoutARightChildSaysSo() throws Exception {
        loggedIn(1002);
        Activity screen = fromDrawer(R.id.nav_downline);
        idleUntil(() -> rows(screen, R.id.dowline_list) == 1);
        settle();
        row(screen, R.id.dowline_list).findViewById(R.id.rchild_image).performClick();
        assertEquals("No Child Found", toast());
    }

    @Test
    public void downlineDetailPagesByFifteen() throws Exception {
        loggedIn(1001);
        for (int i = 0; i < 14; i++) { // placed down the left leg: 16 members under 1002, pages of 15 and 1
            // Each POST to the stub's customerReg places a new left-side member under sponsor
            // SA100001. Every call must answer 200 for the page counts below to hold.
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.beta-members.example/MemberService.svc/customerReg"
                    + "?iCode=SA100001&side=L&fName=Member" + i + "&pass=p" + i).openConnection();
            c.setRequestMethod("POST");
            assertEquals(200, c.getResponseCode());
        }
        Activity screen = fromDrawer(R.id.nav_downline);
        idleUntil(() -> rows(screen, R.id.dowline_list) == 1);
        settle();
        row(screen, R.id.dowline_list).findViewById(R.id.lchild_image).performClick();
        Activity detail = follow();
        idleUntil(() -> rows(detail, R.id.rv_downline) == 15);
        // On the first page only the next button shows, as there is no page before it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.next_page).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.previous_page).getVisibility());
        detail.findViewById(R.id.next_page).performClick();
        // Idling two seconds of looper time runs anything the click posted with a delay before the
        // wait on the row count begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> rows(detail, R.id.rv_downline) == 1);
        assertEquals(View.GONE, detail.findViewById(R.id.next_page).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.previous_page).getVisibility());
        // On the last page next is hidden, previous is shown, and the screen toasts that there is
        // no more data.
        assertEquals("No More Data to Load", toast());
        detail.findViewById(R.id.previous_page).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> rows(detail, R.id.rv_downline) == 15);
        // Back on page one, the loading dialog must have been dismissed once the reply arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * With the stub failing every call, each screen must still dismiss its loading dialog. The
     * overview and the direct-sale tree also toast, each with its own capitalisation of the
     * message.
     */
    @Test
    public void aFailingServerClosesTheLoadingDialogOfEachScreen() {
        loggedIn(1001);
        server.failing = true;
        launch(NetworkOverview.class);
        // Each wait reads the latest dialog, which is the one the screen just launched is expected
        // to have shown.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Server problem or internet issue", toast());
        // Downline_detail reads its ChildId extra, so it is launched with an intent that carries
        // one.
        launch(Downline_detail.class, new Intent(RuntimeEnvironment.getApplication(), Downline_detail.class).putExtra("ChildId", "1002"));
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        launch(DirectSaleTree.class);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Server Problem or Internet Issue", toast());
    }

    /**
     * Gives the drawable resource an image in the row was created from, so that tests can tell the
     * coloured pictures apart.
     */
    private static int picture(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void binaryTreeWalksDownAChildAndBack() throws Exception {
        loggedIn(1001);
        Activity screen = fromDrawer(R.id.nav_binary);
        idleUntil(() -> rows(screen, R.id.dowline_list) == 1);
        settle();
        View row = row(screen, R.id.dowline_list);
        assertEquals("SA100001", text(row, R.id.rootLoginId));
        assertEquals("Ravi Kumar", text(row, R.id.lchild));
        assertEquals(R.drawable.green, picture(row, R.id.root_img));
        assertEquals(R.drawable.green, picture(row, R.id.lchild_image));
        // Tapping a child in the binary tree reloads the same list with that child as its root;
        // the test keeps reading the same screen.
        row.findViewById(R.id.lchild_image).performClick();
        idleUntil(() -> "SA100002".equals(text(row(screen, R.id.dowline_list), R.id.rootLoginId)));
        settle();
        View child = row(screen, R.id.dowline_list);
        assertEquals("Ravi Kumar", text(child, R.id.rootIdname));
        assertEquals("Karan Shah", text(child, R.id.lchild));
        assertEquals(R.drawable.red, picture(child, R.id.lchild_image)); // no kit yet
        assertEquals(R.drawable.silver, picture(child, R.id.rchild_image)); // no child
        // A tap on the silver, childless slot only toasts.
        child.findViewById(R.id.rchild_image).performClick();
        assertEquals("No More Child", toast());
        // The back button reloads the previous root, SA100001, in the same list.
        child.findViewById(R.id.btn_back).performClick();
        idleUntil(() -> "SA100001".equals(text(row(screen, R.id.dowline_list), R.id.rootLoginId)));
    }

    @Test
    public void directSaleTreeExpandsAndCollapsesASponsee() throws Exception {
        loggedIn(1001);
        Activity screen = fromDrawer(R.id.nav_dst);
        // The wait needs both three rows and expandedStates holding TRUE for 1002 before any row
        // is tapped.
        idleUntil(() -> rows(screen, R.id.ds_rv) == 3
                && Boolean.TRUE.equals(((DirectSaleTree) screen).expandedStates.get("1002")));
        settle();
        View first = row(screen, R.id.ds_rv);
        assertEquals("SA100002 - Ravi Kumar", text(first, R.id.tv_name));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_arrow).getVisibility());
        // Tapping the first row inserts its sponsee right after it, at child index 1, and turns
        // the arrow to 90 degrees. A second tap removes that row and turns the arrow back to 0.
        first.performClick();
        settle();
        assertEquals(4, rows(screen, R.id.ds_rv));
        assertEquals("SA100004 - Karan Shah", text(((RecyclerView) screen.findViewById(R.id.ds_rv)).getChildAt(1), R.id.tv_name));
        assertEquals(90f, first.findViewById(R.id.iv_arrow).getRotation(), 0.1f);
        first.performClick();
        settle();
        assertEquals(3, rows(screen, R.id.ds_rv));
        assertEquals(0f, first.findViewById(R.id.iv_arrow).getRotation(), 0.1f);
        // Expanding and collapsing must be served without any call to _mTree or _mTreepapulate, as
        // recorded in the stub's plainCalls.
        assertFalse(server.plainCalls.contains("_mTree") || server.plainCalls.contains("_mTreepapulate"));
    }
}
