/*
 * Drives the shop's wishlist and cart screens end to end under Robolectric. Rows are seeded into
 * the local WishList and CartList tables with ShopTest.addRow before a screen starts. After each
 * click the tests check both the rows shown and, through ShopTest.table, what is left in the
 * table. The wishlist test reaches WishlistShop from wishlist_layout on MainActivity, deletes both
 * rows and ends on the empty view. The cart test launches CartListShop directly, changes
 * quantities, deletes rows and checks the intent its checkout button starts. Both call loggedIn
 * before adding rows and launching a screen.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sa.saenteprises.Activity.MainActivity;
import com.sa.saenteprises.SaShop.ShopTest;
import com.sa.saenteprises.SaShop.model.CartItem2;
import com.sa.saenteprises.Utils.DbUtils;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WishlistCartTest extends ShopTest {

    @Test
    public void wishlistFromTheHeartListsDeletesAndEmpties() throws Exception {
        loggedIn(1001);
        addRow("WishList", 101, "Basmati Rice 5 kg", "DH-RICE-5", "450.00", "520.00", 1);
        addRow("WishList", 105, "Herbal Shampoo 400 ml", "PL-SHP-400", "230.00", "275.00", 1);
        MainActivity hub = launch(MainActivity.class);
        hub.findViewById(R.id.wishlist_layout).performClick();
        WishlistShop wishlist = (WishlistShop) follow();
        RecyclerView list = wishlist.findViewById(R.id.addcardList);
        // Waits until the adapter holds both seeded rows, 101 and 105, before the heading or any
        // row is read.
        idleUntil(() -> count(list) == 2);
        assertEquals("( 2 ) products in your WishList : ", text(wishlist, R.id.cart_subtotal));
        View first = row(list, 0);
        assertEquals("Basmati Rice 5 kg", text(first, R.id.cart_product_name));
        assertEquals("DH-RICE-5", text(first, R.id.cart_product_code));
        // The first row is the first one seeded: the price gets a prefix before the seeded string,
        // while the MRP shows the seeded string bare, and the quantity controls are gone on
        // wishlist rows.
        assertEquals("र 450.00", text(first, R.id.cart_price));
        assertEquals("520.00", text(first, R.id.cart_mrp_price));
        assertEquals(View.GONE, first.findViewById(R.id.add_qty_layout).getVisibility());

        // Deleting the first row leaves only PL-SHP-400 in the table and one row in the list, and
        // the heading count drops with it to 1.
        first.findViewById(R.id.edit_cart_product).performClick();
        idleUntil(() -> count(list) == 1);
        assertEquals("PL-SHP-400 x1", table("WishList"));
        assertEquals("( 1 ) products in your WishList : ", text(wishlist, R.id.cart_subtotal));
        row(list, 0).findViewById(R.id.edit_cart_product).performClick();
        // After the last row is deleted the empty view shows, the adapter holds nothing and
        // table() returns an empty string because no rows are left.
        idleUntil(() -> wishlist.findViewById(R.id.cart_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, count(list));
        assertEquals("", table("WishList"));

        // Only the class of the intent started by continue_shop is checked, here MainActivity.
        wishlist.findViewById(R.id.continue_shop).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void cartChangesQuantitiesAndChecksOutItsLinesAndTotals() throws Exception {
        loggedIn(1001);
        addRow("CartList", 101, "Basmati Rice 5 kg", "DH-RICE-5", "450.00", "520.00", 1);
        addRow("CartList", 105, "Herbal Shampoo 400 ml", "PL-SHP-400", "230.00", "275.00", 1);
        addRow("CartList", 107, "Neem Soap Pack of 4", "GW-SOAP-4", "120.00", "140.00", 1);
        CartListShop cart = launch(CartListShop.class);
        RecyclerView list = cart.findViewById(R.id.addcardList);
        assertEquals(3, count(list));
        assertEquals("( 3 ) products in your Cart : ", text(cart, R.id.cart_subtotal));
        // The total is the sum of price times quantity over the seeded rows: 450 + 230 + 120 =
        // 800, shown as 800.0 after the rupee sign.
        assertEquals("\u20B9 800.0", text(cart, R.id.cart_total));

        // Plus on the rice row makes its quantity 2, so the heading, which counts units, reads 2 +
        // 1 + 1 = 4 and the total rises by 450 to 1250.
        row(list, 0).findViewById(R.id.add_qnt).performClick();
        assertEquals("2", text(row(list, 0), R.id.qnt));
        assertEquals("( 4 ) products in your Cart : ", text(cart, R.id.cart_subtotal));
        assertEquals("\u20B9 1250.0", text(cart, R.id.cart_total));
        // Minus brings rice back to 1; minus on the shampoo row while it is at 1 deletes the row
        // instead of reaching 0, so the table keeps rice and soap.
        row(list, 0).findViewById(R.id.sub_qnt).performClick();
        row(list, 1).findViewById(R.id.sub_qnt).performClick(); // minus at 1 deletes
        assertEquals("DH-RICE-5 x1, GW-SOAP-4 x1", table("CartList"));
        // Row 1 is now the soap: deleting it and then adding one rice leaves DH-RICE-5 x2, so the
        // heading shows 2 units and the total is 2 × 450 = 900.
        row(list, 1).findViewById(R.id.edit_cart_product).performClick();
        row(list, 0).findViewById(R.id.add_qnt).performClick();
        assertEquals(1, count(list));
        assertEquals("DH-RICE-5 x2", table("CartList"));
        assertEquals("( 2 ) products in your Cart : ", text(cart, R.id.cart_subtotal));
        assertEquals("\u20B9 900.0", text(cart, R.id.cart_total));

        // Checkout starts PaymentOptionActivity with the remaining lines as an
        // ArrayList<CartItem2> under DbUtils.productTable, plus subtotal, totalamt and totalitem.
        // Here both amounts are 900, and totalitem counts units (2), not lines (1).
        cart.findViewById(R.id.checkout).performClick();
        Intent checkout = nextStarted();
        assertEquals(PaymentOptionActivity.class.getName(), checkout.getComponent().getClassName());
        ArrayList<CartItem2> lines = (ArrayList<CartItem2>) checkout.getSerializableExtra(DbUtils.productTable);
        assertEquals(1, lines.size());
        assertEquals("101", lines.get(0).productId);
        assertEquals(2, lines.get(0).quantity);
        assertEquals(900.0, checkout.getDoubleExtra("subtotal", 0), 0);
        assertEquals(900.0, checkout.getDoubleExtra("totalamt", 0), 0);
        assertEquals(2, checkout.getIntExtra("totalitem", 0));
        assertTrue(cart.findViewById(R.id.cart_list).getVisibility() == View.VISIBLE);
    }
}
