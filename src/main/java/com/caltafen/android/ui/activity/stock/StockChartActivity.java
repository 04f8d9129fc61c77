/*
 * Shows one stock in landscape as five switchable chart tabs: minute, five-day, and day, week and
 * month K-line. Each tab has a price chart stacked over a volume chart, shown beside a quote
 * header and a five-level order book. buildContentView reads the stock and starting tab from the
 * intent, binds and styles every view, and wires tab clicks and the K-line selection and gesture
 * listeners. It then asks StockDataManager for the starting tab's data and, in every case, the
 * minute data. Many fields are package-visible so that the helper objects built with this activity
 * (tab state, click, load and gesture listeners, refresh runnable) can reach them and call the
 * update methods here. zoomToRange and moveToRange fit a K-line chart to a window of candles.
 */
package com.caltafen.android.ui.activity.stock;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.listener.MoveViewListener;
import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.entity.stock.StockKLineDataLite;
import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockDataManager.StockDataType;
import com.caltafen.android.manager.stock.StockKLineDataProvider;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.widget.checkable.CheckableTextView;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.NumberUtils;
import com.caltafen.library.utils.ScreenUtils;
import com.caltafen.library.utils.stock.StockPriceUtil;

import java.util.List;

/**
 * K线图详情页面
 *
 */
public class StockChartActivity extends BaseQuActivity {

    // 当前页面的股票代码和名称
    String stockCode;
    /**
     * Read from the STOCK_NAME extra; it is replaced together with stockCode when no code is
     * supplied.
     */
    private String stockName;


    // 标签状态
    ChartTabState tabController = new ChartTabState(this);
    /**
     * Tab indices; they are also the slots in tabs and the values the TAB_INDEX extra may carry.
     */
    final static int TAB_TYPE_MINUTE = 0; // 分时
    final static int TAB_TYPE_FIVE_DAY = 1; // 五日
    final static int TAB_TYPE_DAY_K = 2; // 日K
    final static int TAB_TYPE_WEEK_K = 3; // 周K
    final static int TAB_TYPE_MONTH_K = 4; // 月K

    // 曲线页面所有的标签label
    private CheckableTextView tabMinute;
    private CheckableTextView tabFiveDay;
    private CheckableTextView tabDayK;
    private CheckableTextView tabWeekK;
    private CheckableTextView tabMonthK;
    private CheckableTextView tabExtra;

    /**
     * Indexed by the TAB_TYPE constants, with slot 5 holding the extra tab that buildContentView
     * hides; initTabs fills it.
     */
    CheckableTextView[] tabs = new CheckableTextView[6];

    // K线图简略信息面板
    private LinearLayout noDetailPanel;
    /**
     * Shown in place of noDetailPanel while a candle is selected; showCandleDetail swaps the two.
     */
    private LinearLayout candleDetailPanel;
    private TextView candleDateText;
    private TextView candleHighText;
    private TextView candleOpenText;
    private TextView candleLowText;
    private TextView candleCloseText;
    private TextView candleChangeText;

    // 五档买卖盘
    private TextView sell1PriceText;
    private TextView sell2PriceText;
    private TextView sell3PriceText;
    private TextView sell4PriceText;
    private TextView sell5PriceText;
    private TextView sell1VolumeText;
    private TextView sell2VolumeText;
    private TextView sell3VolumeText;
    private TextView sell4VolumeText;
    private TextView sell5VolumeText;

    private TextView buy1PriceText;
    private TextView buy2PriceText;
    private TextView buy3PriceText;
    private TextView buy4PriceText;
    private TextView buy5PriceText;
    private TextView buy1VolumeText;
    private TextView buy2VolumeText;
    private TextView buy3VolumeText;
    private TextView buy4VolumeText;
    private TextView buy5VolumeText;

    /**
     * MA5/MA10/MA20 readouts for each K-line period, written by the matching update*MaValues
     * method.
     */
    private TextView dayMa5Text;
    private TextView dayMa10Text;
    private TextView dayMa20Text;

    private TextView weekMa5Text;
    private TextView weekMa10Text;
    private TextView weekMa20Text;

    private TextView monthMa5Text;
    private TextView monthMa10Text;
    private TextView monthMa20Text;

