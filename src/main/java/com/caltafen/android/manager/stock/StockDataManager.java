/*
 * Keeps one in-memory data provider per stock code for each of five series (one-day minute,
 * five-day minute, and day, week and month K-line), saves them as Gson JSON in a disk cache, and
 * binds their prepared entry lists to MPAndroidChart charts. The get*Data methods first look a
 * provider up in its static map. If it is missing, they read it back from disk when this process
 * saved it earlier or when the network is unavailable. Then, according to StockDataOperation, they
 * report the cached copy to a listener, start a load, or both. removeStockDataProviderToDisk saves
 * and evicts a stock's providers, and cacheUpdateTimes records which saves succeeded so a later
 * lookup knows to read them back. The load* methods build data sets, axes and limit lines on
 * charts from a provider, and the refresh* methods later recompute bounds and limit lines before
 * asking the charts to redraw.
 */
package com.caltafen.android.manager.stock;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockKLineDataLite;
import com.caltafen.android.entity.stock.StockMinuteInfo;
import com.caltafen.library.cache.diskcache.SimpleDiskCache;
import com.caltafen.library.file.FileManager;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.LogUtils;
import com.caltafen.library.utils.NetWorkUtils;
import com.caltafen.library.utils.NumberUtils;
import com.caltafen.library.utils.stock.StockPriceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static members and nested enums, so every caller shares the same maps, disk cache and
 * flags.
 */
public class StockDataManager {

    /**
     * Providers keyed by stock code. Entries are added by putMintueData, by getMinuteData and by
     * its disk fallbacks, and they are removed only by removeStockDataProviderToDisk. The other
     * provider maps follow the same pattern through their own get*Data methods.
     */
    private static Map<String, StockMinuteDataProvider> minuteProviders = new HashMap<>();
    private static Map<String, StockFiveDayMinuteDataProvider> fiveDayProviders = new HashMap<>();
    /**
     * The three K-line maps share StockKLineDataProvider. Each method that picks one of them
     * switches on DAY, WEEK or MONTH, so any other StockDataType leaves the chosen map reference
     * null.
     */
    private static Map<String, StockKLineDataProvider> dayKLineProviders = new HashMap<>();
    private static Map<String, StockKLineDataProvider> weekKLineProviders = new HashMap<>();
    private static Map<String, StockKLineDataProvider> monthKLineProviders = new HashMap<>();
    /**
     * Maps a cache key from buildCacheKey to the provider's updtime at the moment it was written
     * to disk. An entry means this process holds a saved copy for that key. The get*Data methods
     * read the copy back once and then remove the entry; a failed restore leaves the entry in
     * place, so the next lookup tries again.
     */
    private static Map<String, Long> cacheUpdateTimes = new HashMap<>();
    /**
     * Null when the static block cannot open the cache. loadStockDataProvider then returns null
     * and saveStockDataProvider returns false, so the class works from memory and network alone.
     */
    private static SimpleDiskCache diskCache;
    /**
     * Starts true and is only read or changed through isIsTradingDay and setIsTradingDay; nothing
     * else in this class acts on it.
     */
    private static boolean tradingDay = true;
    /**
     * Same value as the literal 30 that addMoreKLine and loadKLine pass to
     * setVisibleXRangeMinimum.
     */
    public static final int MINIMAL_XINDEX_COUNT = 30;

    /**
     * Freshness window in milliseconds: 60 × 1000 = 60000, one minute. One-day minute data and
     * K-line data count as fresh below this age, and five-day minute data below four times it
     * (240000 ms). The field is not final, so a caller can change the window for all later
     * lookups.
     */
    public static long MINUTE_DATA_UPDATE_INTERVAL = 60*1000;

    static {
        // Runs once, when the class is first used, so QuApplication.instance() must already return
        // the application by then. Any failure here only leaves diskCache null.
        File cacheDir = FileManager.getCacheDir(QuApplication.instance().getApplicationContext(), "qcgstock");
        if (cacheDir != null) {
            try {
                // SimpleDiskCache.open may throw. The catch below keeps class initialization from
                // failing, and the class then runs without a disk cache.
                diskCache = SimpleDiskCache.open(cacheDir, 1, 2097152);
            } catch (Exception ex) {
                LogUtils.d("Initialize disk cache failed");
                ex.printStackTrace();
            }
        } else {
            LogUtils.d("Get disk cache directory failed");
        }

        // Reached after either failure path (no directory, or open threw), so this log covers
        // both.
        if (diskCache == null)
            LogUtils.d("Cannot initialize disk cache");
    }

    /**
     * Prefixes the stock code with a three-letter tag per series, so the five series of one stock
     * never overwrite each other on disk or in cacheUpdateTimes. For example, code 600000 with
     * WEEK_K_LINE gives WKL600000. Every current enum constant has a case.
     */
    private static String buildCacheKey(String stockCode, StockDataType type) {
        String key = "";

        switch (type) {
            case DAY_K_LINE:
                key = "DKL" + stockCode;
                break;
            case WEEK_K_LINE:
                key = "WKL" + stockCode;
                break;
            case MONTH_K_LINE:
                key = "MKL" + stockCode;
                break;
            case FIVE_DAY_MINUTE:
                key = "FDM" + stockCode;
                break;
            case ONE_DAY_MINUTE:
                key = "ODM" + stockCode;
                break;
        }

        return key;
    }

    /**
     * Returns the K-line entry at position pos from the provider of the chosen period, or null
     * when no provider is held for the code. type must be DAY_K_LINE, WEEK_K_LINE or MONTH_K_LINE;
     * any other value leaves providers null, and the get call then throws a NullPointerException.
     */
    public static StockKLineDataLite getKLineDataLite(int pos, String stockCode, StockDataType type) {
        StockKLineDataLite data = null;
        Map<String, StockKLineDataProvider> providers = null;
        switch (type) {
            case DAY_K_LINE:
                providers = dayKLineProviders;
                break;
            case WEEK_K_LINE:
                providers = weekKLineProviders;
                break;
            case MONTH_K_LINE:
                providers = monthKLineProviders;
                break;
        }
        StockKLineDataProvider provider = providers.get(stockCode);
        if (provider != null)
            data = provider.getKLineDataLite(pos);

        return data;
    }

    /**
     * Same map selection and null rules as getKLineDataLite, but forwards to the provider's
     * getMas. The stock code comes before pos here, the reverse of getKLineDataLite.
     */
    public static float[] getMas(String stockCode, int pos, StockDataType type) {
        float[] mas = null;
        Map<String, StockKLineDataProvider> providers = null;
        switch (type) {
            case DAY_K_LINE:
                providers = dayKLineProviders;
                break;
            case WEEK_K_LINE:
                providers = weekKLineProviders;
                break;
            case MONTH_K_LINE:
                providers = monthKLineProviders;
                break;
        }

        StockKLineDataProvider provider = providers.get(stockCode);

        if (provider != null)
            mas = provider.getMas(pos);

        return mas;
    }

    /**
     * Returns the shared flag last set by setIsTradingDay, or true if it was never set.
     */
    public static boolean isIsTradingDay() {
        return tradingDay;
    }

    /**
     * Changes the flag for every caller, since it is a static field.
     */
    public static void setIsTradingDay(boolean isTradingDay) {
        tradingDay = isTradingDay;
    }

    /**
     * Merges a pushed minute update into the stock's provider, creating the provider if needed. An
     * update is dropped when a provider exists and already holds an updtime at least as new, so
     * duplicate and out-of-order pushes are ignored. For example, with a stored updtime of 1500,
     * an update stamped 1500 or 1200 is skipped and one stamped 1800 is applied. minuteInfo must
     * not be null, because its updtime is read on every path that applies it.
     */
    public static void putMintueData(String stockCode, StockMinuteInfo minuteInfo) {
        StockMinuteDataProvider dataProvider = minuteProviders.get(stockCode);
        boolean ignore = dataProvider != null && (dataProvider.updtime >= minuteInfo.updtime);

        if (!ignore) {
            // With no provider the update is never ignored. Registering the new provider here also
            // lets later getMinuteData calls find it in memory instead of reading disk.
            if (dataProvider == null) {
                dataProvider = new StockMinuteDataProvider(stockCode);
                minuteProviders.put(stockCode, dataProvider);
            }

            dataProvider.prepareMinuteData(minuteInfo);
            // Stamped after preparing, so the next push is compared against this update's time.
            dataProvider.updtime = minuteInfo.updtime;
        }
    }

    /**
     * Reports a provider's current contents to the listener synchronously, with loadType
     * LOAD_RETURN. It does nothing for a null provider, a null listener, or a provider whose
     * updtime is 0. Callers pass 1001 for one-day minute, 1002 for five-day minute, and 1003, 1004
     * or 1005 for day, week or month K-line.
     */
    private static void notifyCachedData(StockDataProvider provider, QuRequestListener<RequestTResult> requestListener, int requestCode) {
        if (provider == null || requestListener == null || provider.updtime == 0)
            return;

        StockDataProvider.LoadResult result = new StockDataProvider.LoadResult();
        result.loadType = StockDataLoadType.LOAD_RETURN;
        result.provider = provider;
        // Both counts equal the current size, so a provider of 240 entries reports 240 and 240, a
        // difference of zero.
        result.orgCount = provider.getSize();
        result.newCount = provider.getSize();

        RequestTResult<StockDataProvider.LoadResult> requestResult = new RequestTResult<>();
        // The result code is always 10000 for these cached replies; the requestCode argument is
        // what differs between series.
        requestResult.setCode(10000);
        requestResult.setT(result);

        requestListener.onSuccess(requestCode, requestResult);
    }

