/*
 * Robolectric test of the shipping-address screens for logged-in member 1001. It lists the
 * member's one stored address, adds a second through the add form, and chooses the new one for the
 * cart. It then checks that the chosen address cannot be deleted while another can, and that the
 * deletion is also stored by the service.
 */
package com.sa.saenteprises.SaShop.ShopActivity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sa.saenteprises.SaShop.ShopTest;
import com.sa.saenteprises.Utils.SessionPrefs;
import com.sa.saenterprises.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ShopTest {

    @Test
    public void addressesListAddChooseAndDeleteButNotTheChosenOne() throws Exception {
        loggedIn(1001);
        ManageAddressActivity screen = launch(ManageAddressActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_address);
        // The list fills from an asynchronous reply, so the test polls for the single seeded
        // address.
        idleUntil(() -> count(list) == 1);
        View first = row(list, 0);
        assertEquals("Asha Verma", text(first, R.id.add_name));
        assertEquals("Ph: 9876500001", text(first, R.id.add_phone));
        // House number and street are joined as " ,".
        assertEquals("12 ,MG Road", text(first, R.id.add_houseno));
        assertEquals("Near Metro Station", text(first, R.id.add_landmark));
        assertEquals("Ashok Nagar", text(first, R.id.add_area));

        screen.findViewById(R.id.add_ship_add).performClick();
        AddCustomAddress add = (AddCustomAddress) follow();
        int[] fields = {R.id.ship_name, R.id.ship_mobile, R.id.ship_house, R.id.ship_street, R.id.ship_landmark,
            R.id.ship_address, R.id.ship_city, R.id.ship_state, R.id.ship_pincode};
        // The empty landmark shows that the form saves without one; the values line up by index
        // with the field ids above.
        String[] values = {"Asha Office", "9876511111", "3", "Brigade Road", "", "Shanthala Nagar", "Bengaluru", "Karnataka", "560025"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        add.findViewById(R.id.save_address).performClick();
        idleUntil(() -> "Address added successfully".equals(toast()));
        // After saving, the add form starts a fresh address list, which then holds two rows.
        ManageAddressActivity again = (ManageAddressActivity) follow();
        RecyclerView list2 = again.findViewById(R.id.rv_address);
        idleUntil(() -> count(list2) == 2);
        assertEquals("Asha Office", text(row(list2, 1), R.id.add_name));

        // Choosing row 1 stores its position and its address id in the session prefs and sends the
        // user on to the cart.
        row(list2, 1).findViewById(R.id.select_address).performClick();
        assertEquals(1, SessionPrefs.getSetAddPos());
        assertEquals(7, SessionPrefs.getShipAdd());
        assertEquals(CartListShop.class.getName(), nextStarted().getComponent().getClassName());

        row(list2, 1).findViewById(R.id.delete_address).performClick();
        // Row 1 is the chosen address, so the delete is refused and the list stays at two.
        assertEquals("Select Address can't be deleted", toast());
        assertEquals(2, count(list2));
        row(list2, 0).findViewById(R.id.delete_address).performClick();
        idleUntil(() -> "Address Delete successfully".equals(toast()));
        assertEquals(1, count(list2));
        // Deleting row 0 moves the chosen address from position 1 to 0, so the stored position
        // keeps pointing at the same address.
        assertEquals(0, SessionPrefs.getSetAddPos());
        assertEquals("Asha Office", text(row(list2, 0), R.id.add_name));

        // A newly launched list loads from the service again, so one remaining row shows the
        // deletion was stored.
        RecyclerView stored = launch(ManageAddressActivity.class).findViewById(R.id.rv_address);
        idleUntil(() -> count(stored) == 1);
        assertEquals("Ph: 9876511111", text(row(stored, 0), R.id.add_phone));
    }
}