    /**
     * The one container that the minute, five-day and K-line layouts below live in.
     */
    FrameLayout chartContainer;
    LinearLayout minuteChartContainer;

    LineChart minuteChart;
    BarChart minuteVolumeChart;

    // 五日
    LinearLayout fiveDayContainer;
    LineChart fiveDayChart;
    BarChart fiveDayVolumeChart;
    private TextView fiveDayLabel1;
    private TextView fiveDayLabel2;
    private TextView fiveDayLabel3;
    private TextView fiveDayLabel4;
    private TextView fiveDayLabel5;

    LinearLayout dayKContainer;
    CombinedChart dayKChart;
    BarChart dayKVolumeChart;
    LinearLayout dayMaPanel;

    LinearLayout weekKContainer;
    CombinedChart weekKChart;
    BarChart weekKVolumeChart;
    LinearLayout weekMaPanel;

    LinearLayout monthKContainer;
    CombinedChart monthKChart;
    BarChart monthKVolumeChart;
    LinearLayout monthMaPanel;

    LinearLayout topPanel;

    private ImageView backButton;

    private TextView stockNameText;
    private TextView priceText;
    private TextView volumeText;
    private TextView timeText;

    // 是否为指数
    private boolean isIndexStock = false;

    /**
     * 初始化股票的标签
     */
    private void initTabs(int tabIndex) {
        // Must run after buildContentView has looked up the six tab views, or the array holds
        // nulls and setOnClickListener fails.
        tabs[TAB_TYPE_MINUTE] = tabMinute;
        tabs[TAB_TYPE_FIVE_DAY] = tabFiveDay;
        tabs[TAB_TYPE_DAY_K] = tabDayK;
        tabs[TAB_TYPE_WEEK_K] = tabWeekK;
        tabs[TAB_TYPE_MONTH_K] = tabMonthK;
        tabs[5] = tabExtra;

        // tabIndex is used directly as an array index, so it must be 0 to 5; the same index seeds
        // the tab state before any click.
        tabs[tabIndex].setChecked(true);
        tabController.setSelectedTab(tabIndex);

        // One shared listener serves all six tabs, including the hidden extra tab.
        TabClickListener listener = new TabClickListener(this);
        for (final CheckableTextView tab : tabs) {
            tab.setOnClickListener(listener);
        }
    }

    /**
     * Gives every chart the same static look: no grid background, description, empty-data text or
     * legend, with touch, drag, scale, pinch and highlight all switched off.
     */
    private void styleChart(BarLineChartBase chart) {
        final int ColorGrayLight = getResources().getColor(R.color.G_Light);
        chart.setDrawGridBackground(false);
        chart.setDescription("");
        chart.setNoDataText("");

        chart.getLegend().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setHighlightEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        final XAxis xAxis = chart.getXAxis();
        // The x axis is placed on both sides, but its top labels are turned off; axis lines on x
        // and on both y axes are light gray at width 1, with limit lines drawn behind the data.
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawTopLable(false);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(ColorGrayLight);
        xAxis.setDrawLimitLinesBehindData(true);

        final YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisLineColor(ColorGrayLight);
        yAxis.setAxisLineWidth(1f);
        yAxis.setDrawLimitLinesBehindData(true);

        final YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setAxisLineColor(ColorGrayLight);
        yAxisRight.setAxisLineWidth(1f);
        yAxisRight.setDrawLimitLinesBehindData(true);
    }

    /**
     * 从某个范围初始化
     */
    final void zoomToRange(CombinedChart chart,  BarChart volumeChart, // 两个图
                             StockKLineDataProvider stockKLineDataProvider, int originalSize,
                             final int zoomedSize,
                             int xStart, int xCount) {
        // Nothing to show when the window starts past the zoomed data or is empty.
        if (xStart >= zoomedSize || xCount <= 0)
            return;

        // Clamps the window to the data end, e.g. zoomedSize 120, xStart 100, xCount 40 gives
        // xCount 20.
        if (xStart + xCount > zoomedSize)
            xCount = zoomedSize - xStart;

        // Zooms only when the window is narrower than the data. The scale is
        // zoomedSize/originalSize, e.g. 300 candles from 100 gives 3x. The view is then moved so
        // xStart is the left edge, and the first value getChartCenterY returns for the window is
        // used as the y.
        if (zoomedSize > xCount) {

            final float[] center = stockKLineDataProvider.getChartCenterY(xStart, xStart + xCount);
            float scaleX = zoomedSize * 1.0f / originalSize;
            chart.zoom(scaleX, 1f, 0, 0);
            chart.moveViewToLeftTop(xStart, center[0], YAxis.AxisDependency.LEFT, null);
        }
    }

