/*
 * Robolectric tests of checkout and order history for member 1001, with cart lines put straight
 * into the local CartList table. Checkout goes from the cart to the payment screen, then through a
 * yes/no confirmation panel, to the order-placed screen or an error toast. The order history
 * screen has two tabs, each a fragment with its own list or empty message. The helpers here cover
 * opening checkout, confirming an order, finding a tab's list once it has loaded, and checking an
 * order's detail lines and address.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenteprises.SaShop.ShopFragment.CompleteOrderList;
import com.sa.saenteprises.SaShop.ShopFragment.PendingOrderList;
import com.sa.saenteprises.SaShop.ShopTest;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends ShopTest {

    private static PaymentOptionActivity checkout() throws Exception {
        CartListShop cart = launch(CartListShop.class);
        cart.findViewById(R.id.checkout).performClick();
        PaymentOptionActivity pay = (PaymentOptionActivity) follow();
        // The payment screen loads the member's address asynchronously, so the test waits for the
        // seeded name.
        idleUntil(() -> text(pay, R.id.add_name).equals("Asha Verma"));
        return pay;
    }

    private static void placeOrder(PaymentOptionActivity pay) {
        pay.findViewById(R.id.proceed).performClick();
        // "Proceed" only shows a confirmation panel; "yes" hides it and places the order.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.exit_dialog).getVisibility());
        pay.findViewById(R.id.btn_yes).performClick();
        assertEquals(View.GONE, pay.findViewById(R.id.exit_dialog).getVisibility());
    }

    /** The list of the order tab's fragment once its reply is handled (listed, or "No orders yet" shown). */
    private static RecyclerView orders(OrderListActivity screen, Class<? extends Fragment> tab) {
        // A one-element array lets the polling lambda hand out the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            // The fragments are looked up again on each poll, because a tab's fragment and its
            // view may appear only after some idling.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.rv_order);
                }
            }
            // A tab counts as loaded when its list has an adapter or when its empty-order view is
            // shown instead.
            return list[0] != null && (list[0].getAdapter() != null
                    || ((View) list[0].getParent()).findViewById(R.id.empty_order).getVisibility() == View.VISIBLE);
        });
        return list[0];
    }

    private static OrderDetailsActivity detailShowsItsLinesAndAddress(OrderDetailsActivity detail, String firstLine) {
        RecyclerView lines = detail.findViewById(R.id.rv_orderDetail);
        idleUntil(() -> count(lines) == 2 && text(detail, R.id.add_name).equals("Asha Verma"));
        // Name, quantity and line total are joined with spaces and compared as one string.
        assertEquals(firstLine, text(row(lines, 0), R.id.product_name) + " " + text(row(lines, 0), R.id.p_qty)
                + " " + text(row(lines, 0), R.id.totalamount));
        // The detail screen formats the address differently from the address list, with labels and
        // city, state and pin code joined by commas.
        assertEquals("12, Street no : MG Road", text(detail, R.id.add_houseno));
        assertEquals("Landmark : Near Metro Station", text(detail, R.id.add_landmark));
        assertEquals("Ashok Nagar,Bengaluru,Karnataka,560001", text(detail, R.id.add_area));
        return detail;
    }

    @Test
    public void checkoutPlacesTheCartAsAnOrderListedInTheHistoryWithItsLines() throws Exception {
        loggedIn(1001);
        addRow("CartList", 101, "Basmati Rice 5 kg", "DH-RICE-5", "450.00", "520.00", 2);
        addRow("CartList", 105, "Herbal Shampoo 400 ml", "PL-SHP-400", "230.00", "275.00", 1);
        PaymentOptionActivity pay = checkout();
        assertEquals("Ph: 9876500001", text(pay, R.id.add_phone));
        assertEquals("12 ,MG Road", text(pay, R.id.add_houseno));
        // Two rice at 450.00 and one shampoo at 230.00 make 3 items and 2 × 450 + 230 = 1130.
        assertEquals("3", text(pay, R.id.item_total));
        assertEquals("₹1130.0", text(pay, R.id.sub_total));
        assertEquals("₹1130.0", text(pay, R.id.p_total));
        // Answering "no" only closes the panel, and no order is placed.
        pay.findViewById(R.id.proceed).performClick();
        pay.findViewById(R.id.btn_no).performClick();
        assertEquals(View.GONE, pay.findViewById(R.id.exit_dialog).getVisibility());

        placeOrder(pay);
        // The order reply is asynchronous, so the test waits until some activity has been started.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SuccessOrderActivity success = (SuccessOrderActivity) follow();
        assertTrue(ShadowToast.showedToast("Order Success"));
        assertEquals("502", success.getIntent().getStringExtra("order_id"));
        // A placed order empties the local cart.
        assertEquals("", table("CartList"));

        success.findViewById(R.id.see_detail).performClick();
        // The first line is the rice: quantity 2 at 450.00 makes 900.00.
        detailShowsItsLinesAndAddress((OrderDetailsActivity) follow(), "Basmati Rice 5 kg 2 900.00");

        OrderListActivity history = launch(OrderListActivity.class);
        RecyclerView pending = orders(history, PendingOrderList.class);
        assertEquals(1, count(pending));
        View placed = row(pending, 0);
        assertEquals("Pending", text(placed, R.id.status));
        // The order id is shown with the "SAO" prefix.
        assertEquals("Order Id : SAO502", text(placed, R.id.order_no));
        assertEquals("1130.00", text(placed, R.id.amount));
    }

    @Test
    public void checkoutRefusesTooLittleWalletAndReportsAnOrderTheServerCannotTake() throws Exception {
        loggedIn(1001);
        addRow("CartList", 104, "Instant Coffee 200 g", "BC-COF-200", "399.00", "450.00", 1);
        PaymentOptionActivity pay = checkout();
        ((RadioButton) pay.findViewById(R.id.cash_wallet)).performClick();
        // A 399.00 cart is more than the wallet balance the service returns, so choosing the
        // wallet is refused with a toast.
        assertEquals("Insufficient balance in Cash Wallet", toast());

        placeOrder(pay); // 104 is out of stock: the service answers "null"
        idleUntil(() -> "Server Problem try after some time".equals(toast()));
        // After the failed order, the cart line is kept.
        assertEquals("BC-COF-200 x1", table("CartList"));
        assertFalse(ShadowToast.showedToast("Order Success"));
        // No shipping-address or product-detail calls follow a failed order.
        assertFalse(server.plainCalls.contains("GetShipAdd") || server.plainCalls.contains("InsertProductdetails"));

        pay.findViewById(R.id.delete_address).performClick(); // the address's edit icon
        // Despite its id, this view opens the address list.
        assertEquals(ManageAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void orderPlacedScreenLeadsToTheShopOrToTheDetail() throws Exception {
        loggedIn(1001);
        // Both buttons are checked on separate launches with the same order id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessOrderActivity.class).putExtra("order_id", "501");
        launch(SuccessOrderActivity.class, intent).findViewById(R.id.see_order).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        launch(SuccessOrderActivity.class, intent).findViewById(R.id.see_detail).performClick();
        Intent detail = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("order_id"));
    }

    @Test
    public void historyTabsSplitDispatchedOrdersAndARowOpensItsDetail() throws Exception {
        loggedIn(1001);
        OrderListActivity history = launch(OrderListActivity.class);
        TabLayout tabs = history.findViewById(R.id.tab_order);
        assertEquals("My Order", tabs.getTabAt(0).getText());
        assertEquals("Dispatch Order", tabs.getTabAt(1).getText());
        View pending = (View) orders(history, PendingOrderList.class).getParent();
        assertEquals(View.VISIBLE, pending.findViewById(R.id.empty_order).getVisibility());
        // The pending tab shows its empty message because member 1001's only seeded order has
        // already been dispatched.
        assertEquals("No orders yet", ((TextView) ((ViewGroup) pending.findViewById(R.id.empty_order)).getChildAt(0)).getText().toString());
        RecyclerView dispatched = orders(history, CompleteOrderList.class);
        assertEquals(1, count(dispatched));
        View order = row(dispatched, 0);
        assertEquals("Dispatch", text(order, R.id.status));
        assertEquals("Order date : 05/03/2024", text(order, R.id.date));
        assertEquals("Order Id : SAO501", text(order, R.id.order_no));
        // The dispatched order 501 shows the same 1130.00 total as the checkout in the first test.
        assertEquals("1130.00", text(order, R.id.amount));
        assertFalse(server.plainCalls.contains("_Orderlist"));

        order.performClick();
        Intent detail = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // A row tap passes its order id without the display prefix.
        assertEquals("501", detail.getStringExtra("order_id"));
    }
}
