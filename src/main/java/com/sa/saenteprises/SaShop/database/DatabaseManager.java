/*
 * Holds one process-wide handle to the local SQLite database that stores the CartList and WishList
 * tables. getInstance creates the single manager from the application context. open must run
 * before the first insert, update, delete or query: those methods reopen a closed database but
 * cannot open one that was never set. The nested helper creates both tables when the database file
 * is first created.
 */
package com.sa.saenteprises.SaShop.database;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public final class DatabaseManager {
    /**
     * Public so callers can run their own statements on it; it stays null until open runs.
     */
    public SQLiteDatabase database;
    private static DatabaseManager instance;
    private final CartDbOpenHelper helper;
    private Context context;

    private DatabaseManager(Context context) {
        this.context = context;
        this.helper = new DatabaseManager.CartDbOpenHelper(context, "saenterprise.db");
    }

    /**
     * Synchronized so that concurrent first calls create only one manager. Later calls ignore
     * their context argument.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Returns the number of rows changed; whereArgs fill the ? placeholders in whereClause in
     * order.
     */
    public final int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        if (this.database != null && !this.database.isOpen()) {
            this.open();
        }

        return this.database.update(table, values, whereClause, whereArgs);
    }

    public final int delete(String table, String whereCaluse, String[] whereArgs) {
        if (this.database != null && !this.database.isOpen()) {
            this.open();
        }

        return this.database.delete(table, whereCaluse, whereArgs);
    }

    /**
     * Returns the new row ID, or -1 when SQLite rejects the row.
     */
    public final long insert(String table, ContentValues values) {
        if (this.database != null && !this.database.isOpen()) {
            this.open();
        }

        return this.database.insert(table, null, values);
    }

    /**
     * Reads every row and column of the table. It returns a cursor already moved to the first row,
     * or null for an empty table, so callers check for null instead of calling moveToFirst. The
     * caller must close the returned cursor.
     */
    public final Cursor query(String table) {
        if (this.database != null && !this.database.isOpen()) {
            this.open();
        }

        Cursor mCursor = this.database.query(table, null, null, null, null, null, null);
        if (mCursor.moveToFirst()) {
            return mCursor;
        }
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }

        return null;

    }

    /**
     * Returns this so it can be chained, as in getInstance(context).open().insert(table, values).
     */
    public final DatabaseManager open() {

        try {

            // On a new file this runs CartDbOpenHelper.onCreate, which builds both tables.
            this.database = this.helper.getWritableDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
            // Fall back to a read-only database when it cannot be opened for writing
            this.database = this.helper.getReadableDatabase();
        }

        return this;
    }

    public final void checkOpen() {
        this.database.isOpen();
    }

    /**
     * The version is fixed at 1, so onCreate runs once per database file and the empty onUpgrade
     * is not reached.
     */
    final class CartDbOpenHelper extends SQLiteOpenHelper {
        Context context;

        public CartDbOpenHelper(Context context, String name) {
            super(context, name, null, 1);
            this.context = context;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public final void onConfigure(SQLiteDatabase db) {
            super.onConfigure(db);
            // Applied to each connection as it is configured, before the database is used.
            db.setForeignKeyConstraintsEnabled(true);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // Both tables have identical columns: price and mrp_price are stored as text and
            // quantity as an integer. IF NOT EXISTS lets the statements run without error if the
            // tables are already present.
            String CREATE_CART_TABLE = "CREATE TABLE IF NOT EXISTS CartList ( id INTEGER PRIMARY KEY AUTOINCREMENT, productId VARCHAR(255) , pName VARCHAR(255) , product_code VARCHAR(255), brand_name VARCHAR(255), about_product VARCHAR(255), price VARCHAR(255), product_image_url VARCHAR(255), quantity INTEGER, mrp_price VARCHAR(255))";
            String CREATE_WISH_TABLE = "CREATE TABLE IF NOT EXISTS WishList ( id INTEGER PRIMARY KEY AUTOINCREMENT, productId VARCHAR(255) , pName VARCHAR(255) , product_code VARCHAR(255), brand_name VARCHAR(255), about_product VARCHAR(255), price VARCHAR(255), product_image_url VARCHAR(255), quantity INTEGER, mrp_price VARCHAR(255))";
            db.execSQL(CREATE_CART_TABLE);
            db.execSQL(CREATE_WISH_TABLE);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    }
}