    /**
     * 从某个范围初始化
     */
    final void moveToRange(CombinedChart chart,  BarChart volumeChart, // 两个图
                           StockKLineDataProvider stockKLineDataProvider,
                           int xStart, int xCount,
                           final MoveViewListener listener) { // 同步滚动监听器
        // A negative start is pulled up to 0 rather than rejected.
        if (xStart < 0)
            xStart = 0;
        if (xStart >= stockKLineDataProvider.getSize() || xCount <= 0)
            return;

        // Clamps the window to the data size, e.g. size 250, xStart 200, xCount 100 gives xCount
        // 50.
        if (xStart + xCount > stockKLineDataProvider.getSize())
            xCount = stockKLineDataProvider.getSize() - xStart;
        if (stockKLineDataProvider.getSize() > xCount) {
            final float[] center = stockKLineDataProvider.getChartCenterY(xStart, xStart + xCount);
            // Zooms only from the unzoomed state so that repeated calls do not multiply the scale;
            // e.g. 250 candles with a 50-candle window zooms by 5.
            if (chart.getScaleX() == 1) {
                float scaleX = stockKLineDataProvider.getSize() * 1.0f / xCount;
                chart.zoom(scaleX, 1f, 0, 0);
            }
            // The listener goes to the chart so the synced charts are told once the move is done.
            chart.moveViewToLeftTop(xStart, center[0], YAxis.AxisDependency.LEFT, listener);
        } else {
            // All data fits in the window: no zoom or move, just redraw both charts and call the
            // listener directly so callers still get the notification.
            chart.invalidate();
            volumeChart.invalidate();
            listener.OnViewMoved();
        }
    }

    /**
     * Created with the activity, so it posts to the thread that builds the activity, which is the
     * main thread.
     */
    Handler handler = new Handler();

    /**
     * Runnable built around this activity, meant to be run through handler.
     */
    final Runnable refreshRunnable = new StockChartRunnable(this);

    /**
     * Fills the five ask (a*) and five bid (b*) levels. Prices get 2 decimals. Volumes are
     * integer-divided by 100, e.g. 12,345 becomes 123. A null info leaves the previous values on
     * screen.
     */
    void updateOrderBook(StockDealInfo info) {
        if (info != null) {
            final int ColorRed = getResources().getColor(R.color.R);
            final int ColorGreen = getResources().getColor(R.color.G);

            sell1PriceText.setText(NumberUtils.formatNumber(info.a1_p, 2));
            sell2PriceText.setText(NumberUtils.formatNumber(info.a2_p, 2));
            sell3PriceText.setText(NumberUtils.formatNumber(info.a3_p, 2));
            sell4PriceText.setText(NumberUtils.formatNumber(info.a4_p, 2));
            sell5PriceText.setText(NumberUtils.formatNumber(info.a5_p, 2));

            sell1VolumeText.setText((info.a1_v / 100L) + "");
            sell2VolumeText.setText((info.a2_v / 100L) + "");
            sell3VolumeText.setText((info.a3_v / 100L) + "");
            sell4VolumeText.setText((info.a4_v / 100L) + "");
            sell5VolumeText.setText((info.a5_v / 100L) + "");

            buy1PriceText.setText(NumberUtils.formatNumber(info.b1_p, 2));
            buy2PriceText.setText(NumberUtils.formatNumber(info.b2_p, 2));
            buy3PriceText.setText(NumberUtils.formatNumber(info.b3_p, 2));
            buy4PriceText.setText(NumberUtils.formatNumber(info.b4_p, 2));
            buy5PriceText.setText(NumberUtils.formatNumber(info.b5_p, 2));

            buy1VolumeText.setText((info.b1_v / 100L) + "");
            buy2VolumeText.setText((info.b2_v / 100L) + "");
            buy3VolumeText.setText((info.b3_v / 100L) + "");
            buy4VolumeText.setText((info.b4_v / 100L) + "");
            buy5VolumeText.setText((info.b5_v / 100L) + "");

        }
    }

