/*
 * One-day chart provider for five days of minute data. load sends a GET for the stock code with
 * the provider as its own converter. convert parses the per-date minute arrays, orders them with
 * MinuteSummaryPairComparator and hands them to prepareMinuteData. prepareMinuteData lays each day
 * into its own 60-slot block on a 300-slot x axis. Price, average, volume and color series share
 * one index space: a finished day is padded to the end of its block by repeating its last point.
 * priceHigh, priceLow and volumeMax are running extremes kept across loads that share the same
 * first date.
 */
package com.caltafen.android.manager.stock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.stock.StockFiveDataMinuteInfo;
import com.caltafen.android.entity.stock.StockMinuteSummary;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.LogUtils;
import com.caltafen.library.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class StockFiveDayMinuteDataProvider extends StockDataProvider {

    public ArrayList<Entry> priceLine;
    public ArrayList<Entry> averageLine;
    public ArrayList<BarEntry> barList;
    /**
     * xVals holds the labels "0" to "299" once prepareMinuteData first runs. dateList holds one
     * label per date of the latest response, built from characters 4-5 and 6 onward of the key,
     * joined by a dash.
     */
    public ArrayList<String> xVals;
    public ArrayList<Integer> colors;
    public ArrayList<String> dateList;
    public StockDataManager.StockDataLoadType loadType = StockDataManager.StockDataLoadType.LOAD_INITIAL; // 加载的类型
    /**
     * Float.MIN_VALUE is the smallest positive float, so any positive price replaces it on the
     * first comparison.
     */
    public float priceHigh = Float.MIN_VALUE; // 最高价格
    public float priceLow = Float.MAX_VALUE; // 最低价格
    public long volumeMax = 0; // 交易量最大值
    public float preClose = 0f; // 前一日收盘价
    /**
     * Integer form of the first date key in the last parsed response; 0 means nothing loaded yet
     * or an empty response.
     */
    public int loadedDate = 0;

    /**
     * The y bounds are written only by setRanges and assign.
     */
    public float yHigh = 0f;
    public float yLow = 0f;
    public float yHighPercent = 0f;
    public float yLowPercent = 0f;

    public StockFiveDayMinuteDataProvider(String code){
        stockCode = code;
        dataType = StockDataManager.StockDataType.FIVE_DAY_MINUTE;
    }
    @Override
    public int getSize() {
        // Counts priceLine entries, padding included, so it equals the next x slot
        // prepareMinuteData will fill.
        return priceLine!=null?priceLine.size():0;
    }

    @Override
    public void assign(StockDataProvider provider) {
        // Copies list references, so both providers then share the same lists. isLoading,
        // stockCode, dataType and loadType are not copied.
        StockFiveDayMinuteDataProvider sfdProvider = (StockFiveDayMinuteDataProvider)provider;
        priceLine = sfdProvider.priceLine;
        averageLine = sfdProvider.averageLine;
        barList = sfdProvider.barList;
        xVals = sfdProvider.xVals;
        colors = sfdProvider.colors;
        dateList = sfdProvider.dateList;
        priceHigh = sfdProvider.priceHigh;
        priceLow = sfdProvider.priceLow;
        volumeMax = sfdProvider.volumeMax;
        loadedDate = sfdProvider.loadedDate;
        yHigh = sfdProvider.yHigh;
        yLow = sfdProvider.yLow;
        yHighPercent = sfdProvider.yHighPercent;
        yLowPercent = sfdProvider.yLowPercent;
        updtime = sfdProvider.updtime;
        preClose = sfdProvider.preClose;
    }

    @Override
    public void beforeSaveToDisk() {

    }

    /**
     * 加载5日内分时数据
     */
    public int load(QuRequestListener<RequestTResult> listener) {
        // Only one request per provider can be outstanding; a second call returns without queuing
        // anything.
        if(isLoading){
            LogUtils.i("Loading["+stockCode+","+dataType+"] in progress");
            return 0;
        }else
            isLoading = true;

        Context context = QuApplication.instance().getApplicationContext();
        // Each early exit clears isLoading itself, because no callback will arrive to do it.
        if(!NetWorkUtils.isNetWorkConnected(context)){
            isLoading = false;
            return 0;
        }
        // With data already held, a refresh is skipped when the trading-day flag set by
        // StockMinuteDataProvider.convert is false.
        if(getSize()>0 && !StockDataManager.isIsTradingDay()){
            isLoading = false;
            return 0;
        }

        LogUtils.i("Loading["+stockCode+","+dataType+"] start");

        RequestAttributes attribute = new RequestAttributes<RequestTResult>(context);
        attribute.setUrl(RequestURL.URL_STOCK_5DAY_MINUTE);
        attribute.setType(1002);
        attribute.setConverter(this);
        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        attribute.setParams(params);
        // The caller's listener travels as the request extra and comes back to ProviderListener as
        // ext, which forwards to it.
        attribute.setExt(listener);
        // loadType is never changed in this class, so it stays LOAD_INITIAL and false is passed
        // unless outside code sets loadType.
        this.listener.setRunningInCurrentThread(loadType==StockDataManager.StockDataLoadType.LOAD_INITIAL ? false : true);
        HttpRequestHelper.excuteGetRequestNoActivityChecking(attribute, this.listener); // 不检测页面是否销毁
        String param = attribute.getParams().toString();
        // The report task runs on the main thread (the HTTP client needs a looper there) with the
        // request parameters as a string.
        new Handler(Looper.getMainLooper()).post(new FiveDayMinuteReportTask(this, param));
        // Every path returns 0, so the result carries no information; outcomes arrive only through
        // the listeners.
        return 0;
    }

    @Override
    public RequestTResult convert(int type, JsonObject json) {
        RequestTResult data = new RequestTResult();
        try {
            // A missing code or msg field throws, and the catch below turns that into an exception
            // result instead of propagating it.
            int code = json.get("code").getAsInt();
            data.setCode(code);
            data.setMsg(json.get("msg").getAsString());

            // Only code 10000 produces a LoadResult; any other code returns a result with just
            // code and msg set.
            if(code==10000){
                LoadResult loadResult = new LoadResult();
                loadResult.provider = this;
                // orgCount is the size before merging; newCount is never set in this class and
                // stays 0.
                loadResult.orgCount = getSize();
                JsonObject jsonData = json.get("data").getAsJsonObject();
                Gson jsongen = new Gson();
                StockFiveDataMinuteInfo fiveDayMinuteInfo = new StockFiveDataMinuteInfo();
                fiveDayMinuteInfo.preClose = jsonData.get("pre_close").getAsFloat();
                JsonObject sumObject = jsonData.get("min_data").getAsJsonObject();
                ArrayList<Pair<String,ArrayList<StockMinuteSummary>>> summaryList = new ArrayList<>();
                Pair<String,ArrayList<StockMinuteSummary>> summaryPair;
                // Each key of min_data is a date string mapping to that day's array of minute
                // records. After sorting, the first pair supplies the date that prepareMinuteData
                // compares with loadedDate.
                for(Map.Entry<String,JsonElement> entryDate : sumObject.entrySet()){
                    String date = entryDate.getKey();
                    JsonArray dataArray = entryDate.getValue().getAsJsonArray();
                    ArrayList<StockMinuteSummary> summaries = new ArrayList<>();
                    for(int i=0;i<dataArray.size();i++){
                        StockMinuteSummary summary = jsongen.fromJson(dataArray.get(i), new FiveDayMinuteSummaryType(this).getType());
                        if(summary.min!=1130){
                            summaries.add(summary);
                        }
                    }
                    summaryPair = new Pair<>(date, summaries);
                    summaryList.add(summaryPair);
                }
                Collections.sort(summaryList, new MinuteSummaryPairComparator(this));
                fiveDayMinuteInfo.list = summaryList;
                loadResult.loadType = prepareMinuteData(fiveDayMinuteInfo);

                // Stamping updtime only after a successful parse is what lets isLoadingNecessary
                // stop returning true unconditionally.
                updtime = System.currentTimeMillis();

                data.setT(loadResult);
            }
        } catch (Exception e) {
            // Any parse failure, including a null json or a non-numeric date key, is reported with
            // the raw JSON and marked as an exception. Series changes already made by
            // prepareMinuteData stay in place.
            data.setException();
            ErrorReport.reportException(e, json==null?"null json object":json.toString());
        }

        return data;
    }

    /**
     * 将json数据，转换为 list 数据
     */
    protected StockDataManager.StockDataLoadType prepareMinuteData(StockFiveDataMinuteInfo stockMinuteInfo) {
        // The 300 labels are the slot indexes as strings: five 60-slot day blocks.
        if (xVals == null) { // 分时线最大条目数
            xVals = new ArrayList<String>(300);
            for (int i = 0; i < 300; i++) {
                xVals.add(i+"");
            }
        }

        // All five lists are created together, so checking priceLine alone is enough.
        if (priceLine == null) {
            priceLine = new ArrayList<Entry>();
            averageLine = new ArrayList<Entry>();
            barList = new ArrayList<BarEntry>();
            colors = new ArrayList<Integer>();
            dateList = new ArrayList<>();
        }

        int date;
        if(stockMinuteInfo==null || stockMinuteInfo.list==null || stockMinuteInfo.list.size()<=0){
            date = 0;
        }else
            date = Integer.parseInt(stockMinuteInfo.list.get(0).first);

        // When the first date moves forward, all series are rebuilt; a repeat load with the same
        // first date keeps the old points and appends to them.
        if (loadedDate>0 && loadedDate != date) { // 日期不一致，更新数据,避免出现分别加载不同日期的数据
            priceLine.clear();
            averageLine.clear();
            barList.clear();
            colors.clear();
            priceHigh = Float.MIN_VALUE;
            priceLow = Float.MAX_VALUE;
            volumeMax = 0;
        }
        // An empty response sets loadedDate to 0, so the next load cannot trigger the clearing
        // above.
        loadedDate = date;

        // dateList is rebuilt on every call, while the series are appended to.
        dateList.clear();
        preClose = stockMinuteInfo.preClose;

        StockMinuteSummary summary;
        // index is the next x slot to fill and start is the first slot of the current day's block:
        // day k owns slots 60k to 60k+59.
        int index = priceLine.size(); // 如果不是当日的第一次分时加载, index = 上一次的加载最后一条
        int start = 0; // 从序号0开始计数
        int size = 0;
        for (Pair<String,ArrayList<StockMinuteSummary>> pair : stockMinuteInfo.list) {
            String d = pair.first;
            d = d.substring(4,6)+"-"+d.substring(6);
            dateList.add(d);
            size++;
            // Days whose block was fully filled by an earlier load are skipped. For example, with
            // 130 points held, days 0 (slots 0-59) and 1 (slots 60-119) are skipped, and day 2
            // resumes at i = 130 - 120 = 10.
            if(index > start+60-1){
                start += 60;
                continue;
            }
            int i=index-start;
            // Padding is seeded with the record just before the resume point, or with the last
            // record if i passes the day's size. It is null when resuming at slot 0 or when the
            // day is empty.
            summary = i > 0 && !pair.second.isEmpty() ? pair.second.get(Math.min(i, pair.second.size()) - 1) : null;
            // At most 60 records per day are charted; any beyond the 60th are ignored.
            for (; i < Math.min(pair.second.size(),60); i++,index++) {
                summary = pair.second.get(i);
                priceLine.add(new Entry(summary.price, index));
                averageLine.add(new Entry(summary.average_price, index));
                barList.add(new BarEntry(summary.volume, index));
                colors.add(QuApplication.instance().getResources().getColor(summary.bs == 1 ? R.color.color_red
                        : R.color.color_green));
                priceHigh = priceHigh < summary.price ? summary.price : priceHigh;
                priceLow = priceLow > summary.price ? summary.price : priceLow;
                volumeMax = volumeMax < summary.volume ? summary.volume : volumeMax;
            }
            // 如果还有下一日数据且未超出300，在当日结束时填充分时数据
            if(size==stockMinuteInfo.list.size() || index>=300){ // 最后一个日期或超出300则终止
                break;
            }
            // Fill the rest of this day's block with the last record, or with zeros and red when
            // there is none. For example, a day with 45 records starting at slot 60 ends at index
            // 105, so slots 105 to 119 are filled.
            start+=60;
            for(;index<start;){
                priceLine.add(new Entry(summary != null ? summary.price : 0, index));
                averageLine.add(new Entry(summary != null ? summary.average_price : 0, index));
                barList.add(new BarEntry(summary != null ? summary.volume : 0, index));
                colors.add(QuApplication.instance().getResources().getColor(summary != null ? (summary.bs == 1 ? R.color.color_red
                        : R.color.color_green) : R.color.color_red));
                index++;
                // Checking 300 inside and after the padding keeps every series within the range of
                // xVals.
                if(index>=300){
                    break;
                }
            }
            if(index>=300){
                break;
            }
        }
        // With no dates, the extremes fall back to plus or minus 10% of preClose. A preClose of 0
        // is first replaced by 10, giving 11 and 9.
        if(size==0){ // 数据为空
            if(preClose==0f){
                preClose = 10f;
            }
            priceHigh = (float)(preClose * 1.1);
            priceLow = (float)(preClose * 0.9);
        }

        // The same constant is returned whether the series were cleared, appended to or left
        // unchanged.
        return StockDataManager.StockDataLoadType.LOAD_INITIAL;
    }

    /**
     * ranges must hold at least four values (high, low, high percent, low percent); a shorter
     * array throws ArrayIndexOutOfBoundsException.
     */
    public void setRanges(float[] ranges) {
        this.yHigh = ranges[0];
        this.yLow = ranges[1];
        this.yHighPercent = ranges[2];
        this.yLowPercent = ranges[3];
    }
}
