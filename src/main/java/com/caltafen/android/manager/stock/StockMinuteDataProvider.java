/*
 * Chart provider for one day of minute data. load requests the stock info endpoint for the code.
 * convert parses the deal info and minute list, and prepareMinuteData appends only minutes beyond
 * those already held to the price, average, volume and color series. These series sit on a fixed
 * 242-slot axis with five time labels. A change in the deal info date clears the series first.
 * convert also records the trading-day flag that the load of both providers consults before
 * refreshing held data.
 */
package com.caltafen.android.manager.stock;

import android.content.Context;

import com.github.mikephil.charting.components.XScatterLabel;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.entity.stock.StockMinuteInfo;
import com.caltafen.android.entity.stock.StockMinuteSummary;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.LogUtils;
import com.caltafen.library.utils.NetWorkUtils;

import java.util.ArrayList;

public class StockMinuteDataProvider extends StockDataProvider {

    public ArrayList<Entry> priceLine;
    public ArrayList<Entry> averageLine;
    public ArrayList<BarEntry> barList;
    public ArrayList<XScatterLabel> labels;
    public ArrayList<String> xVals;
    public ArrayList<Integer> colors;
    public StockDealInfo stockDealInfo;
    public StockDataManager.StockDataLoadType loadType = StockDataManager.StockDataLoadType.LOAD_INITIAL; // 加载的类型
    public float priceHigh = Float.MIN_VALUE; // 最高价格
    public float priceLow = Float.MAX_VALUE; // 最低价格
    public long volumeMax = 0; // 交易量最大值
    public int loadedDate = 0;

    public float yHigh = 0f;
    public float yLow = 0f;
    public float yHighPercent = 0f;
    public float yLowPercent = 0f;
    
    /**
     * Leaves stockCode as the base class's empty string and dataType null.
     */
    public StockMinuteDataProvider(){
    }
    public StockMinuteDataProvider(String code){
        stockCode = code;
        dataType = StockDataManager.StockDataType.ONE_DAY_MINUTE;
    }
    @Override
    public int getSize() {
        return priceLine!=null?priceLine.size():0;
    }

    @Override
    public void assign(StockDataProvider provider) {
        // Shares list references with the source. isLoading, stockCode, dataType and loadType are
        // not copied.
        StockMinuteDataProvider smProvider = (StockMinuteDataProvider)provider;
        priceLine = smProvider.priceLine;
        averageLine = smProvider.averageLine;
        barList = smProvider.barList;
        xVals = smProvider.xVals;
        colors = smProvider.colors;
        labels = smProvider.labels;
        stockDealInfo = smProvider.stockDealInfo;
        priceHigh = smProvider.priceHigh;
        priceLow = smProvider.priceLow;
        volumeMax = smProvider.volumeMax;
        loadedDate = smProvider.loadedDate;
        yHigh = smProvider.yHigh;
        yLow = smProvider.yLow;
        yHighPercent = smProvider.yHighPercent;
        yLowPercent = smProvider.yLowPercent;
        updtime = smProvider.updtime;
    }

    @Override
    public void beforeSaveToDisk() {

    }

    /**
     * 加载实时盘口信息，及分时信息
     */
    public int load(QuRequestListener<RequestTResult> listener) {
        if(isLoading){
            LogUtils.i("Loading["+stockCode+","+dataType+"] in progress");
            return 0;
        }else
            isLoading = true;

        Context context = QuApplication.instance().getApplicationContext();
        if(!NetWorkUtils.isNetWorkConnected(context)){
            isLoading = false;
            return 0;
        }
        // Same gate as the five-day provider; convert below is what updates this flag.
        if(getSize()>0 && !StockDataManager.isIsTradingDay()){
            isLoading = false;
            return 0;
        }

        LogUtils.i("Loading["+stockCode+","+dataType+"] start");

        RequestAttributes attribute = new RequestAttributes<RequestTResult>(context);
        attribute.setUrl(RequestURL.URL_STOCK_INFO);
        attribute.setType(1001);
        attribute.setConverter(this);
        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        attribute.setParams(params);
        attribute.setExt(listener);
        // The thread choice depends on held data: true once any points exist, false for the first
        // load.
        this.listener.setRunningInCurrentThread(getSize()>0 ? true : false);
        HttpRequestHelper.excuteGetRequestNoActivityChecking(attribute, this.listener); // 不检测页面是否销毁
        // Always 0; results arrive only through the listeners.
        return 0;
    }