    /**
     * Labels go to the five text views in list order. Extra entries are ignored, and with fewer
     * than five the rest keep their old text; null changes nothing.
     */
    void updateFiveDayLabels(final List<String> labels) {
        if (labels != null) {
            int i = 0;
            for (final String label : labels) {
                switch (i) {
                    case 0:
                        fiveDayLabel1.setText(label);
                        break;
                    case 1:
                        fiveDayLabel2.setText(label);
                        break;
                    case 2:
                        fiveDayLabel3.setText(label);
                        break;
                    case 3:
                        fiveDayLabel4.setText(label);
                        break;
                    case 4:
                        fiveDayLabel5.setText(label);
                        break;
                }
                i++;
            }
        }
    }

    /**
     * Writes name, price, volume and time into the header; a null quote leaves it unchanged.
     */
    void updateQuote(StockDealInfo quote) {
        if (quote != null) {
            final int ColorRed = getResources().getColor(R.color.R);
            final int ColorGreen = getResources().getColor(R.color.G);

            stockNameText.setText(quote.getStockName());

            priceText.setText(NumberUtils.formatNumber(quote.price, 2)); // 当前价格

            // Green only when the price is below the previous close; equal or higher shows red.
            priceText.setTextColor(quote.price < quote.pre_close ? ColorGreen
                    : ColorRed); // 颜色

            String volumeStr;
            // From 1,000,000 up, volume is shown in units of 10,000 lots, e.g. 2,345,678 formats
            // 2.345678 to 2 decimals. Below that it is divided by 100 into lots, e.g. 56,789
            // formats 567.89.
            if (quote.volume >= 1000000L) {
                volumeStr = NumberUtils.formatNumber(quote.volume * 1.0 / 1E06,
                                                     2) + "万手";
            } else {
                volumeStr = NumberUtils.formatNumber(quote.volume * 1.0 / 100.0, 2)
                        + "手";
            }
            volumeText.setText(volumeStr); // 成交量

            // 时间
            String tmpDateStr = quote.min + "";
            // quote.min holds the time as an hhmm-style number; values of fewer than 3 digits are
            // replaced by 930.
            if (tmpDateStr.length() < 3)
                tmpDateStr = "930";
            // Splits off the last two digits as minutes, e.g. 1435 gives "14:35" and 930 gives
            // "9:30".
            tmpDateStr = tmpDateStr.substring(0, tmpDateStr.length() - 2) + ":" + tmpDateStr
                    .substring(tmpDateStr.length() - 2);
            timeText.setText(tmpDateStr);
        }
    }

    /**
     * 数据加载回调
     */
    QuRequestListener<RequestTResult> minuteDataListener = new StockChartLoadListener(this);

    QuRequestListener<RequestTResult> klineDataListener = new StockChartLoadListener2(this);

    /**
     * Every loader asks StockDataManager with REFRESH_IF_EXPIRE and true, and all five pass
     * minuteDataListener, so that one listener receives results for every tab.
     */
    void loadMinuteData(String stockCode) {
        StockDataManager.getMinuteData(stockCode, StockDataManager.StockDataOperation.REFRESH_IF_EXPIRE, true, minuteDataListener);
    }

    final void loadFiveDayData(String stockCode) {
        StockDataManager.getFiveDayMinuteData(stockCode, StockDataManager.StockDataOperation.REFRESH_IF_EXPIRE, true, minuteDataListener);
    }

    /**
     * Day, week and month K-line share getKLineData and differ only in the StockDataType passed.
     */
    final void loadDayKData(String stockCode) {
        StockDataManager.getKLineData(stockCode, StockDataManager.StockDataType.DAY_K_LINE, StockDataManager.StockDataOperation.REFRESH_IF_EXPIRE, true, minuteDataListener);
    }

    final void loadWeekKData(String stockCode) {
        StockDataManager.getKLineData(stockCode, StockDataManager.StockDataType.WEEK_K_LINE, StockDataManager.StockDataOperation.REFRESH_IF_EXPIRE, true, minuteDataListener);
    }

    final void loadMonthKData(String stockCode) {
        StockDataManager.getKLineData(stockCode, StockDataManager.StockDataType.MONTH_K_LINE, StockDataManager.StockDataOperation.REFRESH_IF_EXPIRE, true, minuteDataListener);
    }


