/*
 * Caches server responses as JSON text in one SQLite table, one row per integer cache key, through
 * a QuDatabaseHelper of its own. Each kind of data has a load method and a save method. The load
 * method selects the row for its key, parses the first match with Gson, and returns null when no
 * row exists or anything throws. The save method calls that load first and updates when it gets a
 * value, inserting otherwise; the clean methods likewise load before deleting. On success every
 * method opens its own database handle and closes it before returning, so after construction the
 * methods can be called in any order.
 */
package com.caltafen.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.caltafen.android.entity.homepage.HomePageInfo;
import com.caltafen.android.entity.index.HomeBean;
import com.caltafen.android.entity.indistock.IndiStockFragment;
import com.caltafen.android.entity.rank.StockSearchOnRankResult;
import com.caltafen.android.entity.readings.HomeReadingsList;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.stock.StockQuotInfo;
import com.caltafen.android.entity.strategy.StrategyListBean;

import java.lang.reflect.Type;
import java.util.List;

public class CacheDao {

    /**
     * Source of database handles; each method asks it for a fresh readable or writable handle
     * rather than keeping one open between calls.
     */
    private QuDatabaseHelper dbHelper;

    public static final int HOME_PAGE_CACHE = 1;


    /**
     * StockDao builds its own helper the same way, and both helpers pass the same database name
     * and version, so the two DAOs work on one database file.
     */
    public CacheDao(Context context){
        dbHelper = new QuDatabaseHelper(context);
    }


    /**
     * 加载最新策略缓存
     */
    public List<StrategyListBean> loadLatestStrategyData(){
        // Latest strategies live under cache key 5; loadStrategyCache turns the int into the
        // string argument "5" for the query.
        return loadStrategyCache(5);
    }

    /**
     * 保存最新策略缓存
     */
    public void saveLatestStrategyData(List<StrategyListBean> latestStrategyData){
        // Writes under the same key 5 that loadLatestStrategyData reads, so the two numbers must
        // keep matching for the cache to round-trip.
        saveStrategyCache(latestStrategyData, 5);
    }


    /**
     * 加载最佳推荐缓存
     */
    public List<StrategyListBean> loadBestStrategyData(){
        // Best recommendations use key 4, separate from the key 5 of the latest list, so saving
        // one strategy list never overwrites the other.
        return loadStrategyCache(4);
    }