    /**
     * Returns the stock's one-day minute provider and, depending on op, reports cached data,
     * starts a load through requestListener, or both. The lookup order is memory first, then disk
     * if cacheUpdateTimes shows this process saved the series, then disk again if the network is
     * unavailable. The result is null only under RETURN_EXIST, because every other path creates a
     * provider when none was found. notifyIfNeed decides whether the cached copy is reported.
     */
    public static StockMinuteDataProvider getMinuteData(String stockCode, StockDataOperation op, boolean notifyIfNeed, QuRequestListener<RequestTResult> requestListener) {
        StockMinuteDataProvider dataProvider = minuteProviders.get(stockCode);

        if (dataProvider == null) {
            // A recorded save time means removeStockDataProviderToDisk wrote this series. The key
            // is removed only after a successful restore, so a failed read is retried on the next
            // call.
            Long updateTime = cacheUpdateTimes.get(buildCacheKey(stockCode, StockDataType.ONE_DAY_MINUTE));
            if (updateTime != null) {
                dataProvider = (StockMinuteDataProvider) loadStockDataProvider(stockCode, StockDataType.ONE_DAY_MINUTE);
                if (dataProvider != null) {
                    minuteProviders.put(stockCode, dataProvider);
                    cacheUpdateTimes.remove(buildCacheKey(stockCode, StockDataType.ONE_DAY_MINUTE));
                }
            }
        }

        // Offline with nothing in memory, the disk copy is tried even without a recorded save,
        // because the key may hold data written by an earlier process. cacheUpdateTimes is neither
        // checked nor cleared on this path.
        if (dataProvider == null && !NetWorkUtils.isNetWorkAvaliable(QuApplication.instance())) {
            dataProvider = (StockMinuteDataProvider) loadStockDataProvider(stockCode, StockDataType.ONE_DAY_MINUTE);
            if (dataProvider != null)
                minuteProviders.put(stockCode, dataProvider);
        }

        switch (op) {
            // Never creates a provider or starts a load. With no cached data the listener gets
            // nothing and the caller receives null.
            case RETURN_EXIST:
                if (notifyIfNeed)
                    notifyCachedData(dataProvider, requestListener, 1001);
                break;
            case REFRESH_IF_EXPIRE:
                long current = System.currentTimeMillis();
                // Fresh means less than MINUTE_DATA_UPDATE_INTERVAL has passed since updtime. With
                // updtime t and the default 60000 ms window, a call at t + 45000 only reports the
                // cache. A call at t + 65000, or any call with no provider, falls through to the
                // refresh below.
                if (dataProvider != null && current - dataProvider.updtime < MINUTE_DATA_UPDATE_INTERVAL) {
                    if (notifyIfNeed)
                        notifyCachedData(dataProvider, requestListener, 1001);
                    break;
                }
                // expired or missing: fall through and refresh
            default:
                // Shared by RETURN_AND_REFRESH and by expired REFRESH_IF_EXPIRE. An existing
                // provider is reported before load is started. A new, empty provider is put in the
                // map before loading, so repeated calls reuse it instead of creating another.
                if (dataProvider == null) {
                    dataProvider = new StockMinuteDataProvider(stockCode);
                    minuteProviders.put(stockCode, dataProvider);
                } else if (notifyIfNeed)
                    notifyCachedData(dataProvider, requestListener, 1001);

                // The provider decides whether a network load is due. When it says no, nothing
                // more happens, and only the earlier report, if any, reaches the listener.
                if (dataProvider.isLoadingNecessary())
                    dataProvider.load(requestListener);
                break;
        }

        return dataProvider;
    }

    /**
     * Same lookup and fallback order as getMinuteData for the five-day series, reporting with
     * request code 1002 and using a freshness window four times as long.
     */
    public static StockFiveDayMinuteDataProvider getFiveDayMinuteData(String stockCode, StockDataOperation op, boolean notifyIfNeed, QuRequestListener<RequestTResult> requestListener) {
        StockFiveDayMinuteDataProvider dataProvider = fiveDayProviders.get(stockCode);

        if (dataProvider == null) {
            Long updateTime = cacheUpdateTimes.get(buildCacheKey(stockCode, StockDataType.FIVE_DAY_MINUTE));
            if (updateTime != null) {
                dataProvider = (StockFiveDayMinuteDataProvider) loadStockDataProvider(stockCode, StockDataType.FIVE_DAY_MINUTE);
                if (dataProvider != null) {
                    fiveDayProviders.put(stockCode, dataProvider);
                    cacheUpdateTimes.remove(buildCacheKey(stockCode, StockDataType.FIVE_DAY_MINUTE));
                }
            }
        }

        if (dataProvider == null && !NetWorkUtils.isNetWorkAvaliable(QuApplication.instance())) {
            dataProvider = (StockFiveDayMinuteDataProvider) loadStockDataProvider(stockCode, StockDataType.FIVE_DAY_MINUTE);
            if (dataProvider != null)
                fiveDayProviders.put(stockCode, dataProvider);
        }

        switch (op) {
            case RETURN_EXIST:
                if (notifyIfNeed)
                    notifyCachedData(dataProvider, requestListener, 1002);
                break;
            case REFRESH_IF_EXPIRE:
                long current = System.currentTimeMillis();
                // Expired means at least 4 × MINUTE_DATA_UPDATE_INTERVAL since updtime, 240000 ms
                // by default. An age of 239999 ms keeps the cache, while 240000 ms reloads. This
                // branch creates, reports and loads on its own instead of falling through to the
                // default branch.
                if (dataProvider == null || (current - dataProvider.updtime >= MINUTE_DATA_UPDATE_INTERVAL*4)) {
                    if (dataProvider == null) {
                        dataProvider = new StockFiveDayMinuteDataProvider(stockCode);
                        fiveDayProviders.put(stockCode, dataProvider);
                    } else if (notifyIfNeed)
                        notifyCachedData(dataProvider, requestListener, 1002);

                    if (dataProvider.isLoadingNecessary())
                        dataProvider.load(requestListener);
                } else if (notifyIfNeed)
                    notifyCachedData(dataProvider, requestListener, 1002);
                break;
            // RETURN_AND_REFRESH: reports an existing provider and then loads if the provider says
            // loading is necessary, without looking at age. As the last case it needs no break.
            default:
                if (dataProvider == null) {
                    dataProvider = new StockFiveDayMinuteDataProvider(stockCode);
                    fiveDayProviders.put(stockCode, dataProvider);
                } else if (notifyIfNeed)
                    notifyCachedData(dataProvider, requestListener, 1002);

                if (dataProvider.isLoadingNecessary())
                    dataProvider.load(requestListener);
        }

        return dataProvider;
    }

    /**
     * Returns the K-line provider for the given period and applies op as getMinuteData does, using
     * request code 1003 for day, 1004 for week and 1005 for month. type must be one of those three
     * periods; otherwise providers stays null and the lookup below throws a NullPointerException.
     */
    public static StockKLineDataProvider getKLineData(String stockCode, StockDataType type, StockDataOperation op, boolean notifyIfNeed, QuRequestListener<RequestTResult> requestListener) {
        Map<String, StockKLineDataProvider> providers = null;
        int requestCode = 1003;

        switch (type) {
            case DAY_K_LINE:
                providers = dayKLineProviders;
                requestCode = 1003;
                break;
            case MONTH_K_LINE:
                providers = monthKLineProviders;
                requestCode = 1005;
                break;
            case WEEK_K_LINE:
                providers = weekKLineProviders;
                requestCode = 1004;
                break;
        }

        StockKLineDataProvider dataProvider = providers.get(stockCode);

        // On a memory miss, the provider is restored from disk only when this process recorded a
        // save for this period's key. The record is then dropped so the copy is not read twice.
        if (dataProvider == null) {
            Long updateTime = cacheUpdateTimes.get(buildCacheKey(stockCode, type));
            if (updateTime != null) {
                dataProvider = (StockKLineDataProvider) loadStockDataProvider(stockCode, type);
                if (dataProvider != null) {
                    providers.put(stockCode, dataProvider);
                    cacheUpdateTimes.remove(buildCacheKey(stockCode, type));
                }
            }
        }

        // The offline fallback reads any disk copy for this key, whether or not a save was
        // recorded.
        if (dataProvider == null && !NetWorkUtils.isNetWorkAvaliable(QuApplication.instance())) {
            dataProvider = (StockKLineDataProvider) loadStockDataProvider(stockCode, type);
            if (dataProvider != null)
                providers.put(stockCode, dataProvider);
        }

        switch (op) {
            case RETURN_EXIST:
                if (notifyIfNeed)
                    notifyCachedData(dataProvider, requestListener, requestCode);
                break;
            case REFRESH_IF_EXPIRE:
                long current = System.currentTimeMillis();
                // Age is measured from getLatestTime() rather than updtime, with the same
                // one-minute window. A latest time 30000 ms ago keeps the cache, while 90000 ms
                // ago falls through to reload.
                if (dataProvider != null && current - dataProvider.getLatestTime() < MINUTE_DATA_UPDATE_INTERVAL) {
                    if (notifyIfNeed)
                        notifyCachedData(dataProvider, requestListener, requestCode);
                    break;
                }
                // expired or missing: fall through and refresh
            default:
                if (dataProvider == null) {
                    dataProvider = new StockKLineDataProvider(stockCode, type);
                    providers.put(stockCode, dataProvider);
                } else if (notifyIfNeed)
                    notifyCachedData(dataProvider, requestListener, requestCode);

                // Unlike the minute series there is no isLoadingNecessary check, so every refresh
                // path calls load.
                dataProvider.load(requestListener);
                break;
        }

        return dataProvider;
    }

    /**
     * Asks an existing provider that reports more data to load older K-line entries. Nothing
     * happens, and the listener is never called, when no provider is held or hasMoreData is false.
     * type must be a K-line period, as in getKLineData.
     */
    public static void getMoreKLineData(String stockCode, StockDataType type, QuRequestListener<RequestTResult> requestListener) {
        Map<String, StockKLineDataProvider> providers = null;

        switch (type) {
            case DAY_K_LINE:
                providers = dayKLineProviders;
                break;
            case MONTH_K_LINE:
                providers = monthKLineProviders;
                break;
            case WEEK_K_LINE:
                providers = weekKLineProviders;
                break;
        }

        StockKLineDataProvider dataProvider = providers.get(stockCode);
        if (dataProvider != null && dataProvider.hasMoreData())
            dataProvider.loadMore(requestListener);
    }