    @Override
    protected int setContentLayout() {
        return R.layout.activity_stock_chart;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Calls releaseBitmap on all ten charts after the base class teardown; this needs
     * buildContentView to have run so that none of them is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        minuteChart.releaseBitmap();
        minuteVolumeChart.releaseBitmap();
        fiveDayChart.releaseBitmap();
        fiveDayVolumeChart.releaseBitmap();
        dayKChart.releaseBitmap();
        dayKVolumeChart.releaseBitmap();
        weekKChart.releaseBitmap();
        weekKVolumeChart.releaseBitmap();
        monthKChart.releaseBitmap();
        monthKVolumeChart.releaseBitmap();
    }

    @Override
    protected void buildContentView() {

        // Starts on the minute tab unless the intent says otherwise.
        int tabIndex = 0;
        Intent intent = getIntent();
        if (intent != null) {
            stockCode = intent.getStringExtra(StockDetailActivity.STOCK_CODE);
            stockName = intent.getStringExtra(StockDetailActivity.STOCK_NAME);
            // Uses the literal key "TAB_INDEX" rather than a constant; a value outside 0 to 5
            // breaks initTabs.
            tabIndex = intent.getIntExtra("TAB_INDEX", 0);
            // Only the value 1 marks an index stock; any other value or a missing extra leaves it
            // false.
            int stock_index = intent.getIntExtra("stock_index", 0);
            if (stock_index == 1) {
                isIndexStock = true;
            }
        }

        // A missing or empty code is replaced by a fixed default code and name, so later loads
        // always have a code.
        if (stockCode == null || stockCode.length() == 0) {
            stockCode = "601857";
            stockName = "中国石油";
        }
        // Index stocks get no bottom panel.
        if (isIndexStock) {
            findViewById(R.id.activity_stock_detail_bottom_panel).setVisibility(View.GONE);
        }
        // This page is forced to landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        stockNameText = (TextView) findViewById(R.id.stock_name_text);
        priceText = (TextView) findViewById(R.id.price_text);
        volumeText = (TextView) findViewById(R.id.volume_text);
        timeText = (TextView) findViewById(R.id.time_text);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new FinishClickListener(this));


        // 五档卖盘价格
        sell1PriceText = (TextView) findViewById(R.id.sell1_price);
        sell2PriceText = (TextView) findViewById(R.id.sell2_price);
        sell3PriceText = (TextView) findViewById(R.id.sell3_price);
        sell4PriceText = (TextView) findViewById(R.id.sell4_price);
        sell5PriceText = (TextView) findViewById(R.id.sell5_price);

        // 五档卖盘量
        sell1VolumeText = (TextView) findViewById(R.id.sell1_volume);
        sell2VolumeText = (TextView) findViewById(R.id.sell2_volume);
        sell3VolumeText = (TextView) findViewById(R.id.sell3_volume);
        sell4VolumeText = (TextView) findViewById(R.id.sell4_volume);
        sell5VolumeText = (TextView) findViewById(R.id.sell5_volume);

        // 五档买盘价格
        buy1PriceText = (TextView) findViewById(R.id.buy1_price);
        buy2PriceText = (TextView) findViewById(R.id.buy2_price);
        buy3PriceText = (TextView) findViewById(R.id.buy3_price);
        buy4PriceText = (TextView) findViewById(R.id.buy4_price);
        buy5PriceText = (TextView) findViewById(R.id.buy5_price);

        // 五档买盘量
        buy1VolumeText = (TextView) findViewById(R.id.buy1_volume);
        buy2VolumeText = (TextView) findViewById(R.id.buy2_volume);
        buy3VolumeText = (TextView) findViewById(R.id.buy3_volume);
        buy4VolumeText = (TextView) findViewById(R.id.buy4_volume);
        buy5VolumeText = (TextView) findViewById(R.id.buy5_volume);

        // side
        noDetailPanel = (LinearLayout) findViewById(R.id.activity_stock_side_chart_panel);