    @Override
    public RequestTResult convert(int type, JsonObject json) {
        RequestTResult data = new RequestTResult();
        try {
            int code = json.get("code").getAsInt();
            data.setCode(code);
            data.setMsg(json.get("msg").getAsString());

            if(code==10000){
                LoadResult loadResult = new LoadResult();
                loadResult.provider = this;
                loadResult.orgCount = getSize();
                Gson jsongen = new Gson();
                // A missing stock_min becomes an empty list, so the rest runs with zero minutes
                // instead of failing.
                StockMinuteInfo stockMinuteInfo = jsongen.fromJson(json.get("data"), StockMinuteInfo.class);
                if(stockMinuteInfo.stock_min==null){
                    stockMinuteInfo.stock_min = new ArrayList<>();
                }
                // A missing stock_info yields an exception result with no LoadResult, and updtime
                // keeps its old value.
                if(stockMinuteInfo.stock_info==null) {
                    ErrorReport.reportException(new Exception("returned stock_info is null"), "Error:"+(json==null?"null json object":json.toString()));
                    data.setException();
                } else {
                    // The deal info's min takes the last minute record's min, or 930 when the day
                    // has no records yet.
                    stockMinuteInfo.stock_info.min = stockMinuteInfo.stock_min.size()>0?stockMinuteInfo.stock_min.get(stockMinuteInfo.stock_min.size() - 1).min
                            : 930;
                    loadResult.loadType = prepareMinuteData(stockMinuteInfo);
                    // newCount minus orgCount is the number of points added, unless a date change
                    // cleared the series. For example, 100 before and 105 after means 5 new
                    // minutes.
                    loadResult.newCount = getSize();

                    // This flag gates both providers' load whenever they already hold data.
                    StockDataManager.setIsTradingDay(stockMinuteInfo.istradingday==1);

                    updtime = System.currentTimeMillis();

                    data.setT(loadResult);
                }
            }
        } catch (Exception e) {
            // Parse errors, including a null json, are reported with the raw JSON; series changes
            // already made remain.
            ErrorReport.reportException(e, json==null?"null json object":json.toString());
            data.setException();
        }

        return data;
    }

    /**
     * 将json数据，转换为 list 数据
     */
    protected StockDataManager.StockDataLoadType prepareMinuteData(StockMinuteInfo stockMinuteInfo) {
        // prepareMinuteData reads stockDealInfo.date, so stock_info must be non-null, which
        // convert checks before calling.
        stockDealInfo = stockMinuteInfo.stock_info;

        // Blank labels: the visible time captions come from labels instead.
        if (xVals == null) { // 分时线最大条目数
            xVals = new ArrayList<String>(242);
            for (int i = 0; i < 242; i++) {
                xVals.add("");
            }
        }

        if (labels == null) {
            labels = new ArrayList<XScatterLabel>();
            // Labels sit 60 slots apart at 0, 60, 120, 180 and 240, and slot i holds the i-th
            // minute record of the day.
            labels.add(new XScatterLabel("9:30", 0));
            labels.add(new XScatterLabel("10:30", 60));
            labels.add(new XScatterLabel("11:30/13:00", 120));
            labels.add(new XScatterLabel("14:00", 180));
            labels.add(new XScatterLabel("15:00", 240));
        }

        if (priceLine == null) {
            priceLine = new ArrayList<Entry>();
            averageLine = new ArrayList<Entry>();
            barList = new ArrayList<BarEntry>();
            colors = new ArrayList<Integer>();
        }

        // The date comes from the deal info, not from the minute records.
        if (loadedDate>0 && loadedDate != stockDealInfo.date) { // 日期不一致，更新数据,避免出现分别加载不同日期的数据
            priceLine.clear();
            averageLine.clear();
            barList.clear();
            colors.clear();
            priceHigh = Float.MIN_VALUE;
            priceLow = Float.MAX_VALUE;
            volumeMax = 0;
        }
        loadedDate = stockDealInfo.date;

        // Positions decide what is new. With 100 points held and 105 returned, only records 100 to
        // 104 are appended, at x indexes 100 to 104.
        int startPos = priceLine.size(); // 如果不是当日的第一次分时加载，这里的startPos = 上一次的加载最后一条
        StockMinuteSummary summary;
        // Never grows past 242 entries, the size of xVals.
        for (int i = startPos; i < stockMinuteInfo.stock_min.size() && i < 242; i++) {
            summary = stockMinuteInfo.stock_min.get(i);
            priceLine.add(new Entry(summary.price, i));
            averageLine.add(new Entry(summary.average_price, i));
            barList.add(new BarEntry(summary.volume, i));
            colors.add(QuApplication.instance().getResources().getColor(summary.bs == 1 ? R.color.color_red
                    : R.color.color_green));
            priceHigh = priceHigh < summary.price ? summary.price : priceHigh;
            priceLow = priceLow > summary.price ? summary.price : priceLow;
            volumeMax = volumeMax < summary.volume ? summary.volume : volumeMax;
        }
        // The same constant is returned whether the series were cleared, appended to or left
        // unchanged.
        return StockDataManager.StockDataLoadType.LOAD_INITIAL;
    }

    /**
     * Needs at least four values in the order high, low, high percent, low percent.
     */
    public void setRanges(float[] ranges) {
        this.yHigh = ranges[0];
        this.yLow = ranges[1];
        this.yHighPercent = ranges[2];
        this.yLowPercent = ranges[3];
    }
}
