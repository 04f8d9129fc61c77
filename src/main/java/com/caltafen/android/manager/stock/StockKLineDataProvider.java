/*
 * Builds and maintains candlestick chart series for one stock code at a day, week or month period
 * from server K-line data. load() asks for a first page of 240 bars, or for only the newest bar
 * once data exists; loadMore() asks for an older page ending at startDay - 1. loadType records
 * which request is in flight, and convert() parses the reply and routes it to prepareKLineData,
 * updateLatest or addMoreKLineData. Two parallel sets of series are kept: the full history, and an
 * "X" set holding the newest 60 bars, which prepareLatestXDayKLine builds and
 * updateLatestXDayKLine keeps current. Each bar's date and p_change ride on its candle entry as
 * StockCandleExtraData; beforeSaveToDisk moves them into separate lists and assign puts them back.
 */
package com.caltafen.android.manager.stock;

import android.content.Context;

import com.github.mikephil.charting.components.XScatterLabel;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.stock.StockCandleExtraData;
import com.caltafen.android.entity.stock.StockKLineDataLite;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.LogUtils;
import com.caltafen.library.utils.NetWorkUtils;
import com.caltafen.library.utils.stock.StockTimeUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StockKLineDataProvider extends StockDataProvider
{
    /**
     * Full-history series, kept parallel: element i of every list describes the same bar, and each
     * entry's x index equals i (oldest bar at 0). addMoreKLineData keeps this true when it
     * prepends older bars by shifting every existing entry's x index.
     */
    public ArrayList<Entry> ma5Line;
    public ArrayList<Entry> ma10Line;
    public ArrayList<Entry> ma20Line;
    public ArrayList<CandleEntry> candleLine;
    public ArrayList<BarEntry> barList;
    /**
     * Month boundary labels; each label's position is the index of the first bar of a new month,
     * and the very first bar never gets one.
     */
    public ArrayList<XScatterLabel> labels;
    /**
     * One blank string per bar, padded after an initial load to at least 60 entries, so a short
     * history leaves empty slots to the right.
     */
    public ArrayList<String> xVals;
    /**
     * Running extremes over candle high/low and all three moving averages; they are only widened
     * by updateLatest and addMoreKLineData, never narrowed.
     */
    public float priceHigh;
    public float priceLow;
    public long volumeMax;
    /**
     * True only when the last first-page or older-page reply returned exactly
     * getCountInOneRequest() bars.
     */
    public boolean bHasMore;
    public ArrayList<Integer> colors;
    /**
     * Dates are integers where date / 100 is a year-month whose first four digits are the year,
     * e.g. 20240315 gives 202403.
     */
    public int startDay;
    public int endDay;
    /**
     * Fixed at 5 by the constructor; assign is the only other place that sets it.
     */
    public int spaceBetweenLabels;

    /**
     * Window of the newest bars with x indexes restarting at 0; its candles share their
     * StockCandleExtraData objects with the matching full-history candles.
     */
    public ArrayList<Entry> ma5LineX;
    public ArrayList<Entry> ma10LineX;
    public ArrayList<Entry> ma20LineX;
    public ArrayList<CandleEntry> candleLineX;
    public ArrayList<BarEntry> barListX;
    public ArrayList<XScatterLabel> labelsX;
    public ArrayList<String> xValsX;
    public float priceHighX;
    public float priceLowX;
    public long volumeMaxX;
    public ArrayList<Integer> colorsX;

    /**
     * Hold the candles' extra data only between beforeSaveToDisk and assign; they stay null until
     * beforeSaveToDisk runs.
     */
    public ArrayList<StockCandleExtraData> candleExtraList;
    public ArrayList<StockCandleExtraData> candleExtraListX;

    /**
     * Written by load and loadMore before the request is sent and read by convert when the reply
     * arrives, so it must describe the request in flight.
     */
    public StockDataManager.StockDataLoadType loadType = StockDataManager.StockDataLoadType.LOAD_INITIAL;

    /**
     * Starts with no series lists at all; they are null until the first successful convert, so
     * getSize() returns 0 and hasData() is false until then.
     */
    public StockKLineDataProvider(String code, StockDataManager.StockDataType type){
        super();
        bHasMore = false;

        // Float.MIN_VALUE is the smallest positive float, not the most negative one, so the
        // running maximum starts just above zero.
        priceHigh = Float.MIN_VALUE;
        priceLow = Float.MAX_VALUE;
        volumeMax = 0;

        startDay = 0;
        endDay = 0;

        spaceBetweenLabels = 5;
        priceHighX = Float.MIN_VALUE;
        priceLowX = Float.MAX_VALUE;
        volumeMaxX = 0;

        stockCode = code;
        dataType = type;
    }

    /**
     * Clamps an index past the end to the last bar, e.g. idx 500 with 240 bars reads bar 239;
     * returns null when there are no bars or idx is negative.
     */
    public StockKLineDataLite getKLineDataLite(int idx){
        if (idx >= getSize()){
            idx = getSize() - 1;
        }

        if (idx < 0){
            return null;
        }

        CandleEntry candleEntry = candleLine.get(idx);
        StockKLineDataLite kLineDataLite = new StockKLineDataLite();

        kLineDataLite.low = (float)candleEntry.getLow();
        kLineDataLite.high = (float)candleEntry.getHigh();
        kLineDataLite.open = (float)candleEntry.getOpen();
        kLineDataLite.close = (float)candleEntry.getClose();

        // Needs the candle's data attached; between beforeSaveToDisk and assign it is null and
        // this line throws.
        StockCandleExtraData candleExtraData = (StockCandleExtraData)candleEntry.getData();
        kLineDataLite.p_change = candleExtraData.p_change;
        kLineDataLite.date = candleExtraData.date;

        return kLineDataLite;
    }

    /**
     * Same clamping as getKLineDataLite; the array holds the 5, 10 and 20 averages in that order.
     */
    public float[] getMas(int idx){
        float mas[] = new float[3];
        if (idx >= getSize()){
            idx = getSize() - 1;
        }

        if (idx < 0){
            return null;
        }

        mas[0] = ma5Line.get(idx).getVal();
        mas[1] = ma10Line.get(idx).getVal();
        mas[2] = ma20Line.get(idx).getVal();

        return mas;
    }

    /**
     * Page size for first and older loads; convert also compares reply sizes against it to decide
     * bHasMore.
     */
    public int getCountInOneRequest(){
        return 240;
    }

    public boolean hasMoreData(){
        return bHasMore;
    }

    public boolean hasData(){
        return getSize() > 0;
    }

    @Override
    public int getSize()
    {
        // Candle count is the bar count; 0 before the first load because candleLine is still null.
        return candleLine != null ? candleLine.size() : 0;
    }

    public int getStartDay() {
        return startDay;
    }

    public int getEndDay() {
        return endDay;
    }

    public int getSpaceBetweenLabels()
    {
        return spaceBetweenLabels;
    }

    @Override
    public void assign(StockDataProvider source)
    {
        // Takes the peer's list objects themselves, so both providers share and see later changes
        // to the same lists.
        StockKLineDataProvider peer = (StockKLineDataProvider)source;

        bHasMore = peer.bHasMore;

        ma5Line = peer.ma5Line;
        ma10Line = peer.ma10Line;
        ma20Line = peer.ma20Line;
        candleLine = peer.candleLine;
        barList = peer.barList;
        xVals = peer.xVals;
        colors = peer.colors;
        labels = peer.labels;
        priceHigh = peer.priceHigh;
        priceLow = peer.priceLow;
        volumeMax = peer.volumeMax;
        startDay = peer.startDay;
        endDay = peer.endDay;
        spaceBetweenLabels = peer.spaceBetweenLabels;
        // Re-attaches extra data stored by the peer's beforeSaveToDisk; the peer's candleExtraList
        // must be non-null or this throws, and extra entries beyond the shorter list are ignored.
        for (int ii = 0; ii < Math.min(candleLine.size(), peer.candleExtraList.size()); ++ii){
            candleLine.get(ii).setData(peer.candleExtraList.get(ii));
        }

        ma5LineX = peer.ma5LineX;
        ma10LineX = peer.ma10LineX;
        ma20LineX = peer.ma20LineX;
        candleLineX = peer.candleLineX;
        barListX = peer.barListX;
        xValsX = peer.xValsX;
        colorsX = peer.colorsX;
        labelsX = peer.labelsX;
        priceHighX = peer.priceHighX;
        priceLowX = peer.priceLowX;
        volumeMaxX = peer.volumeMaxX;
        for (int ii = 0; ii < Math.min(candleLineX.size(), peer.candleExtraListX.size()); ++ii){
            candleLineX.get(ii).setData(peer.candleExtraListX.get(ii));
        }

        // Copies the time of the peer's last initial or latest load.
        updtime = peer.updtime;


    }

    /**
     * Detaches each candle's extra data into a parallel list and clears it on the candle; this
     * changes the live entries, so getKLineDataLite and updateLatest cannot read dates again until
     * assign re-attaches them.
     */
    @Override
    public void beforeSaveToDisk(){
        // Returns with nothing moved unless both the full and window series exist.
        if ((candleLine == null) || (candleLineX == null)){
            return;
        }

        candleExtraList = new ArrayList<>(candleLine.size());
        candleExtraListX = new ArrayList<>(candleLineX.size());
        // Capacity equals the list size, and list order matches candle order, which assign relies
        // on to pair them back up.
        for (CandleEntry line : candleLine){
            candleExtraList.add((StockCandleExtraData)line.getData());
            line.setData(null);
        }

        // Window candles hold the same data objects as full-history candles, so this stores those
        // objects a second time.
        for (CandleEntry line : candleLineX){
            candleExtraListX.add((StockCandleExtraData)line.getData());
            line.setData(null);
        }
    }

    /**
     * Does nothing while a load is running. Without data it loads the first page; with data it
     * loads the newest bar. isLoading is cleared again when the network is down, so a later call
     * can retry.
     */
    public int load(QuRequestListener<RequestTResult> listener){
        if (isLoading){
            LogUtils.i("Loading[" + stockCode + "," + dataType + "] in progress");
            return 0;
        }

        // Marked busy before the network check; the check below resets it so a failed call does
        // not block later ones.
        isLoading = true;
        Context context = QuApplication.instance().getApplicationContext();
        if (!NetWorkUtils.isNetWorkConnected(context))
        {
            isLoading = false;
            return 0;
        }

        LogUtils.i("Loading[" + stockCode + "," + dataType + "] start");

        RequestAttributes attributes = new RequestAttributes<RequestTResult>(context);
        attributes.setUrl(RequestURL.URL_STOCK_KLINE_INFO);

        // Request type code chosen per period; any other data type leaves it unset.
        switch (dataType){
            case DAY_K_LINE:
                attributes.setType(1003);
                break;
            case WEEK_K_LINE:
                attributes.setType(1004);
                break;
            case MONTH_K_LINE:
                attributes.setType(1005);
                break;
        }

        // With this provider as converter, the reply JSON is turned into a result by convert()
        // below.
        attributes.setConverter(this);

        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        switch (dataType){
            case DAY_K_LINE:
                params.add("ktype", "D");
                break;
            case WEEK_K_LINE:
                params.add("ktype", "W");
                break;
            case MONTH_K_LINE:
                params.add("ktype", "M");
                break;
        }

        // Once bars exist only the newest one is fetched, e.g. 240 bars held gives count 1; with
        // none, a full page of 240 is asked for.
        int reqCount = hasData() ? 1 : getCountInOneRequest();

        params.add("count", "" + reqCount);

        // Must be set before the request goes out, since convert() branches on it; it uses the
        // same hasData() test as the count above.
        loadType = hasData() ? StockDataManager.StockDataLoadType.LOAD_LATEST : StockDataManager.StockDataLoadType.LOAD_INITIAL;

        params.add("end_date", StockTimeUtil.getTodayString());

        attributes.setParams(params);
        // The caller's listener travels in the ext slot, while the request itself is handled by
        // the inherited this.listener.
        attributes.setExt(listener);

        // The first load runs its handling off the current thread; later latest-bar refreshes run
        // on it.
        this.listener.setRunningInCurrentThread((loadType == StockDataManager.StockDataLoadType.LOAD_INITIAL)?false:true);
        HttpRequestHelper.excuteGetRequestNoActivityChecking(attributes, this.listener);

        return 0;
    }

    /**
     * Requests the page of bars just older than startDay; it does not check isLoading before
     * starting.
     */
    public int loadMore(QuRequestListener<RequestTResult> listener){
        Context context = QuApplication.instance().getApplicationContext();
        if (!NetWorkUtils.isNetWorkConnected(context))
        {
            isLoading = false;
            return 0;
        }

        isLoading = true;

        RequestAttributes attributes = new RequestAttributes<RequestTResult>(context);
        attributes.setUrl(RequestURL.URL_STOCK_KLINE_INFO);

        switch (dataType){
            case DAY_K_LINE:
                attributes.setType(1003);
                break;
            case WEEK_K_LINE:
                attributes.setType(1004);
                break;
            case MONTH_K_LINE:
                attributes.setType(1005);
                break;
        }

        attributes.setConverter(this);

        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        switch (dataType){
            case DAY_K_LINE:
                params.add("ktype", "D");
                break;
            case WEEK_K_LINE:
                params.add("ktype", "W");
                break;
            case MONTH_K_LINE:
                params.add("ktype", "M");
                break;
        }

        params.add("count", "" + getCountInOneRequest());
        loadType = StockDataManager.StockDataLoadType.LOAD_MORE;
        // Ends the page one below the oldest held date, e.g. startDay 20240315 sends "20240314";
        // the count is a full page so bHasMore can be judged from the reply size.
        params.add("end_date", "" + (startDay - 1));

        attributes.setParams(params);
        // Here the caller's listener receives the request directly rather than through
        // this.listener and the ext slot.
        HttpRequestHelper.excuteGetRequestNoActivityChecking(attributes, listener);

        return 0;
    }

    /**
     * Returns {highest price, lowest price, highest volume} over bars startIdx up to endIdx - 1,
     * with the moving averages included in the price range.
     */
    public float[] getChartCenterY(int startIdx, int endIdx){

        // Only the end is clamped; startIdx must already be within the lists.
        if (endIdx > getSize()){
            endIdx = getSize();
        }

        // For an empty range the sentinels come back unchanged: {Float.MIN_VALUE, Float.MAX_VALUE,
        // 0}.
        float yMax = Float.MIN_VALUE;
        float yMin = Float.MAX_VALUE;
        float volMax = 0.0f;
        for (int ii = startIdx; ii < endIdx; ++ii) {
            yMin = yMin > candleLine.get(ii).getLow() ? (float)candleLine.get(ii).getLow() : yMin;
            yMin = yMin > ma5Line.get(ii).getVal() ? ma5Line.get(ii).getVal() : yMin;
            yMin = yMin > ma10Line.get(ii).getVal() ? ma10Line.get(ii).getVal() : yMin;
            yMin = yMin > ma20Line.get(ii).getVal() ? ma20Line.get(ii).getVal() : yMin;

            yMax = yMax < candleLine.get(ii).getHigh() ? (float)candleLine.get(ii).getHigh() : yMax;
            yMax = yMax < ma5Line.get(ii).getVal() ? ma5Line.get(ii).getVal() : yMax;
            yMax = yMax < ma10Line.get(ii).getVal() ? ma10Line.get(ii).getVal() : yMax;
            yMax = yMax < ma20Line.get(ii).getVal() ? ma20Line.get(ii).getVal() : yMax;

            volMax = volMax < barList.get(ii).getVal() ? barList.get(ii).getVal() : volMax;
        }

        return new float[]{yMax, yMin, volMax};
    }

    /**
     * Reads the inherited updtime, which convert sets only after an initial or latest load that
     * produced data.
     */
    public long getLatestTime(){
        return updtime;
    }

    public void setLatestTime(long time){
        updtime = time;
    }

    /**
     * Parses the reply and applies it to the series chosen by loadType; result code and message
     * are always copied, and a load result is attached only for code 10000.
     */
    @Override
    public RequestTResult convert(int commandId, JsonObject json) {

        RequestTResult result = new RequestTResult();
        try {
            // A missing "code" or "msg" member makes get() return null and the call throw, which
            // lands in the catch below.
            int code = json.get("code").getAsInt();
            result.setCode(code);
            result.setMsg(json.get("msg").getAsString());

            if (code == 10000) {

                // orgCount and newCount record the bar count before and after applying the reply,
                // e.g. 240 then 480 after a full older page.
                StockDataProvider.LoadResult loadResult = new LoadResult();
                loadResult.provider = this;
                loadResult.orgCount = getSize();

                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type so Gson builds
                // StockKLineDataLite objects rather than maps.
                Type type = new TypeToken<List<StockKLineDataLite>>(){}.getType();
                List<StockKLineDataLite> list = gson.fromJson(json.get("data"), type);
                // A null or absent data array is handled as an empty list, which the update paths
                // treat as nothing loaded.
                if(list == null){
                    list = new ArrayList<>();
                }
                StockDataManager.StockDataLoadType tempType = StockDataManager.StockDataLoadType.LOAD_NOTHING;

                switch (loadType){
                    case LOAD_INITIAL:
                        tempType = prepareKLineData(list, 60);
                        // A full page of 240 means more may exist; 239 or fewer means history is
                        // exhausted.
                        bHasMore = (list.size() != getCountInOneRequest()) ? false : true;
                        break;
                    case LOAD_LATEST:
                        tempType = updateLatest(list);
                        break;
                    case LOAD_MORE:
                        tempType = addMoreKLineData(list);
                        bHasMore = (list.size() != getCountInOneRequest()) ? false : true;
                        break;
                    default:
                        break;
                }

                // The refresh time moves only when the series actually changed at their newest
                // end; older pages and no-change replies leave it.
                if ((tempType == StockDataManager.StockDataLoadType.LOAD_INITIAL) ||
                        (tempType == StockDataManager.StockDataLoadType.LOAD_LATEST)){
                    updtime = System.currentTimeMillis();
                }

                loadResult.loadType = tempType;
                loadResult.newCount = getSize();
                result.setT(loadResult);
            }
        }catch (Exception e) {
            result.setException();
            ErrorReport.reportException(e, (json == null) ?  "null json object" : json.toString());
        }

        return result;
    }

    /**
     * Applies only the last bar of the reply: it either overwrites the newest held bar when dates
     * match or appends it when newer, then syncs the window.
     */
    protected StockDataManager.StockDataLoadType updateLatest(List<StockKLineDataLite> dayList){

        if ((dayList == null) || (dayList.size() == 0)){
            return StockDataManager.StockDataLoadType.LOAD_NOTHING;
        }

        //update MA
        StockKLineDataLite latest = dayList.get(dayList.size() - 1);

        int count = getSize();
        // Requires at least one held bar with its extra data attached; load() only takes this path
        // when hasData() is true.
        CandleEntry lastCandleEntry = candleLine.get(count - 1);
        StockCandleExtraData extraData = (StockCandleExtraData)lastCandleEntry.getData();
        int lastDay = extraData.date;

        // Same date as the newest held bar, e.g. a trading day still in progress, so every series
        // is overwritten in place.
        if (lastDay == latest.date){
            ma5Line.get(count - 1).setVal(latest.ma5);
            ma10Line.get(count - 1).setVal(latest.ma10);
            ma20Line.get(count - 1).setVal(latest.ma20);

            //update candle line
            lastCandleEntry.setClose(latest.close);
            lastCandleEntry.setHigh(latest.high);
            lastCandleEntry.setLow(latest.low);
            lastCandleEntry.setOpen(latest.open);
            ((StockCandleExtraData)lastCandleEntry.getData()).p_change = latest.p_change;


            //update bar list
            barList.get(count - 1).setVal(latest.volume);
            // Red resource when close is above open, green otherwise, including an unchanged bar.
            colors.set(count - 1,
                    QuApplication.instance().getResources().getColor(latest.open < latest.close ? R.color.red : R.color.green));

            // The range only widens, so a revised bar that is lower than before leaves the old
            // high in place.
            priceHigh = priceHigh < latest.high ? latest.high : priceHigh;
            priceHigh = priceHigh < latest.ma5 ? latest.ma5 : priceHigh;
            priceHigh = priceHigh < latest.ma10 ? latest.ma10 : priceHigh;
            priceHigh = priceHigh < latest.ma20 ? latest.ma20 : priceHigh;

            priceLow = priceLow > latest.low ? latest.low : priceLow;
            priceLow = priceLow > latest.ma5 ? latest.ma5 : priceLow;
            priceLow = priceLow > latest.ma10 ? latest.ma10 : priceLow;
            priceLow = priceLow > latest.ma20 ? latest.ma20 : priceLow;

        }else if (latest.date > lastDay){
            ma5Line.add(new Entry(latest.ma5, count));
            ma10Line.add(new Entry(latest.ma10, count));
            ma20Line.add(new Entry(latest.ma20, count));

            CandleEntry candleEntry = new CandleEntry(count, latest.high, latest.low, latest.open, latest.close);
            candleEntry.setData(new StockCandleExtraData(latest.date, latest.p_change));

            candleLine.add(candleEntry);

            // A month change adds a label built from the full date, e.g. 20240201 gives "2024-02"
            // at the new bar's index.
            if (lastDay / 100 != latest.date / 100){
                String strDate = "" + latest.date;
                labels.add(new XScatterLabel(strDate.substring(0, 4) + "-" + strDate.substring(4, 6), count));
            }

            barList.add(new BarEntry(latest.volume, count));

            colors.add(
                    QuApplication.instance().getResources().getColor(latest.open < latest.close ? R.color.red : R.color.green));

            priceHigh = priceHigh < latest.high ? latest.high : priceHigh;
            priceHigh = priceHigh < latest.ma5 ? latest.ma5 : priceHigh;
            priceHigh = priceHigh < latest.ma10 ? latest.ma10 : priceHigh;
            priceHigh = priceHigh < latest.ma20 ? latest.ma20 : priceHigh;

            priceLow = priceLow > latest.low ? latest.low : priceLow;
            priceLow = priceLow > latest.ma5 ? latest.ma5 : priceLow;
            priceLow = priceLow > latest.ma10 ? latest.ma10 : priceLow;
            priceLow = priceLow > latest.ma20 ? latest.ma20 : priceLow;

            // One blank x value per appended bar keeps xVals at least as long as the bar list.
            xVals.add("");

        }else{
            // An older date than the newest held bar changes nothing and skips the window update.
            return StockDataManager.StockDataLoadType.LOAD_NOTHING;
        }

        // Runs only after the full series changed, so the window's newest bar matches the full
        // series.
        updateLatestXDayKLine();
        return StockDataManager.StockDataLoadType.LOAD_LATEST;

    }

    /**
     * Prepends a page of older bars: the new ones take x indexes 0 to n-1, every held entry and
     * label shifts right by n, and the window series are left as they are.
     */
    protected StockDataManager.StockDataLoadType addMoreKLineData(List<StockKLineDataLite> dayList){
        if ((dayList == null) || (dayList.size() == 0)){
            return StockDataManager.StockDataLoadType.LOAD_NOTHING;
        }

        // Needs held bars; with none, candleLine.get(0) below throws and convert reports the
        // failure.
        int start = getSize();

        int end = start + dayList.size();

        ArrayList<Entry> newMa5Line = new ArrayList<Entry>(end);
        ArrayList<Entry> newMa10Line = new ArrayList<Entry>(end);
        ArrayList<Entry> newMa20Line = new ArrayList<Entry>(end);
        ArrayList<CandleEntry> newCandleLine = new ArrayList<CandleEntry>(end);
        ArrayList<BarEntry> newBarList = new ArrayList<BarEntry>(end);
        ArrayList<Integer> newColors = new ArrayList<Integer>(end);
        ArrayList<XScatterLabel> newLabels = new ArrayList<XScatterLabel>();

        // idx ends equal to the page size n, which becomes the shift applied to every held entry.
        int idx = 0;
        int lastMonth = -1;
        // Extremes start from the current values, so the history's range can only widen.
        float orgPriceHigh = priceHigh;
        float orgPriceLow = priceLow;
        long orgVolumeMax = volumeMax;

        //  load the new data
        for (StockKLineDataLite day : dayList){
            newMa5Line.add(new Entry(day.ma5, idx));
            newMa10Line.add(new Entry(day.ma10, idx));
            newMa20Line.add(new Entry(day.ma20, idx));

            CandleEntry candleEntry = new CandleEntry(idx, day.high, day.low, day.open, day.close);
            candleEntry.setData(new StockCandleExtraData(day.date, day.p_change));

            newCandleLine.add(candleEntry);

            newBarList.add(new BarEntry(day.volume, idx));

            newColors.add(
                    QuApplication.instance().getResources().getColor(day.open < day.close ? R.color.red : R.color.green));

            int tempMonth = day.date / 100;
            // The oldest new bar becomes startDay, which the next loadMore uses as its end date;
            // like the first bar of an initial load it gets no label.
            if (lastMonth == -1){
                startDay = day.date;
            }else{
                if (tempMonth != lastMonth){
                    String strDate = "" + tempMonth;
                    newLabels.add(new XScatterLabel(strDate.substring(0, 4) + "-" + strDate.substring(4), idx));
                }else{
                    tempMonth = lastMonth;
                }
            }

            // xVals grows in place rather than being rebuilt, adding one blank per new bar.
            xVals.add("");

            orgPriceHigh = orgPriceHigh < day.high ? day.high : orgPriceHigh;
            orgPriceHigh = orgPriceHigh < day.ma5 ? day.ma5 : orgPriceHigh;
            orgPriceHigh = orgPriceHigh < day.ma10 ? day.ma10 : orgPriceHigh;
            orgPriceHigh = orgPriceHigh < day.ma20 ? day.ma20 : orgPriceHigh;

            orgPriceLow = orgPriceLow > day.low ? day.low : orgPriceLow;
            orgPriceLow = orgPriceLow > day.ma5 ? day.ma5 : orgPriceLow;
            orgPriceLow = orgPriceLow > day.ma10 ? day.ma10 : orgPriceLow;
            orgPriceLow = orgPriceLow > day.ma20 ? day.ma20 : orgPriceLow;

            orgVolumeMax = orgVolumeMax < day.volume ? day.volume : orgVolumeMax;
            ++idx;
            lastMonth = tempMonth;
        }

        priceHigh = orgPriceHigh;
        priceLow = orgPriceLow;
        volumeMax = orgVolumeMax;

        //  label for the month of the first old item
        StockCandleExtraData firstCandleData = (StockCandleExtraData) candleLine.get(0).getData();
        // The first held bar never had a label, so it gets one here when its month differs from
        // the last new bar's, e.g. new page ending 202402 and old data starting 202403 labels
        // index n "2024-03".
        int monthOfFirstOldItem = firstCandleData.date / 100;
        if (monthOfFirstOldItem != lastMonth){
            String strDate = "" + monthOfFirstOldItem;
            newLabels.add(new XScatterLabel(strDate.substring(0, 4) + "-" + strDate.substring(4), idx));
        }


        //  get origin data
        for (int ii = 0; ii < start; ++ii){
            // The same entry objects are reused with new x indexes, e.g. with n = 240 the bar
            // formerly at 0 moves to 240.
            Entry ma5 = ma5Line.get(ii);
            ma5.setXIndex(idx + ii);
            newMa5Line.add(ma5);

            Entry ma10 = ma10Line.get(ii);
            ma10.setXIndex(idx + ii);
            newMa10Line.add(ma10);

            Entry ma20 = ma20Line.get(ii);
            ma20.setXIndex(idx + ii);
            newMa20Line.add(ma20);

            CandleEntry candleEntry = candleLine.get(ii);
            candleEntry.setXIndex(idx + ii);
            newCandleLine.add(candleEntry);

            BarEntry barEntry = barList.get(ii);
            barEntry.setXIndex(idx + ii);
            newBarList.add(barEntry);

            newColors.add(colors.get(ii));
        }

        //  set labels
        for (XScatterLabel label : labels){
            // Existing labels move right by the page size, matching their shifted bars.
            label.setPosition(label.getPosition() + dayList.size());
            newLabels.add(label);
        }

        // The lists are swapped in only after all building finishes, so any exception earlier
        // leaves the old series intact.
        ma5Line = newMa5Line;
        ma10Line = newMa10Line;
        ma20Line = newMa20Line;
        candleLine = newCandleLine;
        barList = newBarList;
        colors = newColors;
        labels = newLabels;

        return StockDataManager.StockDataLoadType.LOAD_MORE;
    }

    /**
     * Rebuilds the full series from scratch with x indexes 0 to n-1, resets the extremes from this
     * page alone, then builds the window of the newest xIdx bars.
     */
    protected StockDataManager.StockDataLoadType prepareKLineData(List<StockKLineDataLite> dayList, int xIdx){

        ma5Line = new ArrayList<Entry>(dayList.size());
        ma10Line = new ArrayList<Entry>(dayList.size());
        ma20Line = new ArrayList<Entry>(dayList.size());
        candleLine = new ArrayList<CandleEntry>(dayList.size());
        barList = new ArrayList<BarEntry>(dayList.size());
        xVals = new ArrayList<String>(dayList.size());
        colors = new ArrayList<Integer>(dayList.size());
        labels = new ArrayList<XScatterLabel>();

        int idx = 0;
        int lastMonth = -1;
        // Fresh sentinels, so the previous history's range is discarded.
        float orgPriceHigh = Float.MIN_VALUE;
        float orgPriceLow = Float.MAX_VALUE;
        long orgVolumeMax = 0;


        //  load the new data
        for (StockKLineDataLite day : dayList){
            ma5Line.add(new Entry(day.ma5, idx));
            ma10Line.add(new Entry(day.ma10, idx));
            ma20Line.add(new Entry(day.ma20, idx));

            CandleEntry candleEntry = new CandleEntry(idx, day.high, day.low, day.open, day.close);
            candleEntry.setData(new StockCandleExtraData(day.date, day.p_change));

            candleLine.add(candleEntry);

            barList.add(new BarEntry(day.volume, idx));

            colors.add(
                    QuApplication.instance().getResources().getColor(day.open < day.close ? R.color.red : R.color.green));

            int tempMonth = day.date / 100;
            // Overwritten each pass, so it ends as the newest bar's date.
            endDay = day.date;
            if (lastMonth == -1){
                startDay = day.date;
            }else{
                // A new month label goes on the first bar of each month after the first bar, e.g.
                // dates 20240131 then 20240201 label index 1 "2024-02".
                if (tempMonth != lastMonth){
                    String strDate = "" + tempMonth;
                    labels.add(new XScatterLabel(strDate.substring(0, 4) + "-" + strDate.substring(4), idx));
                }else{
                    tempMonth = lastMonth;
                }
            }

            xVals.add("");

            orgPriceHigh = orgPriceHigh < day.high ? day.high : orgPriceHigh;
            orgPriceHigh = orgPriceHigh < day.ma5 ? day.ma5 : orgPriceHigh;
            orgPriceHigh = orgPriceHigh < day.ma10 ? day.ma10 : orgPriceHigh;
            orgPriceHigh = orgPriceHigh < day.ma20 ? day.ma20 : orgPriceHigh;

            orgPriceLow = orgPriceLow > day.low ? day.low : orgPriceLow;
            orgPriceLow = orgPriceLow > day.ma5 ? day.ma5 : orgPriceLow;
            orgPriceLow = orgPriceLow > day.ma10 ? day.ma10 : orgPriceLow;
            orgPriceLow = orgPriceLow > day.ma20 ? day.ma20 : orgPriceLow;

            orgVolumeMax = orgVolumeMax < day.volume ? day.volume : orgVolumeMax;
            ++idx;
            lastMonth = tempMonth;
        }

        // Pads blank x values up to xIdx, e.g. 30 bars with xIdx 60 leaves 30 empty slots.
        while(idx < xIdx){
            xVals.add("");
            ++idx;
        }

        priceHigh = orgPriceHigh;
        priceLow = orgPriceLow;
        volumeMax = orgVolumeMax;

        // The window is built after the full series are complete since it copies from them.
        prepareLatestXDayKLine(xIdx);

        return StockDataManager.StockDataLoadType.LOAD_INITIAL;
    }

    /**
     * Copies the newest day bars into the window with x indexes restarting at 0 and pads xValsX to
     * day entries.
     */
    protected StockDataManager.StockDataLoadType prepareLatestXDayKLine(int day){
        ma5LineX = new ArrayList<Entry>(day);
        ma10LineX = new ArrayList<Entry>(day);
        ma20LineX = new ArrayList<Entry>(day);
        candleLineX = new ArrayList<CandleEntry>(day);
        barListX = new ArrayList<BarEntry>(day);
        xValsX = new ArrayList<String>(day);
        colorsX = new ArrayList<Integer>(day);
        labelsX = new ArrayList<XScatterLabel>();

        // Offset of the first copied bar, e.g. 240 bars with day 60 copies bars 180 to 239 as
        // window indexes 0 to 59; with 40 bars it copies all of them.
        int start = ma5Line.size() > day ? ma5Line.size() - day : 0;

        for (int ii = start; ii < ma5Line.size(); ++ii){
            ma5LineX.add(new Entry(ma5Line.get(ii).getVal(), ii - start));
            ma10LineX.add(new Entry(ma10Line.get(ii).getVal(), ii - start));
            ma20LineX.add(new Entry(ma20Line.get(ii).getVal(), ii - start));
            barListX.add(new BarEntry(barList.get(ii).getVal(), ii - start));
            xValsX.add("");

            colorsX.add(colors.get(ii));

            CandleEntry candleEntry = candleLine.get(ii);
            // The copy passes the same data object as the source candle, so both share one
            // StockCandleExtraData.
            CandleEntry candleEntryX = new CandleEntry(ii - start,
                    candleEntry.getHigh(), candleEntry.getLow(), candleEntry.getOpen(), candleEntry.getClose(),
                    candleEntry.getData());
            candleLineX.add(candleEntryX);

            // The window extremes are not reset here; they accumulate from whatever they held
            // before, the constructor's sentinels on first use.
            priceHighX = priceHighX < ma5Line.get(ii).getVal() ? ma5Line.get(ii).getVal() : priceHighX;
            priceHighX = priceHighX < ma10Line.get(ii).getVal() ? ma10Line.get(ii).getVal() : priceHighX;
            priceHighX = priceHighX < ma20Line.get(ii).getVal() ? ma20Line.get(ii).getVal() : priceHighX;
            priceHighX = priceHighX < candleEntry.getHigh() ? candleEntry.getHigh() : priceHighX;

            priceLowX = priceLowX > ma5Line.get(ii).getVal() ? ma5Line.get(ii).getVal() : priceLowX;
            priceLowX = priceLowX > ma10Line.get(ii).getVal() ? ma10Line.get(ii).getVal() : priceLowX;
            priceLowX = priceLowX > ma20Line.get(ii).getVal() ? ma20Line.get(ii).getVal() : priceLowX;
            priceLowX = priceLowX > candleEntry.getLow() ? candleEntry.getLow() : priceLowX;

            volumeMaxX = volumeMaxX < barList.get(ii).getVal() ? (long)barList.get(ii).getVal() : volumeMaxX;
        }

        for (XScatterLabel label : labels){
            // Only labels strictly after the window start are kept, e.g. with start 180 a label at
            // 181 moves to 1 while one at exactly 180 is left out.
            if (label.getPosition() > start){
                XScatterLabel newLabel = new XScatterLabel(label.getLabel(), label.getPosition() - start);
                labelsX.add(newLabel);
            }
        }

        // Pads the window's x values so a short history still spans day slots.
        if (xValsX.size() < day){
            int nextXVal = xValsX.size();
            while(nextXVal < day){
                xValsX.add("");
                ++nextXVal;
            }
        }

        return StockDataManager.StockDataLoadType.LOAD_INITIAL;
    }

    /**
     * Mirrors the newest full-history bar into the window: overwrites the window's last bar when
     * dates match, otherwise appends it; the window never drops its oldest bar, so it can grow
     * past its initial size.
     */
    protected StockDataManager.StockDataLoadType updateLatestXDayKLine(){

        // Both lists must be non-empty; updateLatest calls this only when held bars exist and a
        // window was built.
        CandleEntry endCandle = candleLine.get(candleLine.size() - 1);
        CandleEntry endCandleX = candleLineX.get(candleLineX.size() - 1);

        int endDate = ((StockCandleExtraData)endCandle.getData()).date;
        int endDateX = ((StockCandleExtraData)endCandleX.getData()).date;

        if (endDate == endDateX){
            //same latest

            ma5LineX.get(ma5LineX.size() - 1).setVal(ma5Line.get(ma5Line.size() - 1).getVal());
            ma10LineX.get(ma10LineX.size() - 1).setVal(ma10Line.get(ma10Line.size() - 1).getVal());
            ma20LineX.get(ma20LineX.size() - 1).setVal(ma20Line.get(ma20Line.size() - 1).getVal());
            barListX.get(barListX.size() - 1).setVal(barList.get(barList.size() - 1).getVal());
            colorsX.set(colorsX.size() - 1, colors.get(colors.size() - 1));

            endCandleX.setHigh(endCandle. getHigh());
            endCandleX.setLow(endCandle. getLow());
            endCandleX.setOpen(endCandle. getOpen());
            endCandleX.setClose(endCandle.getClose());

            // As in the full series, the window range only widens with the refreshed bar.
            priceHighX = priceHighX < ma5Line.get(ma5Line.size() - 1).getVal() ? ma5Line.get(ma5Line.size() - 1).getVal() : priceHighX;
            priceHighX = priceHighX < ma10Line.get(ma10Line.size() - 1).getVal() ? ma10Line.get(ma10Line.size() - 1).getVal() : priceHighX;
            priceHighX = priceHighX < ma20Line.get(ma20Line.size() - 1).getVal() ? ma20Line.get(ma20Line.size() - 1).getVal() : priceHighX;
            priceHighX = priceHighX < endCandle.getHigh() ? endCandle.getHigh() : priceHighX;

            priceLowX = priceLowX > ma5Line.get(ma5Line.size() - 1).getVal() ? ma5Line.get(ma5Line.size() - 1).getVal() : priceLowX;
            priceLowX = priceLowX > ma10Line.get(ma10Line.size() - 1).getVal() ? ma10Line.get(ma10Line.size() - 1).getVal() : priceLowX;
            priceLowX = priceLowX > ma20Line.get(ma20Line.size() - 1).getVal() ? ma20Line.get(ma20Line.size() - 1).getVal() : priceLowX;
            priceLowX = priceLowX > endCandle.getLow() ? endCandle.getLow() : priceLowX;

            volumeMaxX = volumeMaxX < barList.get(barList.size() - 1).getVal() ? (long)barList.get(barList.size() - 1).getVal() : volumeMaxX;

        }else{

            // The newest full-history bar is appended at the next window index, e.g. a 60-bar
            // window gets index 60.
            int idx = ma5Line.size() - 1;

            ma5LineX.add(new Entry(ma5Line.get(idx).getVal(), ma5LineX.size()));
            ma10LineX.add(new Entry(ma10Line.get(idx).getVal(), ma10LineX.size()));
            ma20LineX.add(new Entry(ma20Line.get(idx).getVal(), ma20LineX.size()));
            barListX.add(new BarEntry(barList.get(idx).getVal(), barListX.size()));
            xValsX.add("");
            colorsX.add(colors.get(idx));

            // The appended window candle shares the full candle's data object, as in
            // prepareLatestXDayKLine.
            candleLineX.add(new CandleEntry(candleLineX.size(),
                    endCandle.getHigh(), endCandle.getLow(), endCandle.getOpen(), endCandle.getClose(),
                    endCandle.getData()));

            priceHighX = priceHighX < ma5Line.get(idx).getVal() ? ma5Line.get(idx).getVal() : priceHighX;
            priceHighX = priceHighX < ma10Line.get(idx).getVal() ? ma10Line.get(idx).getVal() : priceHighX;
            priceHighX = priceHighX < ma20Line.get(idx).getVal() ? ma20Line.get(idx).getVal() : priceHighX;
            priceHighX = priceHighX < endCandle.getHigh() ? endCandle.getHigh() : priceHighX;

            priceLowX = priceLowX > ma5Line.get(idx).getVal() ? ma5Line.get(idx).getVal() : priceLowX;
            priceLowX = priceLowX > ma10Line.get(idx).getVal() ? ma10Line.get(idx).getVal() : priceLowX;
            priceLowX = priceLowX > ma20Line.get(idx).getVal() ? ma20Line.get(idx).getVal() : priceLowX;
            priceLowX = priceLowX > endCandle.getLow() ? endCandle.getLow() : priceLowX;

            volumeMaxX = volumeMaxX < barList.get(idx).getVal() ? (long)barList.get(idx).getVal() : volumeMaxX;
        }

        return StockDataManager.StockDataLoadType.LOAD_LATEST;
    }
}