        // tab
        tabMinute = (CheckableTextView) findViewById(R.id.activity_stock_chart_label_minute);
        tabFiveDay = (CheckableTextView) findViewById(R.id.activity_stock_chart_label_five_day);
        tabDayK = (CheckableTextView) findViewById(R.id.activity_stock_chart_label_day_k);
        tabWeekK = (CheckableTextView) findViewById(R.id.activity_stock_chart_label_week_k);
        tabMonthK = (CheckableTextView) findViewById(R.id.activity_stock_chart_label_month_k);
        tabExtra = (CheckableTextView) findViewById(R.id.activity_stock_chart_label_extra);
        // The sixth tab is still put in tabs and given the click listener, but it is never
        // visible.
        tabExtra.setVisibility(View.GONE);

        // 各K线容器
        chartContainer = (FrameLayout) findViewById(R.id.activity_stock_chart_chart_container
        );

        // 简略信息面板
        candleDetailPanel = (LinearLayout) findViewById(R.id.activity_stock_chart_day_detail_panel);
        candleDateText = (TextView) findViewById(R.id.activity_stock_chart_day_detail_date_text);
        candleHighText = (TextView) findViewById(R.id.activity_stock_chart_day_detail_high_text);
        candleOpenText = (TextView) findViewById(R.id.activity_stock_chart_day_detail_open_text);
        candleLowText = (TextView) findViewById(R.id.activity_stock_chart_day_detail_low_text);
        candleCloseText = (TextView) findViewById(R.id.activity_stock_chart_day_detail_close_text);
        candleChangeText = (TextView) findViewById(R.id.activity_stock_chart_day_detail_change_text);

        // 分时图
        minuteChartContainer = (LinearLayout) findViewById(R.id.activity_stock_chart_minute_container);
        topPanel = (LinearLayout) findViewById(R.id.activity_stock_top_panel);
        minuteChart = (LineChart) findViewById(R.id.activity_stock_chart_minute_chart);
        // Offsets are left, top, right and bottom in dp. The minute and five-day charts use 40 dp
        // on both sides.
        minuteChart.setViewPortOffsetsViaDP(40, 5, 40, 0);
        styleChart(minuteChart);
        minuteVolumeChart = (BarChart) findViewById(R.id.activity_stock_chart_minute_volume_chart);
        minuteVolumeChart.setViewPortOffsetsViaDP(40, 15, 40, 5);
        styleChart(minuteVolumeChart);

        // 五日图
        fiveDayContainer = (LinearLayout) findViewById(R.id.activity_stock_chart_five_day_container);
        fiveDayChart = (LineChart) findViewById(R.id.activity_stock_chart_five_day_chart);
        fiveDayChart.setViewPortOffsetsViaDP(40, 5, 40, 0);
        styleChart(fiveDayChart);
        fiveDayVolumeChart = (BarChart) findViewById(R.id.activity_stock_chart_five_day_volume_chart);
        fiveDayVolumeChart.setViewPortOffsetsViaDP(40, 0, 40, 5);
        styleChart(fiveDayVolumeChart);

        // 五日标签
        fiveDayLabel1 = (TextView) findViewById(R.id.five_day_label_1);
        fiveDayLabel2 = (TextView) findViewById(R.id.five_day_label_2);
        fiveDayLabel3 = (TextView) findViewById(R.id.five_day_label_3);
        fiveDayLabel4 = (TextView) findViewById(R.id.five_day_label_4);
        fiveDayLabel5 = (TextView) findViewById(R.id.five_day_label_5);

        LinearLayout fiveDayLabelPanel = (LinearLayout) findViewById(R.id.activity_stock_chart_five_day_label_container);
        LinearLayout.LayoutParams fiveDayLabelLayoutParams = (LinearLayout.LayoutParams) fiveDayLabelPanel.getLayoutParams();
        // The 40 dp side margins match the five-day charts' 40 dp side offsets, so the five day
        // labels line up with the plot area.
        fiveDayLabelLayoutParams.setMargins(ScreenUtils.dip2px(this, 40), 0, ScreenUtils.dip2px(this, 40), 0);

