/*
 * Stores two kinds of stock records through QuDatabaseHelper: code-and-name pairs in the
 * added-stock table, and rows of id, code and name in the stock table. Each method opens its own
 * readable or writable handle and closes it before returning, so the methods can be called in any
 * order. None of them catches exceptions, so SQLite errors reach the caller. addStockEntity calls
 * queryStockInfo first and then updates or inserts by code, whereas addNewAddedStock inserts
 * without checking.
 */
package com.caltafen.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caltafen.android.entity.stock.StockInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockDao {

    private QuDatabaseHelper dbHelper;

    public StockDao(Context context){
        dbHelper = new QuDatabaseHelper(context);
    }

    /**
     * Builds a code-to-name map of every added stock; if two rows share a code, the name read
     * later replaces the earlier one.
     */
    public Map<String, String> loadAllAddedStock(){
        Map<String, String> stocks = new HashMap<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor query = db.rawQuery("select * from "+ DB_C.TABLE_STOCK_EXTRA, new String[]{});
        while (query.moveToNext()) {
            String stockCode = query.getString(query.getColumnIndex(DB_C.STOCK_CODE));
            String stockName = query.getString(query.getColumnIndex(DB_C.STOCK_NAME));
            stocks.put(stockCode, stockName);
        }
        query.close();
        db.close();
        return stocks;
    }

    /**
     * Inserts without a lookup, so adding the same code twice leaves two rows; returns the new row
     * id, or -1 on failure.
     */
    public long addNewAddedStock(String stockCode, String stockName){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DB_C.STOCK_CODE, stockCode);
        contentValues.put(DB_C.STOCK_NAME, stockName);
        long row = db.insert(DB_C.TABLE_STOCK_EXTRA, null, contentValues);
        db.close();
        return row;
    }


    /**
     * Removes every row with this code, duplicates included, and returns how many rows were
     * removed.
     */
    public long deleteAddedStock(String stockCode){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long row = db.delete(DB_C.TABLE_STOCK_EXTRA,
                DB_C.STOCK_CODE +" = ?",
                new String[]{
                        stockCode
                });
        db.close();

        return row;
    }

    /**
     * A null where clause removes every added-stock row.
     */
    public long deleteAllAddedStock(){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long row = db.delete(DB_C.TABLE_STOCK_EXTRA,null, null);
        db.close();
        return row;
    }


    /**
     * Returns an empty map when the code is absent; otherwise the map has a single entry, because
     * all matching rows share the same code key.
     */
    public Map<String, String> queryAddedStock(String code){
        Map<String, String> map = new HashMap<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from "+ DB_C.TABLE_STOCK_EXTRA+" where "+ DB_C.STOCK_CODE + " = ?;", new String[]{
                code
        });
        while (cursor.moveToNext()){
            String stockCode = cursor.getString(cursor.getColumnIndex(DB_C.STOCK_CODE));
            String stockName = cursor.getString(cursor.getColumnIndex(DB_C.STOCK_NAME));
            map.put(stockCode, stockName);
        }
        cursor.close();
        db.close();
        return map;
    }

    /**
     * Fills only the id, code and name of each StockInfo; the price, date and time columns are not
     * read.
     */
    public List<StockInfo> loadAllStock(){
        List<StockInfo> stocks = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor query = db.rawQuery("select * from "+ DB_C.TABLE_STOCK, new String[]{});
        while (query.moveToNext()) {
            StockInfo stockInfo = new StockInfo();
            stockInfo.setId(query.getString(query.getColumnIndex(DB_C.STOCK_ID)));
            stockInfo.setCode(query.getString(query.getColumnIndex(DB_C.STOCK_CODE)));
            stockInfo.setName(query.getString(query.getColumnIndex(DB_C.STOCK_NAME)));
            stocks.add(stockInfo);
        }
        query.close();
        db.close();
        return stocks;
    }
    /**
     * Clears the whole stock table and leaves the added-stock table untouched.
     */
    public long deleteAllStock(){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long row = db.delete(DB_C.TABLE_STOCK, null, null);
        db.close();
        return row;
    }
    /**
     * queryStockInfo runs to completion and closes its handle before the writable handle opens.
     * With no match, insert returns the new row id; otherwise every row with this code gets the
     * new id and name, and the return is the number of rows updated, e.g. 1.
     */
    public long addStockEntity(StockInfo stock){
        List<StockInfo> stockEntities = queryStockInfo(stock.getCode());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DB_C.STOCK_ID, stock.getId());
        contentValues.put(DB_C.STOCK_CODE, stock.getCode());
        // Only these three columns are written, so this method never sets price, date or the other
        // columns.
        contentValues.put(DB_C.STOCK_NAME, stock.getName());

        long row = -1;

        if(stockEntities.size() == 0){
            row = db.insert(DB_C.TABLE_STOCK, null, contentValues);

        }else {
            row = db.update(DB_C.TABLE_STOCK,
                    contentValues,
                    DB_C.STOCK_CODE + " = ?",
                    new String[]{
                            stock.getCode()
                    });
        }

        db.close();

        return row;
    }

    /**
     * Returns the number of stock rows deleted, or 0 when the code was absent.
     */
    public long deleteStockByCode(String code){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long row = db.delete(DB_C.TABLE_STOCK,
                DB_C.STOCK_CODE + " = ?",
                new String[]{
                        code
                });
        db.close();
        return row;
    }
    /**
     * Returns every row matching the code, or an empty list, which addStockEntity takes as the
     * signal to insert.
     */
    public List<StockInfo> queryStockInfo(String code){
        List<StockInfo> stockEntities = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from "+ DB_C.TABLE_STOCK+" where "+ DB_C.STOCK_CODE + " = ?;", new String[]{
                code
        });
        while (cursor.moveToNext()){
            StockInfo stock = new StockInfo();
            stock.setId(cursor.getString(cursor.getColumnIndex(DB_C.STOCK_ID)));
            stock.setCode(cursor.getString(cursor.getColumnIndex(DB_C.STOCK_CODE)));
            stock.setName(cursor.getString(cursor.getColumnIndex(DB_C.STOCK_NAME)));
            stockEntities.add(stock);
        }
        cursor.close();
        db.close();
        return stockEntities;
    }



}
