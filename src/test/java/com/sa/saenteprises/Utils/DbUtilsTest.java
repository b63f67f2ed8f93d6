/*
 * Checks, on the local database, that a CartList row is counted by DbUtils.countProductRows only
 * under its own table and product code, and that deleting by product_code removes it. It also
 * checks that query answers null, not an empty cursor, when the table holds no rows.
 */
package com.sa.saenteprises.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import com.sa.saenteprises.SaShop.database.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {

    @Test
    public void cartRowIsCountedUnderItsCodeAndDeletedByIt() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).open();
        assertNull(db.query("CartList"));

        ContentValues values = new ContentValues();
        values.put("productId", "7");
        values.put("pName", "Tea");
        values.put("product_code", "P-7");
        values.put("quantity", 1);
        db.insert("CartList", values);

        assertEquals(1, DbUtils.countProductRows(db, "CartList", "P-7"));
        // The same code counts 0 in WishList because the count is per table.
        assertEquals(0, DbUtils.countProductRows(db, "WishList", "P-7"));
        assertEquals(1, db.query("CartList").getCount());

        db.delete("CartList", "product_code=?", new String[]{"P-7"});
        assertEquals(0, DbUtils.countProductRows(db, "CartList", "P-7"));
        assertNull(db.query("CartList"));
    }
}