        // 日K
        dayKContainer = (LinearLayout) findViewById(R.id.activity_stock_chart_day_k_container);
        dayMaPanel = (LinearLayout) findViewById(R.id.activity_stock_chart_day_k_ma_container);
        dayMa5Text = (TextView) findViewById(R.id.activity_stock_chart_ma5_text);
        dayMa10Text = (TextView) findViewById(R.id.activity_stock_chart_ma10_text);
        dayMa20Text = (TextView) findViewById(R.id.activity_stock_chart_ma20_text);
        dayKChart = (CombinedChart) findViewById(R.id.activity_stock_chart_day_k_chart);
        // K-line charts use 40 dp left, only 1 dp right and a 100 dp bottom offset.
        dayKChart.setViewPortOffsetsViaDP(40, 5, 1, 100);
        styleChart(dayKChart);
        // Selection and gesture callbacks for the day chart go to listeners built with this
        // activity, which can call showCandleDetail and updateDayKMaValues.
        dayKChart.setOnChartValueSelectedListener(new DayKValueSelectedListener(this));
        dayKChart.setOnChartGestureListener(new DayKGestureListener(this));
        // The volume chart must be found before setSyncToChart links its axes to the candle chart.
        dayKVolumeChart = (BarChart) findViewById(R.id.activity_stock_chart_day_k_volume_chart);
        dayKVolumeChart.setViewPortOffsetsViaDP(40, 0, 1, 5);
        styleChart(dayKVolumeChart);
        // 同步两个坐标系
        dayKChart.setSyncToChart(dayKVolumeChart);

        // 周K
        weekKContainer = (LinearLayout) findViewById(R.id.activity_stock_chart_week_k_container);
        weekMaPanel = (LinearLayout) findViewById(R.id.activity_stock_chart_week_k_ma_container);
        weekMa5Text = (TextView) findViewById(R.id.activity_stock_chart_week_ma5_text);
        weekMa10Text = (TextView) findViewById(R.id.activity_stock_chart_week_ma10_text);
        weekMa20Text = (TextView) findViewById(R.id.activity_stock_chart_week_ma20_text);
        weekKChart = (CombinedChart) findViewById(R.id.activity_stock_chart_week_k_chart);
        weekKChart.setViewPortOffsetsViaDP(40, 5, 1, 100);
        styleChart(weekKChart);
        // 周K
        weekKChart.setOnChartValueSelectedListener(new WeekKValueSelectedListener(this));
        weekKChart.setOnChartGestureListener(new WeekKGestureListener(this));
        weekKVolumeChart = (BarChart) findViewById(R.id.activity_stock_chart_week_k_volume_chart);
        weekKVolumeChart.setViewPortOffsetsViaDP(40, 0, 1, 5);
        styleChart(weekKVolumeChart);
        // 同步两个坐标系
        weekKChart.setSyncToChart(weekKVolumeChart);

        // 月K
        monthKContainer = (LinearLayout) findViewById(R.id.activity_stock_chart_month_k_container);
        monthMaPanel = (LinearLayout) findViewById(R.id.activity_stock_chart_month_k_ma_container);
        monthMa5Text = (TextView) findViewById(R.id.activity_stock_chart_month_ma5_text);
        monthMa10Text = (TextView) findViewById(R.id.activity_stock_chart_month_ma10_text);
        monthMa20Text = (TextView) findViewById(R.id.activity_stock_chart_month_ma20_text);
        monthKChart = (CombinedChart) findViewById(R.id.activity_stock_chart_month_k_chart);
        monthKChart.setViewPortOffsetsViaDP(40, 5, 1, 100);
        styleChart(monthKChart);
        // Same wiring as the day chart, with month-specific listeners.
        monthKChart.setOnChartValueSelectedListener(new MonthKValueSelectedListener(this));
        monthKChart.setOnChartGestureListener(new MonthKGestureListener(this));
        monthKVolumeChart = (BarChart) findViewById(R.id.activity_stock_chart_month_k_volume_chart);
        monthKVolumeChart.setViewPortOffsetsViaDP(40, 0, 1, 5);
        styleChart(monthKVolumeChart);
        // 同步两个坐标系
        monthKChart.setSyncToChart(monthKVolumeChart);


        // 页面所有的显示的标签
        initTabs(tabIndex);

