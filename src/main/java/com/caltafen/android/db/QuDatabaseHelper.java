/*
 * Opens and versions the app's SQLite database and creates the stock, added-stock and JSON cache
 * tables the first time it is opened. Raising the version passed to the super constructor triggers
 * onUpgrade, which discards all three tables and rebuilds them.
 */
package com.caltafen.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuDatabaseHelper extends SQLiteOpenHelper {
    public QuDatabaseHelper(Context context) {
        // Both DAOs construct this helper, so they share the database file named here; any schema
        // change needs this version number raised.
        super(context, "quchaogu", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table "
                + DB_C.TABLE_STOCK
                + " ("
                + DB_C.STOCK_ID + " text,"
                + DB_C.STOCK_CODE +" text,"
                + DB_C.STOCK_NAME +" text,"
                + DB_C.STOCK_DATE +" long,"
                + DB_C.STOCK_PRE_CLOSE +" float,"
                + DB_C.STOCK_OPEN +" float,"
                + DB_C.STOCK_PRICE +" float,"
                + DB_C.STOCK_HIGH +" float,"
                + DB_C.STOCK_LOW +" float,"
                + DB_C.STOCK_P_CHANGE +" float,"
                + DB_C.STOCK_PRICE_CHANGE +" float,"
                + DB_C.STOCK_TOTAL_SHARE +" double,"
                + DB_C.STOCK_C_TIME
                + " long"
                + ")");

        sqLiteDatabase.execSQL("create table "
                + DB_C.TABLE_STOCK_EXTRA
                + " ("
                +DB_C.STOCK_CODE +" text, "
                +DB_C.STOCK_NAME +" text"
                +")");


        // No column is a primary key or unique, so one row per cache_key rests on CacheDao loading
        // before it inserts; the int type gives cache_key integer affinity.
        sqLiteDatabase.execSQL("create table "
                + DB_C.TABLE_JSON_DATA_CACHE
                + " ("
                + DB_C.CACHE_KEY +" int,"
                + DB_C.JSON_DATA +" text,"
                + DB_C.FLAG + " long"
                +")"
        );

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // The old and new version numbers are ignored: every upgrade drops all three tables,
        // losing cached JSON and saved stocks, then recreates them through onCreate.
        sqLiteDatabase.execSQL("drop table if exists " + DB_C.TABLE_STOCK);
        sqLiteDatabase.execSQL("drop table if exists " + DB_C.TABLE_STOCK_EXTRA);
        sqLiteDatabase.execSQL("drop table if exists " + DB_C.TABLE_JSON_DATA_CACHE);

        onCreate(sqLiteDatabase);

    }
}