    /**
     * Pushes a provider's updated entry lists into charts already built by loadKLine and loadKBar.
     * It finds the existing data sets by the labels those methods gave them (ma5, ma10, ma20,
     * candle and bar), so both methods must have run on these charts first. Does nothing for a
     * null or empty provider.
     */
    public static void addMoreKLine(CombinedChart kChart, BarChart vChart, StockKLineDataProvider dataProvider) {
        if (dataProvider == null || dataProvider.getSize() == 0)
            return;

        // Left bounce stays on only while the provider reports more data to fetch. Once no more
        // data is reported, bounce is switched off on the K chart and on the chart it is synced
        // to.
        if (dataProvider.hasMoreData()) {
            kChart.setLeftBounceEnable(true);
            kChart.setBounceHint("加载数据");
            kChart.setActionHint("加载中.....");
        } else {
            kChart.setLeftBounceEnable(false);
            kChart.getSyncToChart().setLeftBounceEnable(false);
        }

        LineData lineData = kChart.getLineData();
        LineDataSet maDataSet = (LineDataSet) lineData.getDataSetByLabel("ma5", true);
        maDataSet.setEntries(dataProvider.ma5Line);

        maDataSet = (LineDataSet) lineData.getDataSetByLabel("ma10", true);
        maDataSet.setEntries(dataProvider.ma10Line);

        maDataSet = (LineDataSet) lineData.getDataSetByLabel("ma20", true);
        maDataSet.setEntries(dataProvider.ma20Line);

        CandleData candleData = kChart.getCandleData();
        CandleDataSet candleDataSet = (CandleDataSet) candleData.getDataSetByLabel("candle", true);
        candleDataSet.setEntries(dataProvider.candleLine);

        // Labels are refreshed on both charts so their x axes follow the replaced entries
        // together.
        kChart.getXAxis().setScatterLabelList(dataProvider.labels);

        BarData barData = vChart.getBarData();
        BarDataSet barDataSet = (BarDataSet) barData.getDataSetByLabel("bar", true);
        barDataSet.setEntries(dataProvider.barList);
        barDataSet.setColors(dataProvider.colors);
        vChart.getXAxis().setScatterLabelList(dataProvider.labels);

        // The volume formatter takes its maximum at construction, so a new one is built from the
        // provider's current volumeMax.
        long vMax = dataProvider.volumeMax;

        YAxis left = vChart.getAxisLeft();
        VolumeFormatterCopy formatter = new VolumeFormatterCopy(vMax);
        left.setValueFormatter(formatter);
        // Both charts recompute from the replaced entries, and the minimum visible range of 30 is
        // applied again after the K chart's data change.
        kChart.notifyDataSetChanged();
        kChart.setVisibleXRangeMinimum(30);
        vChart.notifyDataSetChanged();
    }

    /**
     * Reads the JSON stored under the series key and rebuilds a provider from it. Gson fills a
     * temporary instance; then a new provider is built from stockCode, plus the period for K-line
     * series, and takes the temporary's state through assign. Returns null when there is no disk
     * cache or when any exception is thrown while reading or parsing; the failure is only logged.
     */
    public static StockDataProvider loadStockDataProvider(String stockCode, StockDataType type) {
        StockDataProvider dataProvider = null;
        if (diskCache == null)
            return null;

        String cacheKey = buildCacheKey(stockCode, type);
        Gson gson = new Gson();
        try {
            // Any error in this read lands in the catch below and yields null.
            String json = diskCache.getString(cacheKey).getString();

            // The class passed to fromJson for each type must match the class
            // saveStockDataProvider serializes with for the same type.
            switch (type) {
                case FIVE_DAY_MINUTE:
                    StockFiveDayMinuteDataProvider fiveProvider = gson.fromJson(json, StockFiveDayMinuteDataProvider.class);
                    dataProvider = new StockFiveDayMinuteDataProvider(stockCode);
                    dataProvider.assign(fiveProvider);
                    break;
                case ONE_DAY_MINUTE:
                    StockMinuteDataProvider minuteProvider = gson.fromJson(json, StockMinuteDataProvider.class);
                    dataProvider = new StockMinuteDataProvider(stockCode);
                    dataProvider.assign(minuteProvider);
                    break;
                case DAY_K_LINE:
                    StockKLineDataProvider dayKLine = gson.fromJson(json, StockKLineDataProvider.class);
                    dataProvider = new StockKLineDataProvider(stockCode, StockDataType.DAY_K_LINE);
                    dataProvider.assign(dayKLine);
                    break;
                case WEEK_K_LINE:
                    StockKLineDataProvider weekKLine = gson.fromJson(json, StockKLineDataProvider.class);
                    dataProvider = new StockKLineDataProvider(stockCode, StockDataType.WEEK_K_LINE);
                    dataProvider.assign(weekKLine);
                    break;
                case MONTH_K_LINE:
                    StockKLineDataProvider monthKLine = gson.fromJson(json, StockKLineDataProvider.class);
                    dataProvider = new StockKLineDataProvider(stockCode, StockDataType.MONTH_K_LINE);
                    dataProvider.assign(monthKLine);
                    break;
            }
            LogUtils.i("Load stock data[" + stockCode + "," + type + "] from disk");
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.d("Load stock data[" + stockCode + "," + type + "] from disk failed");
            dataProvider = null;
        }

        return dataProvider;
    }

    /**
     * Writes a provider as JSON under the series key and records its updtime in cacheUpdateTimes,
     * which is what lets the get*Data methods restore it after a memory miss. Returns false
     * without writing when there is no cache, no provider, or an empty provider (getSize() == 0).
     * Also returns false when the write throws.
     */
    public static boolean saveStockDataProvider(String stockCode, StockDataType type, StockDataProvider dataProvider) {
        if (diskCache == null || dataProvider == null || dataProvider.getSize() == 0)
            return false;

        String cacheKey = buildCacheKey(stockCode, type);

        Gson gson = new Gson();
        String json = "";
        boolean success = true;

        // Called before serialization, and it still runs when the write below later fails.
        dataProvider.beforeSaveToDisk();

        // The Gson type chosen here must match the one loadStockDataProvider reads back with. All
        // three K-line periods share StockKLineDataProvider.
        switch (type) {
            case FIVE_DAY_MINUTE:
                json = gson.toJson(dataProvider, StockFiveDayMinuteDataProvider.class);
                break;
            case ONE_DAY_MINUTE:
                json = gson.toJson(dataProvider, StockMinuteDataProvider.class);
                break;
            case DAY_K_LINE:
            case WEEK_K_LINE:
            case MONTH_K_LINE:
                json = gson.toJson(dataProvider, StockKLineDataProvider.class);
                break;
        }

        try {
            diskCache.put(cacheKey, json);
            // Recorded only after put succeeds, so a failed write never adds a record for the
            // memory-miss path in get*Data to act on.
            cacheUpdateTimes.put(cacheKey, dataProvider.updtime);
            LogUtils.i("Save stock data[" + stockCode + "," + type + "] to disk");
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.e("Save stock data[" + stockCode + "," + type + "] to disk failed");
            success = false;
        }

        return success;
    }

    /**
     * Saves every series held for the stock and then evicts all of them from memory.
     * saveStockDataProvider skips null and empty providers. Eviction happens even when a save
     * fails, and the series then has to come from the network or from whatever disk copy an
     * offline lookup finds. Returns true in every case, including when nothing was held.
     */
    public static boolean removeStockDataProviderToDisk(String stockCode) {
        StockMinuteDataProvider minuteProvider = minuteProviders.get(stockCode);
        StockFiveDayMinuteDataProvider fiveDayMinuteProvider = fiveDayProviders.get(stockCode);
        StockKLineDataProvider dayKLineProvider = dayKLineProviders.get(stockCode);
        StockKLineDataProvider weekKLineProvider = weekKLineProviders.get(stockCode);
        StockKLineDataProvider monthKLineProvider = monthKLineProviders.get(stockCode);

        // Saving and eviction are skipped entirely when no series is held for the code.
        if (minuteProvider != null ||
                fiveDayMinuteProvider != null ||
                dayKLineProvider != null ||
                weekKLineProvider != null ||
                monthKLineProvider != null) {
            saveStockDataProvider(stockCode, StockDataType.ONE_DAY_MINUTE, minuteProvider);
            saveStockDataProvider(stockCode, StockDataType.FIVE_DAY_MINUTE, fiveDayMinuteProvider);
            saveStockDataProvider(stockCode, StockDataType.DAY_K_LINE, dayKLineProvider);
            saveStockDataProvider(stockCode, StockDataType.WEEK_K_LINE, weekKLineProvider);
            saveStockDataProvider(stockCode, StockDataType.MONTH_K_LINE, monthKLineProvider);

            minuteProviders.remove(stockCode);
            fiveDayProviders.remove(stockCode);
            dayKLineProviders.remove(stockCode);
            weekKLineProviders.remove(stockCode);
            monthKLineProviders.remove(stockCode);
        }

        return true;

    }