    /**
     * 保存最佳推荐缓存
     */
    public void saveBestStrategyData(List<StrategyListBean> strategyList){
        // Must stay on key 4 to round-trip with loadBestStrategyData.
        saveStrategyCache(strategyList, 4);
    }
    /**
     * Reads the readings list stored under cache key 11, returning null when no row exists or when
     * the query or the parse throws.
     */
    public List<HomeReadingsList> loadHomeReadingsData(){
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // The key is bound as the string "11"; cache_key is declared int and so has integer
            // affinity, which makes SQLite compare the bound string as the number 11 and match the
            // integer that the save method stores.
            Cursor query = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE
                            + " where "
                            + DB_C.CACHE_KEY
                            + " = ?;",
                    new String[]{
                        "11"
                    });
            // Parsing happens only when the cursor has rows; an empty cursor falls to the else
            // branch, which closes both objects and leads to the null return.
            if(query != null && query.getCount() >0){
                // The loop body returns on its first pass, so only the first row for key 11 is
                // ever read, even if several exist.
                while (query.moveToNext()){
                    String data = query.getString(query.getColumnIndex(DB_C.JSON_DATA));
                    // Gson is given a Type object rather than a class so the list's element type
                    // survives erasure and elements come back as HomeReadingsList instead of
                    // generic maps.
                    Type type = new HomeReadingsListLoadTypeToken(this).getType();
                    List<HomeReadingsList> result = new Gson().fromJson(data, type);
                    // Cursor and database are closed here because the return leaves the method at
                    // once and skips the closes further down.
                    query.close();
                    db.close();
                    return result;
                }
                query.close();
                db.close();
            }else {
                query.close();
                db.close();
            }

        }catch (Exception e){
            // The error is printed and swallowed, so callers see the same null as for a missing
            // row.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the new row id after an insert, the number of rows changed after an update, or -1
     * when the insert fails or anything throws.
     */
    public long saveHomeReadingsData(List<HomeReadingsList> homeReadingsList){
        long row = -1;
        try {
            // The loaded value is used only as a test: non-null means a key-11 row exists and must
            // be updated, while null leads to an insert.
            List<HomeReadingsList> oldData = loadHomeReadingsData();

            Type type = new HomeReadingsListTypeToken(this).getType();
            String jsonData = new Gson().toJson(homeReadingsList, type);
            // The writable handle opens only after loadHomeReadingsData has closed its own handle.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            // The key is stored as the integer 11 and the flag as 0, the same flag value every
            // save method here writes.
            contentValues.put(DB_C.CACHE_KEY, 11);
            contentValues.put(DB_C.JSON_DATA, jsonData);
            contentValues.put(DB_C.FLAG, 0L);

            if(oldData != null){
                // Rewrites every row whose key matches "11", replacing the JSON and the flag
                // together.
                row = db.update(DB_C.TABLE_JSON_DATA_CACHE,
                        contentValues,
                        DB_C.CACHE_KEY + " = ?",
                        new String[]{
                                "11"
                        });
            }else {
                row = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, contentValues);

            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting to -1 also covers a failure that happens after update or insert has
            // already set row, such as db.close throwing.
            row = -1;
        }

        return row;

    }

    /**
     * Same lookup as the readings loader, but for key 10; the JSON is a single object, so
     * HomeBean.class is enough for Gson and no type token is needed.
     */
    public HomeBean loadHomeMarketData(){
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor query = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE
                            + " where "
                            + DB_C.CACHE_KEY
                            + " = ?;",
                    new String[]{
                        "10"
                    });
            if(query != null && query.getCount() >0){
                while (query.moveToNext()){
                    String data = query.getString(query.getColumnIndex(DB_C.JSON_DATA));
                    HomeBean result = new Gson().fromJson(data, HomeBean.class);
                    query.close();
                    db.close();
                    return result;
                }
                query.close();
                db.close();
            }else {
                query.close();
                db.close();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps key 10 in step with loadHomeMarketData; the result of the load call serves only as the
     * update-or-insert test.
     */
    public long saveHomeMarketData(HomeBean homeBean){
        long row = -1;
        try {
            HomeBean oldData = loadHomeMarketData();

            // Serialising against HomeBean.class matches the class used when parsing, so the
            // fields map the same way in both directions.
            String jsonData = new Gson().toJson(homeBean, HomeBean.class);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DB_C.CACHE_KEY, 10);
            contentValues.put(DB_C.JSON_DATA, jsonData);
            contentValues.put(DB_C.FLAG, 0L);

            if(oldData != null){
                row = db.update(DB_C.TABLE_JSON_DATA_CACHE,
                        contentValues,
                        DB_C.CACHE_KEY + " = ?",
                        new String[]{
                    "10"
                });
            }else {
                row = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, contentValues);

            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            row = -1;
        }

        return row;
    }

    /**
     * 加载主页消息列表缓存
     */
    public List<HomePageInfo> loadHomePageData(){
        // Key 9 holds the message list; HomePageListTypeToken supplies List<HomePageInfo> so Gson
        // builds typed elements.
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor query = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE
                            + " where "
                            + DB_C.CACHE_KEY
                            + " = ?;",
                    new String[]{
                            "9"
                    });
            if(query != null && query.getCount() >0){
                while (query.moveToNext()){
                    String data = query.getString(query.getColumnIndex(DB_C.JSON_DATA));
                    Type type = new HomePageListTypeToken(this).getType();
                    List<HomePageInfo> result = new Gson().fromJson(data, type);
                    query.close();
                    db.close();
                    return result;
                }
                query.close();
                db.close();
            }else {
                query.close();
                db.close();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存主页消息列表
     */
    public long saveHomePageData(List<HomePageInfo> homePageList){
        // A different token serialises here than the one used for loading, and the two must
        // describe the same list type for saved JSON to read back.
        long row = -1;
        try {
            List<HomePageInfo> oldData = loadHomePageData();

            Type type = new HomePageInfoListTypeToken(this).getType();
            String jsonData = new Gson().toJson(homePageList, type);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            // The integer 9 stored here has to match the string "9" used in the load query and in
            // the where clause of the update.
            contentValues.put(DB_C.CACHE_KEY, 9);
            contentValues.put(DB_C.JSON_DATA, jsonData);
            contentValues.put(DB_C.FLAG, 0L);

            if(oldData != null){
                row = db.update(DB_C.TABLE_JSON_DATA_CACHE,
                        contentValues,
                        DB_C.CACHE_KEY + " = ?",
                        new String[]{
                                "9"
                        });
            }else {
                row = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, contentValues);

            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            row = -1;
        }

        return row;
    }


    /**
     * 加载主页股市动态缓存
     */
    public StockQuotInfo loadHomeStockQuotData(){
        // Key 8 stores one StockQuotInfo object; the null returned when it is absent or on any
        // error is what saveHomeStockQuotData reads as no existing row.
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor query = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE
                            + " where "
                            + DB_C.CACHE_KEY
                            + " = ?;",
                    new String[]{
                        "8"
                    });
            if(query != null && query.getCount() > 0){
                while (query.moveToNext()){
                    String data = query.getString(query.getColumnIndex(DB_C.JSON_DATA));
                    StockQuotInfo result = new Gson().fromJson(data, StockQuotInfo.class);
                    query.close();
                    db.close();
                    return result;
                }
                query.close();
                db.close();
            }else {
                query.close();
                db.close();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Example: on the first save the load gives null and insert returns the new row id; on the
     * next save the load finds the row, and update returns 1 if exactly one key-8 row exists.
     */
    public long saveHomeStockQuotData(StockQuotInfo stockQuotInfo){
        long row = -1;
        try {
            StockQuotInfo oldData = loadHomeStockQuotData();
            String jsonData = new Gson().toJson(stockQuotInfo, StockQuotInfo.class);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DB_C.CACHE_KEY, 8);
            contentValues.put(DB_C.JSON_DATA, jsonData);
            contentValues.put(DB_C.FLAG, 0L);

            if(oldData != null){
                row = db.update(DB_C.TABLE_JSON_DATA_CACHE,
                        contentValues,
                        DB_C.CACHE_KEY + " = ?",
                        new String[]{
                                "8"
                        });
            }else {
                row = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, contentValues);
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            row = -1;
        }

        return row;
    }


    /**
     * 加载当日市场情况缓存
     */
    public List<IndiStockFragment> loadHomeIndiStockData(){
        // Key 6 holds a list of IndiStockFragment, parsed through a generic list Type; only the
        // first matching row is read.
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor query = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE
                            + " where "
                            + DB_C.CACHE_KEY
                            + " = ?;",
                    new String[]{
                            "6"
                    });
            if(query != null && query.getCount() > 0){
                while (query.moveToNext()){
                    String data = query.getString(query.getColumnIndex(DB_C.JSON_DATA));
                    Type type = new IndiStockFragmentListTypeToken(this).getType();
                    List<IndiStockFragment> result = new Gson().fromJson(data, type);
                    query.close();
                    db.close();
                    return result;
                }
                query.close();
                db.close();
            }else {
                query.close();
                db.close();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 保存当日市场情况数据
     */
    public long saveHomeIndiStockData(List<IndiStockFragment> homeBean){
        // Despite its name the parameter is a list, and it is serialised as a list under key 6 so
        // loadHomeIndiStockData can parse it back.
        long row = -1;
        try {
            List<IndiStockFragment> oldData = loadHomeIndiStockData();
            Type type = new IndiStockFragmentListSaveTypeToken(this).getType();
            String jsonData = new Gson().toJson(homeBean, type);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DB_C.CACHE_KEY, 6);
            contentValues.put(DB_C.JSON_DATA, jsonData);
            contentValues.put(DB_C.FLAG, 0L);

            if(oldData != null){
                row = db.update(DB_C.TABLE_JSON_DATA_CACHE,
                        contentValues,
                        DB_C.CACHE_KEY + " = ?",
                        new String[]{
                                "6"
                        });
            }else {
                row = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, contentValues);
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            row = -1;
        }

        return row;
    }


    /**
     * Key 12 holds rank search results; StockSearchOnRankLoadTypeToken gives Gson
     * List<StockSearchOnRankResult> so elements come back as that class.
     */
    public List<StockSearchOnRankResult> loadStockSearchOnRankData(){
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor query = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE
                            + " where "
                            + DB_C.CACHE_KEY
                            + " = ?;",
                    new String[]{
                            "12"
                    });
            if(query != null && query.getCount() > 0){
                while (query.moveToNext()){
                    String data = query.getString(query.getColumnIndex(DB_C.JSON_DATA));
                    Type type = new StockSearchOnRankLoadTypeToken(this).getType();
                    List<StockSearchOnRankResult> result = new Gson().fromJson(data, type);
                    query.close();
                    db.close();
                    return result;
                }
                query.close();
                db.close();
            }else {
                query.close();
                db.close();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serialises with StockSearchOnRankSaveTypeToken, which declares the same list type as the
     * load token, so saved JSON parses back into the same element class.
     */
    public long saveStockSearchOnRankData(List<StockSearchOnRankResult> stockSearchOnRankList){
        long row = -1;
        try {
            List<StockSearchOnRankResult> oldData = loadStockSearchOnRankData();
            Type type = new StockSearchOnRankSaveTypeToken(this).getType();
            String jsonData = new Gson().toJson(stockSearchOnRankList, type);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DB_C.CACHE_KEY, 12);
            contentValues.put(DB_C.JSON_DATA, jsonData);
            contentValues.put(DB_C.FLAG, 0L);

            if(oldData != null){
                row = db.update(DB_C.TABLE_JSON_DATA_CACHE,
                        contentValues,
                        DB_C.CACHE_KEY + " = ?",
                        new String[]{
                                "12"
                        });
            }else {
                row = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, contentValues);
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            row = -1;
        }

        return row;
    }


    /**
     * Deletes the key-12 row only when a load returns a value. With nothing cached it returns -1
     * rather than 0; otherwise it returns the number of rows deleted.
     */
    public long cleanStockSearchOnRankData(){
        long row = -1;
        try {
            List<StockSearchOnRankResult> oldData = loadStockSearchOnRankData();
            // The writable handle is opened even when there is nothing to delete, and it is closed
            // straight after.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if(oldData != null){
                row = db.delete(DB_C.TABLE_JSON_DATA_CACHE,
                        DB_C.CACHE_KEY + " = ?",
                        new String[]{
                                "12"
                        });
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            row = -1;
        }

        return row;
    }

    /**
     * Key 3 holds the searched stocks, read back as a list of StockBase elements.
     */
    public List<StockBase> loadSearchedStocks(){
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor query = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE
                            + " where "
                            + DB_C.CACHE_KEY
                            + " = ?;",
                    new String[]{
                        "3"
                    });
            if(query != null && query.getCount() >0){
                while (query.moveToNext()){
                    String data = query.getString(query.getColumnIndex(DB_C.JSON_DATA));
                    Type type = new StockBaseListTypeToken(this).getType();
                    List<StockBase> result = new Gson().fromJson(data, type);
                    query.close();
                    db.close();
                    return result;
                }
                query.close();
                db.close();
            }else {
                query.close();
                db.close();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The wildcard lets callers pass a list of any StockBase subtype without copying it into a
     * List<StockBase>; loadSearchedStocks always reads it back as StockBase elements.
     */
    public long saveSearchedStocks(List<? extends StockBase> searchedStocks){
        long row = -1;
        try {
            List<StockBase> oldData = loadSearchedStocks();
            Type type = new StockBaseListTypeTokenAlt(this).getType();
            String jsonData = new Gson().toJson(searchedStocks, type);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DB_C.CACHE_KEY, 3);
            contentValues.put(DB_C.JSON_DATA, jsonData);
            // The flag is put as the int 0 here instead of 0L; SQLite stores the same integer
            // either way.
            contentValues.put(DB_C.FLAG, 0);

            if(oldData != null){
                row = db.update(DB_C.TABLE_JSON_DATA_CACHE,
                        contentValues,
                        DB_C.CACHE_KEY + " = ?",
                        new String[]{
                                "3"
                        });
            }else {
                row = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, contentValues);

            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            row = -1;
        }

        return row;

    }
    /**
     * Removes the key-3 row. Like the other clean methods, it returns -1 when nothing was loaded
     * and the delete count otherwise.
     */
    public long cleanSearchedStocks(){
        long row = -1;
        try {
            List<StockBase> oldData = loadSearchedStocks();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if(oldData != null){
                row = db.delete(DB_C.TABLE_JSON_DATA_CACHE,
                       DB_C.CACHE_KEY + " = ?",
                        new String[]{
                                "3"
                        });
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            row = -1;
        }

        return row;

    }

    /**
     * Key 13 holds a plain list of strings; when nothing is cached the result is null, not an
     * empty list.
     */
    public List<String> loadSalesDepartSearchData(){
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor query = db.rawQuery("select * from "
                            + DB_C.TABLE_JSON_DATA_CACHE
                            + " where "
                            + DB_C.CACHE_KEY
                            + " = ?;",
                    new String[]{
                            "13"
                    });
            if(query != null && query.getCount() >0){
                while (query.moveToNext()){
                    String data = query.getString(query.getColumnIndex(DB_C.JSON_DATA));
                    Type type = new StringListTypeToken(this).getType();
                    List<String> result = new Gson().fromJson(data, type);
                    query.close();
                    db.close();
                    return result;
                }
                query.close();
                db.close();
            }else {
                query.close();
                db.close();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Replaces the whole key-13 list in one write, so adding a single entry means loading,
     * appending and saving the full list.
     */
    public long saveSalesDepartSearchData(List<String> searchData){
        long row = -1;
        try {
            List<String> oldData = loadSalesDepartSearchData();
            Type type = new StringListTypeTokenAlt(this).getType();
            String jsonData = new Gson().toJson(searchData, type);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DB_C.CACHE_KEY, 13);
            contentValues.put(DB_C.JSON_DATA, jsonData);
            contentValues.put(DB_C.FLAG, 0L);

            if(oldData != null){
                row = db.update(DB_C.TABLE_JSON_DATA_CACHE,
                        contentValues,
                        DB_C.CACHE_KEY + " = ?",
                        new String[]{
                                "13"
                        });
            }else {
                row = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, contentValues);

            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            row = -1;
        }

        return row;
    }

    /**
     * Deletes key 13 only if a list loads; returns -1 when there was none, else the number of rows
     * removed.
     */
    public long cleanSalesDepartSearchData(){
        long row = -1;
        try {
            List<String> oldData = loadSalesDepartSearchData();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if(oldData != null){
                row = db.delete(DB_C.TABLE_JSON_DATA_CACHE,
                        DB_C.CACHE_KEY + " = ?",
                        new String[]{
                                "13"
                        });
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            row = -1;
        }

        return row;


    }

    /**
     * Shared by the savers for keys 4 and 5. The key is stored as an int and matched in its string
     * form, e.g. key 5 becomes "5", which SQLite compares numerically with the int column.
     */
    private long saveStrategyCache(List<StrategyListBean> listBeanList, int key) {
        long row = -1;
        try {
            // Loading with the same key makes the update-or-insert choice separately for keys 4
            // and 5.
            List<StrategyListBean> oldData = loadStrategyCache(key);
            Type type = new StrategyListBeanListTypeTokenAlt(this).getType();
            String jsonData = new Gson().toJson(listBeanList, type);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DB_C.CACHE_KEY, key);
            contentValues.put(DB_C.JSON_DATA, jsonData);
            contentValues.put(DB_C.FLAG, 0L);

            if(oldData != null){
                row = db.update(DB_C.TABLE_JSON_DATA_CACHE,
                        contentValues,
                        DB_C.CACHE_KEY + " = ?",
                        new String[]{
                                key +""
                        });
            }else {
                row = db.insert(DB_C.TABLE_JSON_DATA_CACHE, null, contentValues);

            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            row = -1;
        }

        return row;
    }

    /**
     * Unlike the other loaders, this one closes the cursor and database once after the if block,
     * which covers both an empty cursor and a cursor that reports rows but yields none.
     */
    private List<StrategyListBean> loadStrategyCache(int key){
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor query = db.rawQuery("select * from "
                    + DB_C.TABLE_JSON_DATA_CACHE
                    + " where "
                    + DB_C.CACHE_KEY
                    + " = ?;",
                    new String[]{
                            key + ""
                    });
            if(query != null && query.getCount() >0) {
                while (query.moveToNext()) {
                    String data = query.getString(query.getColumnIndex(DB_C.JSON_DATA));
                    Type type = new StrategyListBeanListTypeToken(this).getType();
                    List<StrategyListBean> result = new Gson().fromJson(data, type);
                    query.close();
                    db.close();
                    return result;
                }
            }
            query.close();
            db.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Null means nothing usable is cached for this key, and the public strategy loaders pass
        // it straight on to their callers.
        return null;
    }
}
