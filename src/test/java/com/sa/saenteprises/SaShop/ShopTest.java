/*
 * Gives the shop tests their shared fixtures. addRow and table write and read the app's local cart
 * and wishlist tables through DatabaseManager, while count, row, texts and text read what a
 * RecyclerView or a screen shows. row lays the list out at a fixed size before looking up a
 * holder, because no holders are bound without a layout pass; texts builds on row.
 */
package com.sa.saenteprises.SaShop;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sa.saenteprises.AppTest;
import com.sa.saenteprises.SaShop.database.DatabaseManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The shop's tests: member 1001 logged in as the login writes it, and the local cart/wishlist tables. */
public abstract class ShopTest extends AppTest {

    /** A row as ProductDetailActivity adds it to "CartList" or "WishList". */
    public static void addRow(String table, int pid, String name, String code, String price, String mrp, int qty) {
        // Price and MRP are stored as the strings given, and the image URL is built from the
        // product id, so pid 101 ends in 101.jpg.
        ContentValues v = new ContentValues();
        v.put("productId", String.valueOf(pid));
        v.put("pName", name);
        v.put("product_code", code);
        v.put("price", price);
        v.put("product_image_url", "http://images.example/products/" + pid + ".jpg");
        v.put("quantity", qty);
        v.put("mrp_price", mrp);
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).open().insert(table, v);
    }

    /** "code x quantity" of every row of the table, in order. */
    public static String table(String table) {
        Cursor c = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).open().query(table);
        StringBuilder out = new StringBuilder();
        // No moveToFirst is called, so the loop relies on query returning a cursor already on its
        // first row. A null cursor, which query gives for an empty table as DbUtilsTest shows,
        // yields an empty string.
        while (c != null && !c.isAfterLast()) {
            // Rows are joined with a comma and a space, for example DH-RICE-5 x1, GW-SOAP-4 x1.
            out.append(out.length() == 0 ? "" : ", ").append(c.getString(c.getColumnIndex("product_code")))
                    .append(" x").append(c.getInt(c.getColumnIndex("quantity")));
            c.moveToNext();
        }
        return out.toString();
    }

    public static int count(RecyclerView list) {
        // -1 marks a list with no adapter yet, so a wait on count(list) == 0 cannot pass before an
        // adapter is set.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The bound row at that position (the list is laid out first). */
    public static View row(RecyclerView list, int position) {
        // An exact 1080 × 20000 px measure and layout binds enough rows for
        // findViewHolderForAdapterPosition to find one. A position that is not bound gives a null
        // holder, and reading itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of one view in every row. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Each pass calls row, which measures and lays the list out again before reading that row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** A shop screen opened with the product / sub-category id and name, as the shop's adapters open them. */
    static <T extends Activity> T open(Class<T> screen, String id, String name) {
        // The id travels as a string under Product_ID and the name under pname.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("Product_ID", id);
        intent.putExtra("pname", name);
        return launch(screen, intent);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        // Searches from the decor view, so views anywhere in the window are found, not only those
        // in the content layout.
        return text(screen.getWindow().getDecorView(), id);
    }
}