    /**
     * 加载分时图ｂａｒ
     *
     * @param chart
     */
    public static void loadMinuteBar(BarChart chart, StockMinuteDataProvider dataProvider) {

        // Sets up the one-day minute volume chart from the provider's bar list, colors and x
        // values. The left axis runs from 0 to volumeMax, shows only its minimum and maximum, and
        // uses a VolumeValueFormatter built from that maximum. The right axis draws no labels,
        // grid or line. dataProvider must not be null.
        int fontSize = 10;
        int defaultColor = QuApplication.instance().getResources().getColor(R.color.chart_text_color3);
        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.setDrawValuesForWholeStack(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(fontSize);
        xAxis.setTextColor(defaultColor);
        xAxis.setAvoidFirstLastClipping(true); //避免坐标点被裁减
        xAxis.setScatterLabelEnable(true);
        xAxis.setScatterLabelList(dataProvider.labels);

        xAxis.setDrawTopLable(true);
        xAxis.setDrawLabels(true);
        xAxis.setAxisLineWidth(1);
        xAxis.setAxisLineColor(borderColor);
        xAxis.setGridLineWidth(1);
        xAxis.setGridColor(borderColor);

        BarDataSet set1 = new BarDataSet(dataProvider.barList, "");
        set1.setColors(dataProvider.colors);

        BarData data = new BarData(dataProvider.xVals, set1);
        data.setDrawValues(false);

        long volume = dataProvider.volumeMax;

        YAxis left = chart.getAxisLeft();
        // The volume axis is pinned to 0 through volumeMax instead of being computed from the
        // bars.
        left.setAxisMinValue(0f);
        left.setAxisMaxValue(volume);
        left.setStartAtZero(true);
        left.setShowOnlyMinMax(true);
        left.setAvoidFirstLastClipping(true);

        VolumeValueFormatter formatter = new VolumeValueFormatter(volume);
        left.setValueFormatter(formatter);
        left.setTextColor(defaultColor);
        left.setTextSize(fontSize);
        left.setDrawGridLines(false);
        left.setDrawAxisLine(false);

        YAxis right = chart.getAxisRight();
        right.setDrawGridLines(false);
        right.setDrawAxisLine(false);
        right.setDrawLabels(false);
        chart.setData(data);
    }

    /**
     * 加载分时图ｂａｒ
     *
     * @param chart
     */
    public static void loadMinuteBarVertical(BarChart chart, StockMinuteDataProvider dataProvider) {
        // Portrait version of the one-day volume chart: vertical separators at x positions 60, 120
        // and 180, and one horizontal line at half the maximum volume, with no axis text styling.
        // Does nothing for a null provider.
        if (dataProvider == null) {
            return;
        }

        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.setDrawValuesForWholeStack(false);

        // Cleared first so repeated calls on the same chart do not stack duplicate lines.
        chart.getXAxis().removeAllLimitLines();

        LimitLine limit = new LimitLine(60, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        chart.getXAxis().addLimitLine(limit);

        limit = new LimitLine(120, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        chart.getXAxis().addLimitLine(limit);

        limit = new LimitLine(180, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        chart.getXAxis().addLimitLine(limit);

        BarDataSet set1 = new BarDataSet(dataProvider.barList, "");
        set1.setColors(dataProvider.colors);

        BarData data = new BarData(dataProvider.xVals, set1);
        data.setDrawValues(false);

        YAxis left = chart.getAxisLeft();
        // The left axis lines are cleared for the same reason before the half-volume line is
        // added.
        left.removeAllLimitLines();
        left.setAxisMinValue(0f);
        left.setAxisMaxValue(dataProvider.volumeMax);
        left.setStartAtZero(true);

        // volumeMax is an integer type, so halving truncates: a maximum of 1001 puts the line at
        // 500.
        limit = new LimitLine(dataProvider.volumeMax / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        chart.setData(data);
    }

    /**
     * Builds the one-day minute price chart with a price line and an average line over the
     * provider's x values, a left axis in price and a right axis in percent. The bounds come from
     * StockPriceUtil.getMinutChartYRange, whose array is read as yHigh, yLow, yHighPercent and
     * yLowPercent. dataProvider and its stockDealInfo must not be null.
     */
    public static void loadMinuteLine(LineChart chart, StockMinuteDataProvider dataProvider) {
        int fontSize = 10;
        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);
        int minuteColor = QuApplication.instance().getResources().getColor(R.color.stock_dealinfo_line);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setScatterLabelEnable(true);
        xAxis.setScatterLabelList(dataProvider.labels);
        xAxis.setAxisLineWidth(1);
        xAxis.setAxisLineColor(borderColor);
        xAxis.setGridLineWidth(1);
        xAxis.setGridColor(borderColor);
        xAxis.setTextColor(minuteColor);
        xAxis.setTextSize(fontSize);

        // Example: with pre_close 10, a returned yHigh of 11 and a yLow of 9, the left axis spans
        // 9 to 11. The limit lines below then fall at 10 (dashed), 10.5 and 9.5.
        float[] range = StockPriceUtil.getMinutChartYRange(dataProvider.stockDealInfo.pre_close, dataProvider.priceHigh, dataProvider.priceLow);
        float yHigh = range[0];
        float yLow = range[1];
        float yHighPercent = range[2];
        float yLowPercent = range[3];

        YAxis left = chart.getAxisLeft();
        left.setAxisMinValue(yLow);
        left.setAxisMaxValue(yHigh);
        left.setStartAtZero(false);
        left.setCustomizeYValue(true);
        left.setValueComputeMethod(YAxis.AxisValueComputeMethod.FIVE_ENTRY);
        left.setDrawGridLines(false);
        left.setDrawAxisLine(false);
        left.setAvoidFirstLastClipping(true);
        left.setTextSize(fontSize);
        left.setTextColor(minuteColor);

        // Earlier limit lines are removed so a reload on the same chart ends up with only the
        // three lines added below.
        left.removeAllLimitLines();

        LimitLine limit = new LimitLine((float) dataProvider.stockDealInfo.pre_close, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        left.addLimitLine(limit);

        left.setValueFormatter(new NumberValueFormatter());

        limit = new LimitLine((yHigh + (float) dataProvider.stockDealInfo.pre_close) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine(((float) dataProvider.stockDealInfo.pre_close + yLow) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        // Limit lines are drawn over the price data, not behind it.
        left.setDrawLimitLinesBehindData(false);

        YAxis right = chart.getAxisRight();
        // Percent bounds are multiplied by 100, so a range value of 0.1 shows as 10 on the right
        // axis, formatted by PercentValueFormatter.
        right.setAxisMinValue(yLowPercent * 100);
        right.setAxisMaxValue(yHighPercent * 100);
        right.setStartAtZero(false);
        right.setDrawGridLines(false);
        right.setDrawAxisLine(false);
        right.setCustomizeYValue(true);
        right.setValueComputeMethod(YAxis.AxisValueComputeMethod.FIVE_ENTRY);
        right.setAvoidFirstLastClipping(true);
        right.setTextSize(fontSize);
        right.setTextColor(minuteColor);

        right.setValueFormatter(new PercentValueFormatter());

        LineDataSet priceDataSet = new LineDataSet(dataProvider.priceLine, "");
        priceDataSet.setDrawValues(false);
        priceDataSet.setDrawCircles(false);
        priceDataSet.setDrawCubic(false);
        priceDataSet.setLineWidth(1);
        priceDataSet.setColor(QuApplication.instance().getResources().getColor(R.color.stock_price_line_color));

        priceDataSet.setDrawFilled(false);
        priceDataSet.setFillColor(QuApplication.instance().getResources().getColor(R.color.stock_price_line_color));
        priceDataSet.setFillAlpha(60);

        chart.setFillFormatter(new ChartFillFormatter(chart));

        LineDataSet avgDataSet = new LineDataSet(dataProvider.averageLine, "");
        avgDataSet.setDrawValues(false);
        avgDataSet.setDrawCircles(false);
        avgDataSet.setDrawCubic(false);
        avgDataSet.setLineWidth(1);
        avgDataSet.setColor(QuApplication.instance().getResources().getColor(R.color.stock_price_avg_color));

        avgDataSet.setDrawFilled(false);


        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(priceDataSet);
        dataSets.add(avgDataSet);

        LineData data = new LineData(dataProvider.xVals, dataSets);

        chart.setData(data);
    }

    /**
     * Builds the five-day minute price chart. It has vertical separators at x positions 60, 120,
     * 180 and 240, and the price line is filled with alpha 60 through an AxisChartFillFormatter.
     * The price and percent axes are arranged as in loadMinuteLine but centered on the provider's
     * preClose. dataProvider must not be null.
     */
    public static void loadFiveDayMinuteLine(LineChart chart, StockFiveDayMinuteDataProvider dataProvider) {

        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);
        int fontColor = QuApplication.instance().getResources().getColor(R.color.chart_text_color3);

        XAxis xAxis = chart.getXAxis();
        xAxis.removeAllLimitLines();
        LimitLine limit = new LimitLine(60, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        limit = new LimitLine(120, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        limit = new LimitLine(180, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        limit = new LimitLine(240, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        // The vertical separators are drawn behind the data, while the horizontal price lines
        // added later are drawn over it.
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(borderColor);
        xAxis.setAxisLineWidth(1);


        LineDataSet priceDataSet = new LineDataSet(dataProvider.priceLine, "");
        priceDataSet.setDrawValues(false);
        priceDataSet.setDrawCircles(false);
        priceDataSet.setDrawCubic(false);
        priceDataSet.setLineWidth(1);
        priceDataSet.setColor(QuApplication.instance().getResources().getColor(R.color.stock_price_line_color));

        priceDataSet.setDrawFilled(true);
        priceDataSet.setFillColor(QuApplication.instance().getResources().getColor(R.color.stock_price_line_color));
        priceDataSet.setFillAlpha(60);

        chart.setFillFormatter(new AxisChartFillFormatter(chart));

        LineDataSet avgDataSet = new LineDataSet(dataProvider.averageLine, "");
        avgDataSet.setDrawValues(false);
        avgDataSet.setDrawCircles(false);
        avgDataSet.setDrawCubic(false);
        avgDataSet.setLineWidth(1);
        avgDataSet.setColor(QuApplication.instance().getResources().getColor(R.color.stock_price_avg_color));

        avgDataSet.setDrawFilled(false);

        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(priceDataSet);
        dataSets.add(avgDataSet);

        LineData data = new LineData(dataProvider.xVals, dataSets);

        // The reference price is the provider's preClose field rather than stockDealInfo, and the
        // range is not stored back into the provider.
        float[] range = StockPriceUtil.getMinutChartYRange(dataProvider.preClose, dataProvider.priceHigh, dataProvider.priceLow);
        float yHigh = range[0];
        float yLow = range[1];
        float yHighPercent = range[2];
        float yLowPercent = range[3];

        float preClose = dataProvider.preClose;

        YAxis left = chart.getAxisLeft();
        left.setAxisMinValue(yLow);
        left.setAxisMaxValue(yHigh);
        left.setStartAtZero(false);
        left.setCustomizeYValue(true);
        left.setValueComputeMethod(YAxis.AxisValueComputeMethod.FIVE_ENTRY);
        left.setDrawGridLines(false);
        left.setDrawAxisLine(true);
        left.setAvoidFirstLastClipping(true);
        left.setTextSize(10);
        left.setTextColor(fontColor);

        left.removeAllLimitLines();

        limit = new LimitLine(preClose, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        left.addLimitLine(limit);

        left.setValueFormatter(new NumberValueFormatter2());

        limit = new LimitLine((yHigh + preClose) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine((preClose + yLow) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        left.setDrawLimitLinesBehindData(false);

        YAxis right = chart.getAxisRight();
        right.setAxisMinValue(yLowPercent * 100);
        right.setAxisMaxValue(yHighPercent * 100);
        right.setStartAtZero(false);
        right.setDrawGridLines(false);
        right.setDrawAxisLine(true);
        right.setCustomizeYValue(true);
        right.setValueComputeMethod(YAxis.AxisValueComputeMethod.FIVE_ENTRY);
        right.setAvoidFirstLastClipping(true);
        right.setTextSize(10);
        right.setTextColor(fontColor);
        right.setValueFormatter(new PercentLabelFormatter());

        chart.setData(data);
    }

    /**
     * 加载五日分时图（竖屏）
     */
    public static void loadFiveDayMinuteLineVertical(LineChart line, StockFiveDayMinuteDataProvider dataProvider) {
        // Portrait five-day price chart that shows its values as limit-line labels instead of axis
        // labels. Does nothing for a null provider. The computed range is stored in the provider
        // through setRanges and then read back from its fields, so any code holding the provider
        // sees the bounds this chart uses.
        if (dataProvider == null) {
            return;
        }

        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);

        XAxis xAxis1 = line.getXAxis();
        xAxis1.removeAllLimitLines();
        LimitLine limit = new LimitLine(60, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis1.addLimitLine(limit);

        limit = new LimitLine(120, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis1.addLimitLine(limit);

        limit = new LimitLine(180, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis1.addLimitLine(limit);

        limit = new LimitLine(240, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis1.addLimitLine(limit);

        float preClose = dataProvider.preClose;

        LineDataSet priceDataSet = new LineDataSet(dataProvider.priceLine, "price");
        priceDataSet.setDrawValues(false);
        priceDataSet.setDrawCircles(false);
        priceDataSet.setDrawCubic(false);
        priceDataSet.setLineWidth(1);
        priceDataSet.setColor(QuApplication.instance().getResources().getColor(R.color.stock_price_line_color));

        priceDataSet.setDrawFilled(true);
        priceDataSet.setFillColor(QuApplication.instance().getResources().getColor(R.color.stock_price_line_color));
        priceDataSet.setFillAlpha(60);

        LineDataSet avgDataSet = new LineDataSet(dataProvider.averageLine, "average");
        avgDataSet.setDrawValues(false);
        avgDataSet.setDrawCircles(false);
        avgDataSet.setDrawCubic(false);
        avgDataSet.setLineWidth(1);
        avgDataSet.setColor(QuApplication.instance().getResources().getColor(R.color.stock_price_avg_color));

        avgDataSet.setDrawFilled(false);
        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(priceDataSet);
        dataSets.add(avgDataSet);

        LineData data = new LineData(dataProvider.xVals, dataSets);

        float[] range = StockPriceUtil.getMinutChartYRange(preClose, dataProvider.priceHigh, dataProvider.priceLow);
        dataProvider.setRanges(range);
        float yHigh = dataProvider.yHigh;
        float yLow = dataProvider.yLow;
        float yHighPercent = dataProvider.yHighPercent;
        float yLowPercent = dataProvider.yLowPercent;

        YAxis left = line.getAxisLeft();
        left.setAxisMinValue(yLow);
        left.setAxisMaxValue(yHigh);
        left.setStartAtZero(false);

        left.removeAllLimitLines();

        // Two lines share preClose. This one draws the dashed rule and the 0.00% label on the
        // right; the next has width 0 and only carries the price label on the left.
        limit = new LimitLine(preClose, "0.00%");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.chart_text_color2));
        limit.setTextSize(10f);
        left.addLimitLine(limit);

        limit = new LimitLine(preClose, NumberUtils.formatNumber(preClose, 2));
        limit.setLineWidth(0);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.chart_text_color2));
        limit.setTextSize(10f);
        left.addLimitLine(limit);

        limit = new LimitLine((yHigh + preClose) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine((preClose + yLow) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        // Two zero-width lines at yLow label the bottom edge, with the price on the left and the
        // percent on the right. For a yLowPercent of -0.05, formatNumber receives -5.0 and % is
        // appended.
        limit = new LimitLine(yLow, NumberUtils.formatNumber(yLow, 2));
        limit.setLineWidth(0);
        limit.setLineColor(borderColor);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
        limit.setTextSize(10);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.stock_price_area_color));
        left.addLimitLine(limit);

        limit = new LimitLine(yLow, NumberUtils.formatNumber(yLowPercent * 100, 2) + "%");
        limit.setLineWidth(0);
        // With a transparent color and zero width, only the label text of this line shows.
        limit.setLineColor(QuApplication.instance().getResources().getColor(android.R.color.transparent));
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
        limit.setTextSize(10);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.stock_price_area_color));
        left.addLimitLine(limit);

        line.setData(data);
    }

    /**
     * 加载五日分时图柱状图
     *
     * @param chart
     */
    public static void loadFiveDayMinuteBar(BarChart chart, StockFiveDayMinuteDataProvider dataProvider) {
        // Sets up the five-day volume chart: no x labels, axis lines on both sides, separators at
        // 60, 120, 180 and 240, and a left axis from 0 to volumeMax that shows only its extremes
        // through a YAxisValueFormatter bound to that axis. dataProvider must not be null.
        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);
        int fontColor = QuApplication.instance().getResources().getColor(R.color.chart_text_color3);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(borderColor);
        xAxis.setAxisLineWidth(1);

        xAxis.removeAllLimitLines();

        LimitLine limit = new LimitLine(60, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        limit = new LimitLine(120, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        limit = new LimitLine(180, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        limit = new LimitLine(240, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        BarDataSet set1 = new BarDataSet(dataProvider.barList, "");
        set1.setColors(dataProvider.colors);

        BarData data = new BarData(dataProvider.xVals, set1);
        data.setDrawValues(false);

        long volMax = dataProvider.volumeMax;

        YAxis left = chart.getAxisLeft();
        left.setAxisMinValue(0f);
        left.setAxisMaxValue(volMax);
        left.setStartAtZero(true);
        left.setShowOnlyMinMax(true);
        left.setAvoidFirstLastClipping(true);
        left.setValueFormatter(new YAxisValueFormatter(left));
        left.setTextColor(fontColor);
        left.setTextSize(10);
        left.setDrawGridLines(false);
        left.setDrawAxisLine(true);

        YAxis right = chart.getAxisRight();
        right.setDrawGridLines(false);
        right.setDrawAxisLine(true);
        right.setDrawLabels(false);

        chart.setData(data);
    }

    /**
     * 加载五日分时图柱状图
     *
     * @param chart
     */
    public static void loadFiveDayMinuteBarVertical(BarChart chart, StockFiveDayMinuteDataProvider dataProvider) {

        // Portrait five-day volume chart with the same four separators and a 0 to volumeMax left
        // axis, but no text styling. Does nothing for a null provider.
        if (dataProvider == null) {
            return;
        }

        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);

        chart.getXAxis().removeAllLimitLines();

        LimitLine limit = new LimitLine(60, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        chart.getXAxis().addLimitLine(limit);

        limit = new LimitLine(120, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        chart.getXAxis().addLimitLine(limit);

        limit = new LimitLine(180, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        chart.getXAxis().addLimitLine(limit);

        limit = new LimitLine(240, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        chart.getXAxis().addLimitLine(limit);

        BarDataSet set1 = new BarDataSet(dataProvider.barList, "bar");
        set1.setColors(dataProvider.colors);

        BarData data = new BarData(dataProvider.xVals, set1);
        data.setDrawValues(false);

        YAxis left = chart.getAxisLeft();
        left.setAxisMinValue(0f);
        left.setAxisMaxValue(dataProvider.volumeMax);
        left.setStartAtZero(true);

        chart.setData(data);
    }


    /**
     * Fills the K-line volume chart and copies the K chart's bounce setting and area widths onto
     * it, so loadKLine should run first for the two charts to match. Returns early for a null
     * provider or one without data. The data set is labelled bar, the label addMoreKLine looks up.
     */
    public static void loadKBar(BarChart bar, CombinedChart kline, StockKLineDataProvider dataProvider) {

        if (dataProvider == null || !dataProvider.hasData())
            return;

        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);

        bar.setDrawBarShadow(false);
        bar.setDrawValueAboveBar(false);
        // Auto scaling lets the volume axis follow the bars currently in view while the user
        // scrolls.
        bar.setAutoScaleMinMaxEnabled(true);
        bar.setLeftBounceEnable(kline.isLeftBounceEnabled());
        bar.setBounceAreaWidth(kline.getBounceAreaWidth());
        bar.setActionAreaWidth(kline.getActionAreaWidth());
        bar.getViewPortHandler().setBarLineChart(bar);

        BarDataSet set1 = new BarDataSet(dataProvider.barList, "bar");
        set1.setColors(dataProvider.colors);

        BarData data = new BarData(dataProvider.xVals, set1);
        data.setDrawValues(false);

        XAxis xAxis = bar.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(true);
        xAxis.setGridLineWidth(1);
        xAxis.setGridColor(borderColor);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(borderColor);
        xAxis.setTextSize(12);
        xAxis.setScatterLabelList(dataProvider.labels);
        xAxis.setScatterLabelEnable(true);
        // Label spacing comes from the provider here, whereas loadKLine uses a fixed 5.
        xAxis.setSpaceBetweenLabels(dataProvider.getSpaceBetweenLabels());

        YAxis left = bar.getAxisLeft();
        left.setTextColor(Color.parseColor("#757575"));
        left.setStartAtZero(true);
        left.setShowOnlyMinMax(true);
        left.setDrawLabels(true);
        left.setDrawGridLines(false);

        // The formatter is built from the maximum volume at this moment; addMoreKLine replaces it
        // after more data arrives.
        long volume = dataProvider.volumeMax;
        VolumeFormatter formatter = new VolumeFormatter(volume);
        left.setValueFormatter(formatter);

        YAxis right = bar.getAxisRight();
        right.setDrawLabels(false);
        right.setDrawGridLines(false);
        bar.setData(data);
    }

    /**
     * 初始化K线图表基础信息
     *
     * @param bar
     */
    public static void loadKBarVertical(BarChart bar, StockKLineDataProvider dataProvider) {
        // Portrait K-line volume chart built from the provider's X-suffixed fields (barListX,
        // colorsX, xValsX, labelsX and volumeMaxX) instead of the fields loadKBar uses. Does
        // nothing for a null provider.
        if (dataProvider == null) {
            return;
        }
        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);

        bar.setDrawBarShadow(false);
        bar.setDrawValueAboveBar(false);

        BarDataSet barSet = new BarDataSet(dataProvider.barListX, "bar");
        barSet.setColors(dataProvider.colorsX);

        BarData data = new BarData(dataProvider.xValsX, barSet);
        data.setDrawValues(false);

        XAxis xAxis = bar.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(borderColor);
        xAxis.setTextSize(10);
        xAxis.setDrawLabels(true);
        xAxis.setScatterLabelEnable(true);
        xAxis.setScatterLabelList(dataProvider.labelsX);
        int color = QuApplication.instance().getResources().getColor(R.color.chart_text_color3);
        // This color replaces the border color set above, so the x labels use chart_text_color3.
        xAxis.setTextColor(color);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(borderColor);
        xAxis.setGridLineWidth(1);

        YAxis left = bar.getAxisLeft();
        left.setAxisMinValue(0f);
        left.setAxisMaxValue(dataProvider.volumeMaxX);
        left.setStartAtZero(true);

        bar.setData(data);
    }

    /**
     * Builds the interactive K-line chart: candles plus the ma5, ma10 and ma20 lines, horizontal
     * drag and x zoom with y scaling off, and highlighting only on long press. Returns early for a
     * null or empty provider. The data set labels are the ones addMoreKLine later looks up, and
     * the bounce listener receives the stock code, period and requestListener.
     */
    public static void loadKLine(CombinedChart kline, StockKLineDataProvider dataProvider, QuRequestListener<RequestTResult> requestListener) {

        if (dataProvider == null || dataProvider.getSize() == 0)
            return;

        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);
        kline.setTouchEnabled(true);
        kline.setHighlightEnabled(false);
        kline.setHighlightPerDragEnabled(false);
        kline.setScaleYEnabled(false);
        kline.setScaleXEnabled(true);
        kline.setDragEnabled(true);
        kline.setPinchZoom(true);
        kline.setMoveInYDisabled(true);
        kline.setLongPressedHighlightEnabled(true);
        kline.setCustomizedHighlightColor(QuApplication.instance().getResources().getColor(R.color.stock_price_increase_color));
        kline.setAutoScaleMinMaxEnabled(true);

        kline.setDragDecelerationFrictionCoef((float) 0.8);

        kline.getViewPortHandler().setBarLineChart(kline);
        kline.setDescriptionColor(QuApplication.instance().getResources().getColor(R.color.detail_text_color2)); //说明文字的颜色
        kline.setDescriptionTextSize(14); //说明文字的字号

        // Bounce is only switched on here. When there is no more data, the chart keeps whatever
        // bounce setting it already had.
        if (dataProvider.hasMoreData()) {
            kline.setLeftBounceEnable(true);
            kline.setBounceHint("加载数据");
            kline.setActionHint("加载中.....");
        }

        YAxis left = kline.getAxisLeft();
        left.setStartAtZero(false);
        left.setDrawLabels(true);
        left.setDrawGridLines(true);
        left.setTextColor(Color.parseColor("#757575"));

        YAxis right = kline.getAxisRight();
        right.setEnabled(true);
        right.setStartAtZero(false);
        right.setDrawLabels(false);
        right.setDrawGridLines(false);

        XAxis xAxis = kline.getXAxis();
        xAxis.setTextColor(Color.parseColor("#757575"));
        xAxis.setScatterLabelList(dataProvider.labels);
        xAxis.setScatterLabelEnable(true);
        xAxis.setAvoidFirstLastClipping(true); //第一个和最后一个标签信息是否显示完整
        xAxis.setSpaceBetweenLabels(5);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setGridColor(borderColor);
        xAxis.setGridLineWidth(1);

        CandleDataSet candleDataSet = new CandleDataSet(dataProvider.candleLine, "candle");
        candleDataSet.setShadowWidth(1);
        candleDataSet.setDecreasingColor(QuApplication.instance().getResources().getColor(R.color.stock_price_area_color));
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setIncreasingColor(QuApplication.instance().getResources().getColor(R.color.stock_price_increase_color));
        candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setHighlightEnabled(false);

        LineDataSet ma5DataSet = new LineDataSet(dataProvider.ma5Line, "ma5");
        ma5DataSet.setDrawValues(false);
        ma5DataSet.setDrawCircles(false);
        ma5DataSet.setDrawCubic(false);
        ma5DataSet.setLineWidth(1);
        ma5DataSet.setColor(QuApplication.instance().getResources().getColor(R.color.ma5));
        ma5DataSet.setHighlightEnabled(false);

        LineDataSet ma10DataSet = new LineDataSet(dataProvider.ma10Line, "ma10");
        ma10DataSet.setDrawValues(false);
        ma10DataSet.setDrawCircles(false);
        ma10DataSet.setDrawCubic(false);
        ma10DataSet.setLineWidth(1);
        ma10DataSet.setColor(QuApplication.instance().getResources().getColor(R.color.ma10));
        ma10DataSet.setDrawFilled(false);
        ma10DataSet.setHighlightEnabled(false);

        LineDataSet ma20DataSet = new LineDataSet(dataProvider.ma20Line, "ma20");
        ma20DataSet.setDrawValues(false);
        ma20DataSet.setDrawCircles(false);
        ma20DataSet.setDrawCubic(false);
        ma20DataSet.setLineWidth(1);
        ma20DataSet.setColor(QuApplication.instance().getResources().getColor(R.color.ma20));
        ma20DataSet.setDrawFilled(false);
        ma20DataSet.setHighlightEnabled(false);

        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(ma5DataSet);
        dataSets.add(ma10DataSet);
        dataSets.add(ma20DataSet);

        // The line data is built without x values; they are given once, to the CombinedData below.
        LineData lineData = new LineData();

        for (LineDataSet lineDataSet : dataSets) {
            lineData.addDataSet(lineDataSet);
        }

        CandleData candleData = new CandleData();
        candleData.addDataSet(candleDataSet);
        candleData.setDrawValues(false);

        // Candles are drawn first, with the average lines on top of them.
        CombinedChart.DrawOrder[] drawOrder = new CombinedChart.DrawOrder[2];
        drawOrder[0] = CombinedChart.DrawOrder.CANDLE;
        drawOrder[1] = CombinedChart.DrawOrder.LINE;
        kline.setDrawOrder(drawOrder);

        CombinedData combinedData = new CombinedData(dataProvider.xVals);
        combinedData.setData(lineData);
        combinedData.setData(candleData);

        kline.setData(combinedData);
        // Zooming in stops once 30 entries are in view, the value of MINIMAL_XINDEX_COUNT.
        kline.setVisibleXRangeMinimum(30);
        kline.setBounceListener(new KLineBounceListener(dataProvider.stockCode, dataProvider.dataType, requestListener));
    }

    /**
     * Portrait K-line chart built from the X-suffixed fields, with the y axis pinned to priceLowX
     * through priceHighX and four horizontal lines at the quarter points. For example, priceLowX 8
     * and priceHighX 12 give lines at 8 (labelled with the price), 9, 10 and 11, and none at the
     * top bound. Does nothing for a null provider.
     */
    public static void loadKLineVertical(CombinedChart kline, StockKLineDataProvider dataProvider) {
        if (dataProvider == null) {
            return;
        }
        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);
        float yHigh = (float) dataProvider.priceHighX;
        float yLow = (float) dataProvider.priceLowX;

        YAxis left = kline.getAxisLeft();
        left.setAxisMinValue(yLow);
        left.setAxisMaxValue(yHigh);
        left.setStartAtZero(false);

        left.removeAllLimitLines();

        LimitLine limit = new LimitLine(yLow, NumberUtils.formatNumber(yLow, 2));
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
        int color = QuApplication.instance().getResources().getColor(R.color.chart_text_color2);
        limit.setTextColor(color);
        limit.setTextSize(10);
        left.addLimitLine(limit);

        limit = new LimitLine((yLow + yHigh) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        // (3 × low + high) / 4 is the lower quarter point and (3 × high + low) / 4 the upper one.
        limit = new LimitLine((yLow * 3 + yHigh) / 4, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine((yHigh * 3 + yLow) / 4, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        XAxis xAxis = kline.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setScatterLabelEnable(true);
        xAxis.setScatterLabelList(dataProvider.labelsX);
        int color1 = QuApplication.instance().getResources().getColor(R.color.chart_text_color3);
        xAxis.setTextColor(color1);
        xAxis.setTextSize(10);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(borderColor);
        xAxis.setGridLineWidth(1);

        CandleDataSet candleDataSet = new CandleDataSet(dataProvider.candleLineX, "");
        candleDataSet.setShadowWidth(1);
        candleDataSet.setDecreasingColor(QuApplication.instance().getResources().getColor(R.color.stock_price_area_color));
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setIncreasingColor(QuApplication.instance().getResources().getColor(R.color.stock_price_increase_color));
        candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);

        LineDataSet ma5DataSet = new LineDataSet(dataProvider.ma5LineX, "");
        ma5DataSet.setDrawValues(false);
        ma5DataSet.setDrawCircles(false);
        ma5DataSet.setDrawCubic(false);
        ma5DataSet.setLineWidth(1);
        ma5DataSet.setColor(QuApplication.instance().getResources().getColor(R.color.ma5));

        LineDataSet ma10DataSet = new LineDataSet(dataProvider.ma10LineX, "");
        ma10DataSet.setDrawValues(false);
        ma10DataSet.setDrawCircles(false);
        ma10DataSet.setDrawCubic(false);
        ma10DataSet.setLineWidth(1);
        ma10DataSet.setColor(QuApplication.instance().getResources().getColor(R.color.ma10));
        ma10DataSet.setDrawFilled(false);

        LineDataSet ma20DataSet = new LineDataSet(dataProvider.ma20LineX, "");
        ma20DataSet.setDrawValues(false);
        ma20DataSet.setDrawCircles(false);
        ma20DataSet.setDrawCubic(false);
        ma20DataSet.setLineWidth(1);
        ma20DataSet.setColor(QuApplication.instance().getResources().getColor(R.color.ma20));
        ma20DataSet.setDrawFilled(false);

        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(ma5DataSet);
        dataSets.add(ma10DataSet);
        dataSets.add(ma20DataSet);

        LineData lineData = new LineData(dataProvider.xValsX, dataSets);

        CandleData candleData = new CandleData(dataProvider.xValsX, candleDataSet);
        candleData.setDrawValues(false);

        CombinedChart.DrawOrder[] drawOrder = new CombinedChart.DrawOrder[2];
        drawOrder[0] = CombinedChart.DrawOrder.CANDLE;
        drawOrder[1] = CombinedChart.DrawOrder.LINE;
        kline.setDrawOrder(drawOrder);

        CombinedData combinedData = new CombinedData(dataProvider.xValsX);
        combinedData.setData(lineData);
        combinedData.setData(candleData);
        kline.setData(combinedData);
    }

    /**
     * Recomputes the five-day range and stores it in the provider. It then rebuilds the same
     * left-axis limit lines as loadFiveDayMinuteLineVertical, resets the volume axis maximum, and
     * asks both charts to redraw. It sets no data; only bounds and lines change. dataProvider must
     * not be null.
     */
    public static void refreshFiveDayChartVertical(LineChart line, BarChart bar, StockFiveDayMinuteDataProvider dataProvider) {
        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);

        float preClose = dataProvider.preClose;
        float[] range = StockPriceUtil.getMinutChartYRange(preClose, dataProvider.priceHigh, dataProvider.priceLow);

        dataProvider.setRanges(range);
        float yHigh = dataProvider.yHigh;
        float yLow = dataProvider.yLow;
        float yHighPercent = dataProvider.yHighPercent;
        float yLowPercent = dataProvider.yLowPercent;

        YAxis left = line.getAxisLeft();
        left.setAxisMinValue(yLow);
        left.setAxisMaxValue(yHigh);
        left.setStartAtZero(false);

        left.removeAllLimitLines();

        LimitLine limit = new LimitLine(preClose, "0.00%");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
        int fontColor = QuApplication.instance().getResources().getColor(R.color.chart_text_color2);
        limit.setTextColor(fontColor);
        limit.setTextSize(10f);
        left.addLimitLine(limit);

        limit = new LimitLine(preClose, NumberUtils.formatNumber(preClose, 2));
        limit.setLineWidth(0);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.chart_text_color2));
        limit.setTextSize(10f);
        left.addLimitLine(limit);

        limit = new LimitLine((yHigh + preClose) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine((preClose + yLow) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine(yLow, NumberUtils.formatNumber(yLow, 2));
        limit.setLineWidth(0);
        limit.setLineColor(borderColor);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
        limit.setTextSize(10);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.stock_price_area_color));
        left.addLimitLine(limit);

        limit = new LimitLine(yLow, NumberUtils.formatNumber(yLowPercent * 100, 2) + "%");
        limit.setLineWidth(0);
        limit.setLineColor(QuApplication.instance().getResources().getColor(android.R.color.transparent));
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
        limit.setTextSize(10);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.stock_price_area_color));
        left.addLimitLine(limit);

        // Only the bar chart's bounds change here; its separators are left as they were.
        YAxis bLef = bar.getAxisLeft();
        bLef.setAxisMinValue(0f);
        bLef.setAxisMaxValue(dataProvider.volumeMax);

        line.notifyDataSetChanged();
        bar.notifyDataSetChanged();
    }

    /**
     * 加载分时图
     *
     * @param line
     */
    public static void loadMinuteLineVertical(LineChart line, StockMinuteDataProvider dataProvider) {
        // Portrait one-day price chart with separators at x 60, 120 and 180 and both y axes pinned
        // to the same price range. Labels are carried by limit lines as in the five-day portrait
        // chart, with chart_text_color for the reference price. Returns early when the provider or
        // its stockDealInfo is null, and stores the range in the provider through setRanges.
        if (dataProvider == null
                || dataProvider.stockDealInfo == null) {
            return;
        }

        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);

        XAxis xAxis1 = line.getXAxis();
        xAxis1.removeAllLimitLines();
        LimitLine limit = new LimitLine(60, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis1.addLimitLine(limit);

        limit = new LimitLine(120, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis1.addLimitLine(limit);

        limit = new LimitLine(180, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis1.addLimitLine(limit);

        float preClose = (float) dataProvider.stockDealInfo.pre_close;
        float[] range = StockPriceUtil.getMinutChartYRange(preClose, dataProvider.priceHigh, dataProvider.priceLow);
        dataProvider.setRanges(range);
        float yHigh = dataProvider.yHigh;
        float yLow = dataProvider.yLow;
        float yHighPercent = dataProvider.yHighPercent;
        float yLowPercent = dataProvider.yLowPercent;

        // The right axis uses the price range too, not percent; percent appears only in limit-line
        // labels.
        YAxis right = line.getAxisRight();
        right.setAxisMinValue(yLow);
        right.setAxisMaxValue(yHigh);

        right.setStartAtZero(false);
        YAxis left = line.getAxisLeft();
        left.setAxisMinValue(yLow);
        left.setAxisMaxValue(yHigh);
        left.setStartAtZero(false);

        left.removeAllLimitLines();

        limit = new LimitLine(preClose, "0.00%");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
        int color = QuApplication.instance().getResources().getColor(R.color.chart_text_color);
        limit.setTextColor(color);
        limit.setTextSize(10f);
        left.addLimitLine(limit);

        limit = new LimitLine(preClose, NumberUtils.formatNumber(preClose, 2));
        limit.setLineWidth(0);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.chart_text_color));
        limit.setTextSize(10f);
        left.addLimitLine(limit);

        limit = new LimitLine((yHigh + preClose) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine((preClose + yLow) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine(yLow, NumberUtils.formatNumber(yLow, 2));
        limit.setLineWidth(0);
        limit.setLineColor(borderColor);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
        limit.setTextSize(10);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.stock_price_area_color));
        left.addLimitLine(limit);

        limit = new LimitLine(yLow, NumberUtils.formatNumber(yLowPercent * 100, 2) + "%");
        limit.setLineWidth(0);
        limit.setLineColor(QuApplication.instance().getResources().getColor(android.R.color.transparent));
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
        limit.setTextSize(10);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.stock_price_area_color));
        left.addLimitLine(limit);

        LineDataSet priceDataSet = new LineDataSet(dataProvider.priceLine, "price");
        priceDataSet.setDrawValues(false);
        priceDataSet.setDrawCircles(false);
        priceDataSet.setDrawCubic(false);
        priceDataSet.setLineWidth(1);
        priceDataSet.setColor(QuApplication.instance().getResources().getColor(R.color.stock_price_line_color));

        priceDataSet.setDrawFilled(false);
        priceDataSet.setFillColor(QuApplication.instance().getResources().getColor(R.color.stock_price_line_color));
        priceDataSet.setFillAlpha(60);

        LineDataSet avgDataSet = new LineDataSet(dataProvider.averageLine, "average");
        avgDataSet.setDrawValues(false);
        avgDataSet.setDrawCircles(false);
        avgDataSet.setDrawCubic(false);
        avgDataSet.setLineWidth(1);
        avgDataSet.setColor(QuApplication.instance().getResources().getColor(R.color.stock_price_avg_color));

        avgDataSet.setDrawFilled(false);
        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(priceDataSet);
        dataSets.add(avgDataSet);

        LineData data = new LineData(dataProvider.xVals, dataSets);

        line.setData(data);
    }

    /**
     * 刷新分时图
     *
     * @param line
     * @param bar
     */
    public static void refreshMinuteChart(LineChart line, BarChart bar, StockMinuteDataProvider dataProvider) {

        // Refresh counterpart of loadMinuteLine and loadMinuteBar. It recomputes the price and
        // percent bounds, redraws the three price lines, updates the volume maximum and its
        // formatter, then asks both charts to redraw. dataProvider and its stockDealInfo must not
        // be null. Unlike the portrait refresh, it does not store the range in the provider.
        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);
        QuApplication.instance().getResources().getColor(R.color.chart_text_color3);


        float[] range = StockPriceUtil.getMinutChartYRange(dataProvider.stockDealInfo.pre_close, dataProvider.priceHigh, dataProvider.priceLow);
        float yHigh = range[0];
        float yLow = range[1];
        float yHighPercent = range[2];
        float yLowPercent = range[3];


        YAxis left = line.getAxisLeft();
        left.setAxisMinValue(yLow);
        left.setAxisMaxValue(yHigh);

        left.removeAllLimitLines();

        LimitLine limit = new LimitLine((float) dataProvider.stockDealInfo.pre_close, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        left.addLimitLine(limit);

        limit = new LimitLine((yHigh + (float) dataProvider.stockDealInfo.pre_close) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine(((float) dataProvider.stockDealInfo.pre_close + yLow) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        YAxis right = line.getAxisRight();
        right.setAxisMinValue(yLowPercent * 100);
        right.setAxisMaxValue(yHighPercent * 100);

        long volume = dataProvider.volumeMax;

        bar.getAxisLeft().setAxisMaxValue(volume);

        // Rebuilt because the formatter takes the maximum at construction. This one is a
        // VolumeAxisValueFormatter, a different class from the VolumeValueFormatter that
        // loadMinuteBar installs.
        VolumeAxisValueFormatter formatter = new VolumeAxisValueFormatter(volume);
        bar.getAxisLeft().setValueFormatter(formatter);

        line.notifyDataSetChanged();
        bar.notifyDataSetChanged();
    }

    /**
     * Refresh counterpart of loadMinuteLineVertical and loadMinuteBarVertical. Only the provider
     * is checked for null, so stockDealInfo must be set. The preClose labels here use
     * chart_text_color2, while loadMinuteLineVertical uses chart_text_color.
     */
    public static void refreshMinuteChartVertical(LineChart line, BarChart bar, StockMinuteDataProvider dataProvider) {

        if (dataProvider == null) {
            return;
        }

        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);
        float preClose = (float) dataProvider.stockDealInfo.pre_close;
        float[] range = StockPriceUtil.getMinutChartYRange(preClose, dataProvider.priceHigh, dataProvider.priceLow);
        dataProvider.setRanges(range);
        float yHigh = dataProvider.yHigh;
        float yLow = dataProvider.yLow;
        float yHighPercent = dataProvider.yHighPercent;
        float yLowPercent = dataProvider.yLowPercent;

        YAxis right = line.getAxisRight();
        right.setAxisMinValue(yLow);
        right.setAxisMaxValue(yHigh);
        right.setStartAtZero(false);
        YAxis left = line.getAxisLeft();
        left.setAxisMinValue(yLow);
        left.setAxisMaxValue(yHigh);
        left.setStartAtZero(false);

        left.removeAllLimitLines();

        LimitLine limit = new LimitLine(preClose, "0.00%");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
        int color = QuApplication.instance().getResources().getColor(R.color.chart_text_color2);
        limit.setTextColor(color);
        limit.setTextSize(10f);
        left.addLimitLine(limit);

        limit = new LimitLine(preClose, NumberUtils.formatNumber(preClose, 2));
        limit.setLineWidth(0);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.chart_text_color2));
        limit.setTextSize(10f);
        left.addLimitLine(limit);

        limit = new LimitLine((yHigh + preClose) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine((preClose + yLow) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine(yLow, NumberUtils.formatNumber(yLow, 2));
        limit.setLineWidth(0);
        limit.setLineColor(borderColor);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
        limit.setTextSize(10);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.stock_price_area_color));
        left.addLimitLine(limit);

        limit = new LimitLine(yLow, NumberUtils.formatNumber(yLowPercent * 100, 2) + "%");
        limit.setLineWidth(0);
        limit.setLineColor(QuApplication.instance().getResources().getColor(android.R.color.transparent));
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_RIGHT);
        limit.setTextSize(10);
        limit.setTextColor(QuApplication.instance().getResources().getColor(R.color.stock_price_area_color));
        left.addLimitLine(limit);

        YAxis bLef = bar.getAxisLeft();
        bLef.removeAllLimitLines();
        bLef.setAxisMinValue(0f);
        bLef.setAxisMaxValue(dataProvider.volumeMax);
        bLef.setStartAtZero(true);

        // Recomputed from the new maximum, with the same integer halving as in
        // loadMinuteBarVertical.
        limit = new LimitLine(dataProvider.volumeMax / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        bLef.addLimitLine(limit);

        line.notifyDataSetChanged();
        bar.notifyDataSetChanged();
    }

    /**
     * Refresh counterpart of loadFiveDayMinuteLine and loadFiveDayMinuteBar. It redraws the four
     * separators on both charts, the three price lines, both y ranges and the volume maximum.
     * dataProvider must not be null, and the range is not stored in the provider.
     */
    public static void refreshFiveDataMinuteChart(LineChart line, BarChart bar, StockFiveDayMinuteDataProvider dataProvider) {

        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);
        int borderColor1 = QuApplication.instance().getResources().getColor(R.color.chart_text_color3);

        XAxis xAxis = line.getXAxis();
        xAxis.removeAllLimitLines();
        LimitLine limit = new LimitLine(60, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        limit = new LimitLine(120, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        limit = new LimitLine(180, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        limit = new LimitLine(240, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis.addLimitLine(limit);

        float preClose = dataProvider.preClose;
        float[] range = StockPriceUtil.getMinutChartYRange(preClose, dataProvider.priceHigh, dataProvider.priceLow);

        float yHigh = range[0];
        float yLow = range[1];
        float yHighPercent = range[2];
        float yLowPercent = range[3];

        YAxis left = line.getAxisLeft();
        left.setAxisMinValue(yLow);
        left.setAxisMaxValue(yHigh);


        left.removeAllLimitLines();

        limit = new LimitLine(preClose, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        limit.enableDashedLine(10f, 10f, 0);
        left.addLimitLine(limit);

        limit = new LimitLine((yHigh + preClose) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine((yLow + preClose) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        YAxis right = line.getAxisRight();
        right.setAxisMinValue(yLowPercent * 100);
        right.setAxisMaxValue(yHighPercent * 100);


        // The bar chart's separators are rebuilt at the same x positions so both charts line up.
        XAxis xAxis2 = bar.getXAxis();
        xAxis2.removeAllLimitLines();
        limit = new LimitLine(60, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis2.addLimitLine(limit);

        limit = new LimitLine(120, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis2.addLimitLine(limit);

        limit = new LimitLine(180, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis2.addLimitLine(limit);

        limit = new LimitLine(240, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        xAxis2.addLimitLine(limit);

        YAxis left1 = bar.getAxisLeft();
        left1.setAxisMinValue(0f);
        left1.setAxisMaxValue(dataProvider.volumeMax);

        line.notifyDataSetChanged();
        bar.notifyDataSetChanged();
    }

    /**
     * Only asks both charts to recompute from the data they already hold; axis bounds and limit
     * lines stay unchanged.
     */
    public static void refreshKLine(CombinedChart kline, BarChart bar, StockKLineDataProvider dataProvider) {
        kline.notifyDataSetChanged();
        bar.notifyDataSetChanged();
    }

    /**
     * Refresh counterpart of loadKLineVertical and loadKBarVertical. It pins the price axis again
     * to priceLowX through priceHighX, redraws the quarter lines, and resets the volume axis to 0
     * through volumeMaxX. dataProvider must not be null.
     */
    public static void refreshKChartVertical(CombinedChart kline, BarChart bar, StockKLineDataProvider dataProvider) {
        int borderColor = QuApplication.instance().getResources().getColor(R.color.chart_border_color);
        float yHigh = (float) dataProvider.priceHighX;
        float yLow = (float) dataProvider.priceLowX;

        YAxis left = kline.getAxisLeft();
        left.setAxisMinValue(yLow);
        left.setAxisMaxValue(yHigh);
        left.setStartAtZero(false);

        left.removeAllLimitLines();

        LimitLine limit = new LimitLine(yLow, NumberUtils.formatNumber(yLow, 2));
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.POS_LEFT);
        int color = QuApplication.instance().getResources().getColor(R.color.chart_text_color2);
        limit.setTextColor(color);
        limit.setTextSize(10);
        left.addLimitLine(limit);

        limit = new LimitLine((yLow + yHigh) / 2, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine((yLow * 3 + yHigh) / 4, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        limit = new LimitLine((yHigh * 3 + yLow) / 4, "");
        limit.setLineWidth(1);
        limit.setLineColor(borderColor);
        left.addLimitLine(limit);

        YAxis left2 = bar.getAxisLeft();
        left2.setAxisMinValue(0f);
        left2.setAxisMaxValue(dataProvider.volumeMaxX);
        left2.setStartAtZero(true);

        kline.notifyDataSetChanged();
        bar.notifyDataSetChanged();
    }

    /**
     * Tells a listener what kind of load produced a LoadResult. Within this class only LOAD_RETURN
     * is set, by notifyCachedData.
     */
    public enum StockDataLoadType {

        //什么都不做
        LOAD_NOTHING,
        //返回本地结果
        LOAD_RETURN,
        //初始化加载
        LOAD_INITIAL,
        //加载最新的数据
        LOAD_LATEST,
        //加载更多的数据
        LOAD_MORE

    }

    /**
     * Controls how the get*Data methods treat a lookup. RETURN_EXIST never creates a provider or
     * starts a load. RETURN_AND_REFRESH reaches the default branch, which reports any cached
     * provider and then loads. REFRESH_IF_EXPIRE refreshes only when the provider is missing or
     * older than its series' window.
     */
    public enum StockDataOperation {

        //只返回本地数据
        RETURN_EXIST,
        //立即返回本地结果，并立即刷新
        RETURN_AND_REFRESH,
        //如果数据过期则刷新，否则只返回本地结果
        REFRESH_IF_EXPIRE

    }

    /**
     * Selects both the provider map and the three-letter cache-key prefix. The three K-line
     * periods share one provider class and differ only in map, key and request code.
     */
    public enum StockDataType {

        //分时
        ONE_DAY_MINUTE,
        //五天分时
        FIVE_DAY_MINUTE,
        //日线
        DAY_K_LINE,
        //周线
        WEEK_K_LINE,
        //月线
        MONTH_K_LINE

    }

}
