/*
 * Checks whether a mobile or Wi-Fi network is connected and counts the rows that carry a product
 * code through a DatabaseManager. It also keeps shared static values: the product table name, a
 * connected flag that this class never writes, and the no-connection message.
 */
package com.sa.saenteprises.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.sa.saenteprises.SaShop.database.DatabaseManager;

public final class DbUtils {
    public static String productTable = "ProductData";
    public static boolean connected;
    public static String noInternetMessage = "Please check your internet connectivity !!";

    /**
     * Returns true only when the mobile or the Wi-Fi network info exists and reports connected;
     * any other network type gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null)
                && (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                .isConnected()))
                || ((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null)
                && (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                .isConnected()))) {
            return true;
        }
        return false;
    }

    public static int countProductRows(DatabaseManager dbManager, String tableName,
                                       String productCode) {
        dbManager.open();
        int rowCount = 0;
        Cursor cursor = null;
        try {
            // tableName is joined into the SQL text, not bound, so it must name a table with a
            // product_code column, such as productTable.
            String selectQuery = "select count(*) from " + tableName + " Where product_code = ?";
            if (dbManager.database != null && !dbManager.database.isOpen()) {
                dbManager.open();
            }
            // product code is bound as a parameter; a null code is matched as the text "null"
            cursor = dbManager.database.rawQuery(selectQuery, new String[]{String.valueOf(productCode)});
            // count(*) yields one row even when nothing matches, so rowCount becomes 0 then; the 0
            // default also covers an empty cursor.
            if (cursor.moveToFirst()) {
                rowCount = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rowCount;
    }
}