        // 加载图形
        switch (tabIndex) {
            // Any unknown index falls through to loading minute data.
            default:
            case TAB_TYPE_MINUTE:
                loadMinuteData(stockCode);
                break;
            case TAB_TYPE_FIVE_DAY:
                loadFiveDayData(stockCode);
                break;
            case TAB_TYPE_DAY_K:
                loadDayKData(stockCode);
                break;
            case TAB_TYPE_WEEK_K:
                loadWeekKData(stockCode);
                break;
            case TAB_TYPE_MONTH_K:
                loadMonthKData(stockCode);
                break;
        }
        // Minute data is always requested, also when another tab is shown first.
        if (tabIndex != TAB_TYPE_MINUTE)// 加载分时图
            loadMinuteData(stockCode);

    }

    @Override
    protected void initViewData() {

    }

    /**
     * A null candle hides the detail panel and shows noDetailPanel instead.
     */
    public void showCandleDetail(final StockKLineDataLite candle) {
        if (candle == null) {
            candleDetailPanel.setVisibility(View.GONE);
            noDetailPanel.setVisibility(View.VISIBLE);
        } else {
            int textColor = 0;
            final int ColorRed = getResources().getColor(R.color.R);
            final int ColorGreen = getResources().getColor(R.color.G);
            // All five values share one color: red when close is above open, green when it is
            // equal or lower.
            textColor = candle.open < candle.close ? ColorRed
                    : ColorGreen;
            // 格式化日期字符串
            String dateStr = candle.date + "";
            // candle.date is read as yyyyMMdd digits: characters 4–5 and from 6 on give "MM-dd"; a
            // shorter value would throw here.
            dateStr = dateStr.substring(4, 6) + "-" + dateStr.substring(6);
            candleDateText.setText(dateStr);
            candleHighText.setText(NumberUtils.formatNumberWith2Digits(candle.high));
            candleHighText.setTextColor(textColor);
            candleOpenText.setText(NumberUtils.formatNumberWith2Digits(candle.open));
            candleOpenText.setTextColor(textColor);
            candleLowText.setText(NumberUtils.formatNumberWith2Digits(candle.low));
            candleLowText.setTextColor(textColor);
            candleCloseText.setText(NumberUtils.formatNumberWith2Digits(candle.close));
            candleCloseText.setTextColor(textColor);
            // p_change is divided by 100 before formatting, e.g. 2.5 becomes 0.025, with 2 digits
            // and the flag true.
            candleChangeText.setText(StockPriceUtil.formatPercent(candle.p_change / 100f, 2, true));
            candleChangeText.setTextColor(textColor);
            candleDetailPanel.setVisibility(View.VISIBLE);
            noDetailPanel.setVisibility(View.GONE);
        }
    }

    /**
     * getMas returns MA5, MA10 and MA20 at indices 0, 1 and 2 for that candle; a null result
     * leaves the old text.
     */
    public void updateDayKMaValues(int dataIndex) {
        final float[] mas = StockDataManager.getMas(stockCode, dataIndex, StockDataType.DAY_K_LINE);
        if (mas != null) {
            dayMa5Text.setText("MA5 " + NumberUtils.formatNumberWith2Digits(mas[0]));
            dayMa10Text.setText("MA10 " + NumberUtils.formatNumberWith2Digits(mas[1]));
            dayMa20Text.setText("MA20 " + NumberUtils.formatNumberWith2Digits(mas[2]));
        }
    }

    /**
     * 更新月K 均线
     */
    public void updateMonthKMaValues(int index) {
        final float[] mas = StockDataManager.getMas(stockCode, index, StockDataType.MONTH_K_LINE);
        if (mas != null) {
            monthMa5Text.setText("MA5 " + NumberUtils.formatNumberWith2Digits(mas[0]));
            monthMa10Text.setText("MA10 " + NumberUtils.formatNumberWith2Digits(mas[1]));
            monthMa20Text.setText("MA20 " + NumberUtils.formatNumberWith2Digits(mas[2]));
        }
    }

    /**
     * 更新周K 均线
     */
    public void updateWeekKMaValues(int index) {
        final float[] mas = StockDataManager.getMas(stockCode, index, StockDataType.WEEK_K_LINE);
        if (mas != null) {
            weekMa5Text.setText("MA5 " + NumberUtils.formatNumberWith2Digits(mas[0]));
            weekMa10Text.setText("MA10 " + NumberUtils.formatNumberWith2Digits(mas[1]));
            weekMa20Text.setText("MA20 " + NumberUtils.formatNumberWith2Digits(mas[2]));
        }
    }
}
