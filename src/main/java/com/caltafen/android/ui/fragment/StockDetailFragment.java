/*
 * Shows the detail page for one stock: a header with name and portfolio toggle, the live quote and
 * five-level order book, five chart sections switched by top tabs, money-flow bar and pie charts,
 * news, announcement and report lists, company facts and stockholders. Chart data is requested
 * through StockDataManager and the other sections through HTTP GET requests, and both kinds report
 * to the single requestListener field; the show and setup methods here turn such results into
 * views. buildContentView binds the header first, then initViewData finds every section and wires
 * the tabs and click listeners. setUserVisibleHint starts loading once the views exist and, when
 * the page is hidden, cancels the pending refreshRunnable on uiHandler and frees every chart
 * bitmap.
 */
package com.caltafen.android.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.loopj.android.http.RequestParams;
import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.EventRefreshChangeTime;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.stock.CompanyBaseInfo;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.entity.stock.StockMoneyFlow;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockDataManager.StockDataType;
import com.caltafen.android.manager.stock.StockFiveDayMinuteDataProvider;
import com.caltafen.android.manager.stock.StockKLineDataProvider;
import com.caltafen.android.manager.stock.StockMinuteDataProvider;
import com.caltafen.android.service.converter.ObjectConverter;
import com.caltafen.android.service.converter.ObjectListConverter;
import com.caltafen.android.service.converter.ObjectListWithTagConverter;
import com.caltafen.android.ui.adapter.StockDocAdapter;
import com.caltafen.android.ui.adapter.StockholderAdapter;
import com.caltafen.android.ui.widget.checkable.CheckableTextView;
import com.caltafen.android.ui.widget.xlistview.XScrollView;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.NumberUtils;
import com.caltafen.library.utils.stock.StockPriceUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StockDetailFragment extends BaseQuFragment {
    private ImageView backImageView;

    /**
     * Pull-to-refresh container; its scrolling content is inflated and attached in initViews, not
     * taken from the fragment layout.
     */
    XScrollView scrollView;
    private LinearLayout headerLayout;
    private LinearLayout dealInfoLayout;
    FrameLayout topChartContainer;

    LinearLayout fiveDayLayout;
    LinearLayout minuteLayout;

    LinearLayout dayKLineLayout;
    LinearLayout weekKLineLayout;
    LinearLayout monthKLineLayout;
    LinearLayout flagLayout;

    LineChart fiveDayLineChart;
    BarChart fiveDayBarChart;
    LineChart minuteLineChart;
    BarChart minuteBarChart;
    CombinedChart dayKLineCombinedChart;
    CombinedChart weekKLineCombinedChart;
    CombinedChart monthKLineCombinedChart;
    BarChart dayKLineBarChart;
    BarChart weekKLineBarChart;
    BarChart monthKLineBarChart;

    TextView fiveDayHighText;
    TextView fiveDayHighPercentText;
    TextView minuteHighText;
    TextView minuteHighPercentText;
    TextView dayKLineHighText;
    TextView weekKLineHighText;
    TextView monthKLineHighText;

    FrameLayout newsContainer;
    RelativeLayout newsHeader;
    RelativeLayout announceHeader;
    RelativeLayout reportHeader;
    ListView newsListView;
    ListView announceListView;
    ListView reportListView;
    TextView newsMoreText;
    TextView announceMoreText;
    TextView reportMoreText;

    LinearLayout newsListLayout;
    StockDocAdapter newsAdapter;
    StockDocAdapter announceAdapter;
    StockDocAdapter reportAdapter;

    LinearLayout companyInfoLayout;

    RelativeLayout stockholderHeader;
    LinearLayout stockholderLayout;
    StockholderAdapter stockholderAdapter;
    ListView stockholderListView;

    LinearLayout bottomLayout;

    /**
     * Inflated lazily on the first showDeleteDialog call and reused on every later call.
     */
    private View deleteDialogView;
    TextView stockTitleText;
    TextView portfolioText;
    TextView priceText;
    TextView changeText;

    /**
     * Filled from the fragment arguments in buildContentView only while still null; every loader
     * and onDestroy read it.
     */
    String stockCode;
    String stockName;

    /**
     * Tracks which of the five top chart tabs is current; initTopTabs resets it to tab 0 each time
     * views are built.
     */
    TabUpdateTracker topTabController = new TabUpdateTracker(this);
    /**
     * Sized for three tabs to match klineTabViews; initKLineTabs marks tab 0 active.
     */
    DetailTabStatus klineTabController = new DetailTabStatus(this, 3);
    /**
     * Sized for three tabs to match weekTabViews; initWeekTabs marks tab 0 active.
     */
    IndexTabStatus weekTabController = new IndexTabStatus(this, 3);
    /**
     * Mirrors the last setUserVisibleHint value and starts false, so initViews loads data only if
     * the page was already made visible before its views were built.
     */
    private boolean visibleToUser = false;

    /**
     * Filled by initTopTabs in the order five-day, minute, K-line, week K-line, flag; the index is
     * the tab number passed to topTabController.
     */
    CheckableTextView[] topTabViews = new CheckableTextView[5];
    boolean topTabsInitialized = false;

    boolean klineLoaded = false, weekLoaded = false, monthLoaded = false, flagLoaded = false;

    CheckableTextView[] klineTabViews = new CheckableTextView[3];
    CheckableTextView[] weekTabViews = new CheckableTextView[3];

    /**
     * Created with no Looper, so it posts to the thread that constructs the fragment; hiding the
     * page, onDestroy and the refresh-time event each remove refreshRunnable from it.
     */
    Handler uiHandler = new Handler();
    final Runnable refreshRunnable = new StockReloadTask(this);

    /**
     * One listener serves both the confirm and cancel buttons of the delete dialog.
     */
    private View.OnClickListener deleteClickListener = new RemoveStockClickListener(this);

    /**
     * Shared by every load in this fragment, both the StockDataManager calls and the HTTP loaders;
     * initViews switches its threading mode before the first load is issued.
     */
    QuRequestListener<RequestTResult> requestListener = new StockDetailRequestListener(this);

    /**
     * Prints price with two decimals and colours it against preClose: one colour above,
     * text_normal on exact float equality, another below; so a price of 10.00 against a previous
     * close of 10.00 keeps the normal colour.
     */
    private void setPriceColoredText(TextView textView, float price, float preClose) {
        textView.setText(NumberUtils.formatNumberWith2Digits(price));
        if (price > preClose) {
            textView.setTextColor(getResources().getColor(2131558503));
        } else if (price == preClose) {
            textView.setTextColor(getResources().getColor(R.color.text_normal));
        } else {
            textView.setTextColor(getResources().getColor(2131558447));
        }
    }

    /**
     * Draws one bar per money-flow record, net main inflow minus outflow, with a custom legend, a
     * zero line and a symmetric y range when any bar is negative; a null or empty list leaves the
     * chart untouched.
     */
    void setupMoneyFlowBarChart(BarChart barChart, List<StockMoneyFlow> moneyFlowList) {
        if (moneyFlowList == null || moneyFlowList.size() == 0) {
            return;
        }

        // Colour for the zero limit line drawn further down.
        int axisColor = getResources().getColor(2131558513);

        // Runs first because it disables the legend; the legend settings below then re-enable it
        // with custom entries.
        styleChartBase(barChart);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawValueAboveBar(true);

        Legend legend = barChart.getLegend();
        legend.setTextSize(12f);
        legend.setPosition(LegendPosition.BELOW_CHART_CENTER);
        // Three custom legend entries: bull for inflow, bear for outflow, and a third that only
        // names the unit, which no bar uses.
        int[] colors = new int[]{getResources().getColor(R.color.bull), getResources().getColor(R.color.bear), getResources().getColor(R.color.text_normal_highlight)};
        String[] labels = new String[]{"资金流入", "资金流出", "单位（万元）"};
        legend.setTextColor(Color.parseColor("#a9a9ab"));  //设置字体颜色
        legend.setForm(Legend.LegendForm.CIRCLE);  // 设置标注的形状
        legend.setFormSize(8f); // 设置标注的大小
        legend.setFormToTextSpace(8f);
        legend.setXEntrySpace(20f);
        legend.setCustom(colors, labels);
        legend.setEnabled(true);

        ArrayList<BarEntry> entries =
                new ArrayList<BarEntry>(moneyFlowList.size());
        ArrayList<String> labelList = new ArrayList<String>();
        // One colour per bar, indexed the same as entries.
        int[] colorArray = new int[moneyFlowList.size()];
        // Reverses the caller's list in place, so after this call get(0) on the same list returns
        // what was the last record; setupMoneyFlowPieChart reads get(0) and sees that change if it
        // gets the same list afterwards.
        Collections.reverse(moneyFlowList);
        float maxY = 0.0f;
        // minY starts far above any expected bar so the first bar lowers it; maxY starts at 0, so
        // it never ends below 0 even when every bar is negative.
        float minY = 999999.0f;
        int idx = 0;
        for (StockMoneyFlow line : moneyFlowList) {
            // Math.round yields an integer, so the second division by 100 is integer division and
            // truncates toward zero; a net flow of 1234567 gives 12345 or 12346 after the first
            // step and 123 after the second, matching the ten-thousand unit named in the legend.
            double y = Math.round((line.mainIn - line.mainOut) / 100) / 100;
            entries.add(new BarEntry((float) y, idx));
            // Zero and positive bars take the bull colour, negative bars the bear colour.
            colorArray[idx] = getResources().getColor(y >= 0 ? R.color.bull : R.color.bear);
            String dateString = line.date + "";
            // Needs a date value of at least six digits; for an eight-digit value the label is the
            // fifth and sixth digits, a dash, then the last two.
            labelList.add(dateString.substring(4, 6) + "-" + dateString.substring(6));
            idx++;

            if (y > maxY) {
                maxY = (float) y;
            }
            if (y < minY) {
                minY = (float) y;
            }
        }
        // pad the x-axis labels so that at least five slots are laid out
        for (; idx < 5; idx++) {
            labelList.add("");
        }

        BarDataSet dataSet =
                new BarDataSet(entries, "");
        dataSet.setColors(colorArray);
        // Half of each bar slot is left as space between bars.
        dataSet.setBarSpacePercent(50f);

        BarData data = new BarData(labelList, dataSet);
        // Values are drawn above each bar in white text.
        data.setDrawValues(true);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.parseColor("#ffffff"));

        XAxis xAxis = barChart.getXAxis();        //获取x轴
        xAxis.setDrawLabels(true);
        xAxis.setLabelsToSkip(0);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(Color.parseColor("#a9a9a9"));  //设置字体
        xAxis.setTextSize(12f);
        xAxis.setPosition(XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setAvoidFirstLastClipping(false);

        float yMax;
        float yMin;
        // Range example: bars of 120 and 300 give minY 120, so yMax 330 and yMin 0; bars of 300
        // and -500 take the else branch, where 500 wins, giving yMax 550 and yMin -550.
        if (minY > 0) {
            yMax = (float) (maxY * 1.1);
            yMin = 0f;
        } else {
            if (maxY > 0f - minY) {
                yMax = (float) (maxY * 1.1);
            } else {
                // minY is negative here, so this yields a positive bound 10 percent beyond the
                // deepest bar.
                yMax = (float) (0f - minY * 1.1);
            }
            yMin = 0f - yMax;
        }

        YAxis yAxisLeft = barChart.getAxisLeft();
        yAxisLeft.setAxisMaxValue(yMax);
        // With a negative range the axis reaches a further 400 below yMin; in the -550 example the
        // bottom becomes -950.
        yAxisLeft.setAxisMinValue(yMin < 0 ? yMin - 400f : 0f);
        yAxisLeft.setStartAtZero(yMin >= 0f);
        yAxisLeft.setDrawLabels(false);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setEnabled(false);

        // Horizontal line at zero separating inflow bars from outflow bars.
        LimitLine ll = new LimitLine(0f, "");
        ll.setLineColor(axisColor);
        ll.setLineWidth(1f);
        yAxisLeft.addLimitLine(ll);

        YAxis yAxisRight = barChart.getAxisRight();
        yAxisRight.setEnabled(false);

        // Data is set last, after every axis and legend setting is in place.
        barChart.setData(data);
    }

    /**
     * Applies the shared look for bar and line charts: no description, no empty-data text, no
     * legend, no touch, drag, zoom or highlight, and all three axes drawn as bare 1 px lines in
     * kline_axis_color with no labels or grid; callers that want a legend must enable it
     * afterwards.
     */
    void styleChartBase(BarLineChartBase chart) {
        chart.setDrawGridBackground(false);
        chart.setDescription("");
        chart.setNoDataText("");
        chart.getLegend().setEnabled(false);


        chart.setPinchZoom(false);
        chart.setHighlightEnabled(false);

        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.kline_axis_color));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisLineColor(getResources().getColor(R.color.kline_axis_color));
        rightAxis.setAxisLineWidth(1f);
        rightAxis.setDrawLimitLinesBehindData(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.kline_axis_color));
        xAxis.setAxisLineWidth(1f);
        // BOTH_SIDED draws the x-axis line at both the top and the bottom, framing the chart.
        xAxis.setPosition(XAxisPosition.BOTH_SIDED);
        xAxis.setDrawLimitLinesBehindData(true);

    }

    /**
     * Shows today's split between main and retail inflow and outflow as a four-slice donut, read
     * from the first record only; a null or empty list leaves the chart untouched.
     */
    void setupMoneyFlowPieChart(PieChart mChart, List<StockMoneyFlow> moneyFlowList) {
        if (moneyFlowList == null || moneyFlowList.size() == 0) {
            return;
        }
        // The first element is used as today's record; after setupMoneyFlowBarChart has reversed
        // the same list this is the record that was last.
        StockMoneyFlow moneyFlow = moneyFlowList.get(0);

        mChart.setDescription("");
        mChart.setCenterText("今日\n资金");
        mChart.setCenterTextColor(Color.parseColor("#424242"));
        mChart.setCenterTextSize(20);
        mChart.setTouchEnabled(false);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleRadius(58);
        mChart.setTransparentCircleRadius(65);
        mChart.setRotationAngle(120);
        mChart.setRotationEnabled(true);
        mChart.setHighlightEnabled(false);
        // Slices show their share of the four-value total, so main in 30, retail in 20, main out
        // 25 and retail out 25 display as 30%, 20%, 25% and 25%.
        mChart.setUsePercentValues(true);
        // Extra offsets leave room around the donut for the slice labels.
        mChart.setExtraOffsets(20, 20, 20, 20);
        mChart.setDrawXYLabelAsTag(true);

        Legend l = mChart.getLegend();
        l.setEnabled(true);
        l.setTextColor(Color.parseColor("#a9a9ab"));
        l.setTextSize(11f);
        l.setPosition(LegendPosition.BELOW_CHART_CENTER);


        ArrayList<Entry> entries = new ArrayList<Entry>();
        ArrayList<String> labelList = new ArrayList<String>();

        labelList.add("主力流入");
        labelList.add("散户流入");
        labelList.add("主力流出");
        labelList.add("散户流出");

        // IMPORTANT: In a PieChart, no values (Entry) should have the same
        // xIndex (even if from different DataSets), since no values can be
        // drawn above each other.
        entries.add(new Entry(moneyFlow.mainIn, 0));
        entries.add(new Entry(moneyFlow.retailIn, 1));
        entries.add(new Entry(moneyFlow.mainOut, 2));
        entries.add(new Entry(moneyFlow.retailOut, 3));

        // Both inflow slices share the bull colour and both outflow slices the bear colour, so the
        // legend labels tell main from retail.
        int[] colorArray = new int[]{0, 0, 0, 0};
        colorArray[0] = getResources().getColor(R.color.bull);
        colorArray[1] = colorArray[0];
        colorArray[2] = getResources().getColor(R.color.bear);
        colorArray[3] = colorArray[2];

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(2);
        dataSet.setColors(colorArray);

        PieData data = new PieData(labelList, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        mChart.setData(data);
    }

    /**
     * Copies each company field as-is into its TextView, looking the views up on each call; a null
     * info object leaves the previous text in place.
     */
    void showCompanyInfo(CompanyBaseInfo companyInfo) {
        if (companyInfo == null) {
            return;
        }
        View contentView = getView();
        TextView nameText = (TextView) contentView.findViewById(R.id.company_name);
        TextView englishNameText = (TextView) contentView.findViewById(R.id.company_englishname);
        TextView creatDateText = (TextView) contentView.findViewById(R.id.company_creat_date);
        TextView registeredCapitalText = (TextView) contentView.findViewById(R.id.company_registered_capital);
        TextView registeredAddrText = (TextView) contentView.findViewById(R.id.company_registered_addr);
        TextView stockText = (TextView) contentView.findViewById(R.id.company_stock);
        TextView stockMarketText = (TextView) contentView.findViewById(R.id.company_stock_market);
        TextView ipoDateText = (TextView) contentView.findViewById(R.id.company_ipo_date);
        TextView ipoPriceText = (TextView) contentView.findViewById(R.id.company_ipo_price);
        TextView introText = (TextView) contentView.findViewById(R.id.company_intro);
        TextView companyScope = (TextView) contentView.findViewById(R.id.company_scope);

        nameText.setText(companyInfo.name);
        englishNameText.setText(companyInfo.english_name);
        creatDateText.setText(companyInfo.create_date);
        registeredCapitalText.setText(companyInfo.registered_capital);
        registeredAddrText.setText(companyInfo.registered_addr);
        stockText.setText(companyInfo.stock);
        stockMarketText.setText(companyInfo.stock_market);
        ipoDateText.setText(companyInfo.ipo_date);
        ipoPriceText.setText(companyInfo.ipo_price);
        introText.setText(companyInfo.company_introduction);
        companyScope.setText(companyInfo.company_scope);
    }

    /**
     * Reuses one dialog view for every stock; only the first call builds the text and listeners,
     * later calls just move the stock onto the confirm button's tag, which always holds the stock
     * of the most recent call.
     */
    void showDeleteDialog(StockBase stock) {
        if (deleteDialogView == null) {
            deleteDialogView = mContext.getLayoutInflater().inflate(R.layout.stock_detail_delete_stock_dialog, null);

            Button confirmBtn = (Button) deleteDialogView.findViewById(R.id.confirm_delete);
            Button cancelBtn = (Button) deleteDialogView.findViewById(R.id.cancel_delete);
            TextView contentText = (TextView) deleteDialogView.findViewById(R.id.dialog_text);
            confirmBtn.setTag(stock);
            // The prompt text is built from the stock passed on this first inflation.
            contentText.setText("确定删除" + stock.getStockName() + "?");

            confirmBtn.setOnClickListener(deleteClickListener);
            cancelBtn.setOnClickListener(deleteClickListener);
        } else {
            Button confirmBtn = (Button) deleteDialogView.findViewById(R.id.confirm_delete);
            confirmBtn.setTag(stock);
        }
        showMenuDialog(deleteDialogView, true);
    }

    /**
     * Renders the quote header and the five-level order book; a null info returns before anything,
     * including the bus post, happens.
     */
    void showDealInfo(StockDealInfo dealInfo) {
        if (dealInfo == null) {
            return;
        }
        // Posted to the app bus before any view lookup, so subscribers receive every non-null
        // quote whichever branch runs below.
        BusProvider.getInstance().post(dealInfo);

        View contentView = getView();
        TextView nowPriceText = (TextView) contentView.findViewById(R.id.now_price);
        TextView tpText = (TextView) contentView.findViewById(R.id.tp_tip);
        TextView priceChangeText = (TextView) contentView.findViewById(R.id.price_change);
        TextView pChangeText = (TextView) contentView.findViewById(R.id.p_change);
        TextView openPriceText = (TextView) contentView.findViewById(R.id.open_price);
        TextView preClosePriceText = (TextView) contentView.findViewById(R.id.preclose_price);
        TextView highPriceText = (TextView) contentView.findViewById(R.id.high_price);
        TextView lowPriceText = (TextView) contentView.findViewById(R.id.low_price);
        TextView volumeText = (TextView) contentView.findViewById(R.id.volume);
        TextView turnoverText = (TextView) contentView.findViewById(R.id.turnover);
        TextView amountText = (TextView) contentView.findViewById(R.id.amount);
        TextView inVolText = (TextView) contentView.findViewById(R.id.invol);
        TextView outVolText = (TextView) contentView.findViewById(R.id.outvol);
        TextView totalShareText = (TextView) contentView.findViewById(R.id.total_share);
        TextView csvText = (TextView) contentView.findViewById(R.id.csv);
        TextView peText = (TextView) contentView.findViewById(R.id.pe);
        TextView zhenFuText = (TextView) contentView.findViewById(R.id.zf);

        TextView skA1PText = (TextView) contentView.findViewById(R.id.sk_a1_p);
        TextView skA2PText = (TextView) contentView.findViewById(R.id.sk_a2_p);
        TextView skA3PText = (TextView) contentView.findViewById(R.id.sk_a3_p);
        TextView skA4PText = (TextView) contentView.findViewById(R.id.sk_a4_p);
        TextView skA5PText = (TextView) contentView.findViewById(R.id.sk_a5_p);

        TextView skA1VText = (TextView) contentView.findViewById(R.id.sk_a1_v);
        TextView skA2VText = (TextView) contentView.findViewById(R.id.sk_a2_v);
        TextView skA3VText = (TextView) contentView.findViewById(R.id.sk_a3_v);
        TextView skA4VText = (TextView) contentView.findViewById(R.id.sk_a4_v);
        TextView skA5VText = (TextView) contentView.findViewById(R.id.sk_a5_v);

        TextView skB1PText = (TextView) contentView.findViewById(R.id.sk_b1_p);
        TextView skB2PText = (TextView) contentView.findViewById(R.id.sk_b2_p);
        TextView skB3PText = (TextView) contentView.findViewById(R.id.sk_b3_p);
        TextView skB4PText = (TextView) contentView.findViewById(R.id.sk_b4_p);
        TextView skB5PText = (TextView) contentView.findViewById(R.id.sk_b5_p);

        TextView skB1VText = (TextView) contentView.findViewById(R.id.sk_b1_v);
        TextView skB2VText = (TextView) contentView.findViewById(R.id.sk_b2_v);
        TextView skB3VText = (TextView) contentView.findViewById(R.id.sk_b3_v);
        TextView skB4VText = (TextView) contentView.findViewById(R.id.sk_b4_v);
        TextView skB5VText = (TextView) contentView.findViewById(R.id.sk_b5_v);

        int bullColor = getResources().getColor(R.color.bull);
        int bearColor = getResources().getColor(R.color.bear);

        // When is_tp equals 1 only the tp tip is shown, the price and change views are hidden, and
        // every other field keeps the text it had from an earlier call.
        boolean isTP = (dealInfo.is_tp == 1);
        if (isTP) {
            nowPriceText.setVisibility(View.GONE);
            tpText.setVisibility(View.VISIBLE);
            priceChangeText.setVisibility(View.GONE);
            pChangeText.setVisibility(View.GONE);
        } else {
            tpText.setVisibility(View.GONE);
            priceChangeText.setVisibility(View.VISIBLE);
            pChangeText.setVisibility(View.VISIBLE);
            nowPriceText.setText(NumberUtils.formatNumberWith2Digits(dealInfo.price));
            priceChangeText.setText(StockPriceUtil.formatPriceWith2Digits(dealInfo.price_change, true));
            // p_change, turnover and zf arrive in percent units and are divided by 100 before
            // formatting, so a p_change of 2.5 is passed as 0.025.
            pChangeText.setText(StockPriceUtil.formatPercentWith2Digits(dealInfo.p_change / 100f, true));
            // Price, change and percent share one colour: bull only when p_change is above zero,
            // bear for zero and below.
            if (dealInfo.p_change > 0f) {
                nowPriceText.setTextColor(bullColor);
                priceChangeText.setTextColor(bullColor);
                pChangeText.setTextColor(bullColor);
            } else {
                nowPriceText.setTextColor(bearColor);
                priceChangeText.setTextColor(bearColor);
                pChangeText.setTextColor(bearColor);
            }
            openPriceText.setText(NumberUtils.formatNumberWith2Digits(dealInfo.open));
            preClosePriceText.setText(NumberUtils.formatNumberWith2Digits(dealInfo.pre_close));
            highPriceText.setText(NumberUtils.formatNumberWith2Digits(dealInfo.high));
            lowPriceText.setText(NumberUtils.formatNumberWith2Digits(dealInfo.low));
            // Both branches show volume / 100; the first divides by a further 10000 and appends 万.
            // So 2500000 gives 2.5万, and 5000 gives 50. The
            // threshold applies to the raw value.
            if (dealInfo.volume > 10000) {
                volumeText.setText(NumberUtils.formatNumber(dealInfo.volume / 1000000f, 2) + "万");
            } else {
                volumeText.setText(NumberUtils.formatNumber(dealInfo.volume / 100, 0));
            }
            turnoverText.setText(StockPriceUtil.formatPercentWith2Digits(dealInfo.turnover / 100f, false));
            amountText.setText(StockPriceUtil.formatAmount(dealInfo.amount, 1, false));
            // invol and outvol are not divided by 100. Above 10000 they are shown in 万 with one
            // decimal, e.g. 35000 gives 3.5万; otherwise they are shown
            // as is.
            if (dealInfo.invol > 10000) {
                inVolText.setText(NumberUtils.formatNumber(dealInfo.invol / 10000f, 1) + "万");
            } else {
                inVolText.setText(NumberUtils.formatNumber(dealInfo.invol, 0));
            }
            if (dealInfo.outvol > 10000) {
                outVolText.setText(NumberUtils.formatNumber(dealInfo.outvol / 10000f, 1) + "万");
            } else {
                outVolText.setText(NumberUtils.formatNumber(dealInfo.outvol, 0));
            }
            totalShareText.setText(StockPriceUtil.formatAmount(dealInfo.totalShare, 1, false));
            csvText.setText(StockPriceUtil.formatAmount(dealInfo.csv, 1, false));
            peText.setText(StockPriceUtil.formatPrice(dealInfo.pe, 2, false));
            zhenFuText.setText(StockPriceUtil.formatPercent(dealInfo.zf / 100f, 2, false));

            // Ask rows a1 to a5 and bid rows b1 to b5 colour each price against the previous close
            // via setPriceColoredText.
            setPriceColoredText(skA1PText, dealInfo.a1_p, dealInfo.pre_close);
            setPriceColoredText(skA2PText, dealInfo.a2_p, dealInfo.pre_close);
            setPriceColoredText(skA3PText, dealInfo.a3_p, dealInfo.pre_close);
            setPriceColoredText(skA4PText, dealInfo.a4_p, dealInfo.pre_close);
            setPriceColoredText(skA5PText, dealInfo.a5_p, dealInfo.pre_close);

            // Order-book volumes are divided by 100 before being turned into text.
            skA1VText.setText(dealInfo.a1_v / 100 + "");
            skA2VText.setText(dealInfo.a2_v / 100 + "");
            skA3VText.setText(dealInfo.a3_v / 100 + "");
            skA4VText.setText(dealInfo.a4_v / 100 + "");
            skA5VText.setText(dealInfo.a5_v / 100 + "");

            setPriceColoredText(skB1PText, dealInfo.b1_p, dealInfo.pre_close);
            setPriceColoredText(skB2PText, dealInfo.b2_p, dealInfo.pre_close);
            setPriceColoredText(skB3PText, dealInfo.b3_p, dealInfo.pre_close);
            setPriceColoredText(skB4PText, dealInfo.b4_p, dealInfo.pre_close);
            setPriceColoredText(skB5PText, dealInfo.b5_p, dealInfo.pre_close);
            skB1VText.setText(dealInfo.b1_v / 100 + "");
            skB2VText.setText(dealInfo.b2_v / 100 + "");
            skB3VText.setText(dealInfo.b3_v / 100 + "");
            skB4VText.setText(dealInfo.b4_v / 100 + "");
            skB5VText.setText(dealInfo.b5_v / 100 + "");
        }
    }

    /**
     * Shows the five-day high price and its percent, both in small bull-coloured text; a zero
     * yHigh is treated as no data and leaves the views as they are, and either TextView may be
     * null and is then skipped.
     */
    void showFiveDayHighLow(StockFiveDayMinuteDataProvider dataProvider, TextView fiveDayHighText, TextView fiveDayHighPercentText) {
        if (dataProvider != null && dataProvider.yHigh != 0) {
            if (fiveDayHighText != null) {
                fiveDayHighText.setText(NumberUtils.formatNumber(dataProvider.yHigh, 2));
                fiveDayHighText.setTextSize(10f);
                fiveDayHighText.setTextColor(getResources().getColor(R.color.bull));
            }
            if (fiveDayHighPercentText != null) {
                // yHighPercent is a fraction, so 0.0235 prints as 2.35%.
                fiveDayHighPercentText.setText(NumberUtils.formatNumber(dataProvider.yHighPercent * 100, 2) + "%");
                fiveDayHighPercentText.setTextSize(10f);
                fiveDayHighPercentText.setTextColor(getResources().getColor(R.color.bull));
            }
        }
    }

    /**
     * Shows a K-line provider's priceHighX in small kline_high_text colour; a null provider, a
     * zero value or a null TextView leaves the view unchanged.
     */
    void showKLineHigh(StockKLineDataProvider dataProvider, TextView monthKLineHighText) {
        if (dataProvider != null && dataProvider.priceHighX != 0) {
            if (monthKLineHighText != null) {
                monthKLineHighText.setText(NumberUtils.formatNumber(dataProvider.priceHighX, 2));
                monthKLineHighText.setTextSize(10f);
                monthKLineHighText.setTextColor(getResources().getColor(R.color.kline_high_text));
            }
        }
    }

    /**
     * Same rules as showFiveDayHighLow, applied to the minute provider: zero yHigh means nothing
     * is shown, null TextViews are skipped, and yHighPercent is scaled by 100.
     */
    void showMinuteHighLow(StockMinuteDataProvider dataProvider, TextView minuteHighText, TextView minuteHighPercentText) {
        if (dataProvider != null && dataProvider.yHigh != 0) {
            if (minuteHighText != null) {
                minuteHighText.setText(NumberUtils.formatNumber(dataProvider.yHigh, 2));
                minuteHighText.setTextSize(10f);
                minuteHighText.setTextColor(getResources().getColor(R.color.bull));
            }
            if (minuteHighPercentText != null) {
                minuteHighPercentText.setText(NumberUtils.formatNumber(dataProvider.yHighPercent * 100, 2) + "%");
                minuteHighPercentText.setTextSize(10f);
                minuteHighPercentText.setTextColor(getResources().getColor(R.color.bull));
            }
        }
    }

    /**
     * Chart loaders only refetch when the cached data has expired; every result goes to
     * requestListener.
     */
    void loadFiveDayData(String stockCode) {
        StockDataManager.getFiveDayMinuteData(stockCode, StockDataManager.StockDataOperation.REFRESH_IF_EXPIRE, true, requestListener);
    }

    void loadDayKLine(String stockCode) {
        StockDataManager.getKLineData(stockCode, StockDataType.DAY_K_LINE, StockDataManager.StockDataOperation.REFRESH_IF_EXPIRE, true, requestListener);
    }

    void loadWeekKLine(String stockCode) {
        StockDataManager.getKLineData(stockCode, StockDataType.WEEK_K_LINE, StockDataManager.StockDataOperation.REFRESH_IF_EXPIRE, true, requestListener);
    }

    void loadMonthKLine(String stockCode) {
        StockDataManager.getKLineData(stockCode, StockDataType.MONTH_K_LINE, StockDataManager.StockDataOperation.REFRESH_IF_EXPIRE, true, requestListener);
    }

    /**
     * refresh set to true switches to RETURN_AND_REFRESH, used by the pull-to-refresh path and the
     * refresh-time event, while false only refetches expired data.
     */
    void loadMinuteData(String stockCode, boolean refresh) {
        StockDataManager.getMinuteData(stockCode, refresh ? StockDataManager.StockDataOperation.RETURN_AND_REFRESH :
                StockDataManager.StockDataOperation.REFRESH_IF_EXPIRE, true, requestListener);
    }

    /**
     * Fills up to five text rows in list order; items past the fifth are ignored, and with fewer
     * items the remaining rows keep their earlier text.
     */
    void showTextRows(List<String> texts) {
        if (texts != null) {
            View contentView = getView();
            TextView textView1 = (TextView) contentView.findViewById(R.id.text_line1);
            TextView textView2 = (TextView) contentView.findViewById(R.id.text_line2);
            TextView textView3 = (TextView) contentView.findViewById(R.id.text_line3);
            TextView textView4 = (TextView) contentView.findViewById(R.id.text_line4);
            TextView textView5 = (TextView) contentView.findViewById(R.id.text_line5);
            int i = 0;
            for (String s : texts) {
                switch (i) {
                    case 0:
                        textView1.setText(s);
                        break;
                    case 1:
                        textView2.setText(s);
                        break;
                    case 2:
                        textView3.setText(s);
                        break;
                    case 3:
                        textView4.setText(s);
                        break;
                    case 4:
                        textView5.setText(s);
                        break;
                }
                i++;
            }
        }
    }

    /**
     * Builds the scrolling content and finds every section, then wires tabs and listeners and, if
     * the page is already visible, starts the first loads.
     */
    private void initViews(View contentView) {
        scrollView = (XScrollView) contentView.findViewById(R.id.scroll_view);
        // Pull-to-refresh is on and pull-to-load-more is off.
        scrollView.setPullLoadEnable(false);
        scrollView.setPullRefreshEnable(true);
        scrollView.setAutoLoadEnable(true);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        LinearLayout v = (LinearLayout) inflater.inflate(R.layout.stock_detail_layout, null);
        // The inflated layout is handed to the scroll view before the lookups below, which search
        // contentView for the section views.
        scrollView.setContentView(v);
        scrollView.setIXScrollViewListener(new StockDetailRefreshListener(this));

        headerLayout = (LinearLayout) contentView.findViewById(R.id.header_layout);
        dealInfoLayout = (LinearLayout) contentView.findViewById(R.id.deal_info_layout);
        backImageView = (ImageView) contentView.findViewById(R.id.back_from_banner);
        topChartContainer = (FrameLayout) contentView.findViewById(R.id.top_chart_container);

        fiveDayLayout = (LinearLayout) contentView.findViewById(R.id.five_day_layout);
        flagLayout = (LinearLayout) contentView.findViewById(R.id.flag_layout);

        fiveDayLineChart = (LineChart) contentView.findViewById(R.id.five_day_line_chart);
        // Zero viewport offsets let the five-day, minute and K-line charts fill their views edge
        // to edge.
        fiveDayLineChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        fiveDayHighText = (TextView) contentView.findViewById(R.id.five_day_high);
        fiveDayHighPercentText = (TextView) contentView.findViewById(R.id.five_day_high_percent);

        fiveDayBarChart = (BarChart) contentView.findViewById(R.id.five_day_bar_chart);
        fiveDayBarChart.setViewPortOffsets(0f, 0f, 0f, 0f);

        minuteLayout = (LinearLayout) contentView.findViewById(R.id.minute_layout);
        minuteLineChart = (LineChart) contentView.findViewById(R.id.minute_line_chart);
        minuteLineChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        minuteBarChart = (BarChart) contentView.findViewById(R.id.minute_bar_chart);
        minuteBarChart.setViewPortOffsets(0f, 0f, 0f, 0f);

        minuteHighText = (TextView) contentView.findViewById(R.id.minute_high);
        minuteHighPercentText = (TextView) contentView.findViewById(R.id.minute_high_percent);

        dayKLineLayout = (LinearLayout) contentView.findViewById(R.id.kline_layout);
        dayKLineCombinedChart = (CombinedChart) contentView.findViewById(R.id.day_k_line_chart);
        dayKLineCombinedChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        dayKLineHighText = (TextView) contentView.findViewById(R.id.day_k_line_high);
        dayKLineBarChart = (BarChart) contentView.findViewById(R.id.day_k_line_bar_chart);
        // Each K-line bar chart keeps a 15 dp top offset, unlike the other charts.
        dayKLineBarChart.setViewPortOffsetsViaDP(0f, (float) 15, 0f, 0f);

        weekKLineLayout = (LinearLayout) contentView.findViewById(R.id.week_k_line_layout);
        weekKLineCombinedChart = (CombinedChart) contentView.findViewById(R.id.week_k_line_chart);
        weekKLineCombinedChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        weekKLineHighText = (TextView) contentView.findViewById(R.id.week_k_line_high);
        weekKLineBarChart = (BarChart) contentView.findViewById(R.id.week_k_line_bar_chart);
        weekKLineBarChart.setViewPortOffsetsViaDP(0f, (float) 15, 0f, 0f);

        monthKLineLayout = (LinearLayout) contentView.findViewById(R.id.month_k_line_layout);
        monthKLineCombinedChart = (CombinedChart) contentView.findViewById(R.id.month_k_line_chart);
        monthKLineCombinedChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        monthKLineHighText = (TextView) contentView.findViewById(R.id.month_k_line_high);
        monthKLineBarChart = (BarChart) contentView.findViewById(R.id.month_k_line_bar_chart);
        monthKLineBarChart.setViewPortOffsetsViaDP(0f, 15, 0f, 0f);

        newsContainer = (FrameLayout) contentView.findViewById(R.id.stock_news_container);
        newsHeader = (RelativeLayout) contentView.findViewById(R.id.stock_news_header);
        announceHeader = (RelativeLayout) contentView.findViewById(R.id.stock_announce_header);
        reportHeader = (RelativeLayout) contentView.findViewById(R.id.stock_report_header);
        newsListView = (ListView) contentView.findViewById(R.id.stock_news_list);
        announceListView = (ListView) contentView.findViewById(R.id.stock_announce_list);
        reportListView = (ListView) contentView.findViewById(R.id.stock_report_list);
        newsMoreText = (TextView) contentView.findViewById(R.id.stock_news_more);
        announceMoreText = (TextView) contentView.findViewById(R.id.stock_announce_more);
        reportMoreText = (TextView) contentView.findViewById(R.id.stock_report_more);

        newsListLayout = (LinearLayout) contentView.findViewById(R.id.stock_news_list_layout);
        // Each more text opens its own list through a separate listener, and each list has its own
        // item listener.
        newsMoreText.setOnClickListener(new FirstDocListClickListener(this));
        announceMoreText.setOnClickListener(new SecondDocListClickListener(this));
        reportMoreText.setOnClickListener(new ThirdDocListClickListener(this));
        newsListView.setOnItemClickListener(new NewsItemClickListener(this));
        announceListView.setOnItemClickListener(new AnnounceItemClickListener(this));
        reportListView.setOnItemClickListener(new ReportItemClickListener(this));

        companyInfoLayout = (LinearLayout) contentView.findViewById(R.id.stock_company_info_layout);
        stockholderHeader = (RelativeLayout) contentView.findViewById(R.id.stock_stockholder_header);
        stockholderLayout = (LinearLayout) contentView.findViewById(R.id.stock_stockholder_list_layout);
        stockholderListView = (ListView) contentView.findViewById(R.id.stock_stockholder_list);

        bottomLayout = (LinearLayout) contentView.findViewById(R.id.bottom_layout);
        // Must follow the section lookups above, because initTopTabs attaches click listeners to
        // fiveDayLayout and the other chart sections.
        initTopTabs(contentView);
        initKLineTabs(contentView);
        initWeekTabs(contentView);

        requestListener.setRunningInCurrentThread(false);

        // Minute data loads on every visible init; money flow and news load only while newsAdapter
        // is still null, so they run once per adapter.
        if (visibleToUser) {
            loadMinuteData(stockCode, false);
            if (newsAdapter == null) {
                loadMoneyFlow(stockCode);
                loadNews(stockCode);
            }
        }
    }

    /**
     * Finds the three day, week and month K-line tabs, checks the first, and makes the tracker
     * agree by marking tab 0 active; one listener serves all three.
     */
    private void initKLineTabs(View contentView) {
        CheckableTextView tab1 = (CheckableTextView) contentView.findViewById(R.id.day_k_line);
        CheckableTextView tab2 = (CheckableTextView) contentView.findViewById(2131624935);
        CheckableTextView tab3 = (CheckableTextView) contentView.findViewById(R.id.month_k_line);
        klineTabViews[0] = tab1;
        klineTabViews[1] = tab2;
        klineTabViews[2] = tab3;
        tab1.setChecked(true);
        klineTabController.setActiveTab(0);

        View.OnClickListener kLineTabClickListener = new NewsTabClickListener(this);
        for (CheckableTextView view : klineTabViews) {
            view.setOnClickListener(kLineTabClickListener);
        }
    }

    /**
     * Finds the news, announcement and report tabs, checks the first and marks tab 0 active; one
     * listener serves all three.
     */
    private void initWeekTabs(View contentView) {
        CheckableTextView tab1 = (CheckableTextView) contentView.findViewById(R.id.stock_news);
        CheckableTextView tab2 = (CheckableTextView) contentView.findViewById(R.id.stock_announce);
        CheckableTextView tab3 = (CheckableTextView) contentView.findViewById(R.id.stock_report);
        weekTabViews[0] = tab1;
        weekTabViews[1] = tab2;
        weekTabViews[2] = tab3;
        tab1.setChecked(true);
        weekTabController.setActiveTab(0);

        View.OnClickListener weekTabClickListener = new InfoTabClickListener(this);
        for (CheckableTextView v : weekTabViews) {
            v.setOnClickListener(weekTabClickListener);
        }
    }

    /**
     * Requests the stock's money-flow records as a list; each loader sets its own request type
     * number, and all of them report to the same requestListener.
     */
    final void loadMoneyFlow(String stockCode) {
        RequestAttributes<RequestTResult> moneyFlowAttr = new RequestAttributes<RequestTResult>(mContext);
        moneyFlowAttr.setUrl(RequestURL.URL_STOCK_ZIJIN_FLOW);
        moneyFlowAttr.setType(1006);
        moneyFlowAttr.setConverter(new ObjectListConverter<StockMoneyFlow>(new MoneyFlowListToken(this).getType()));
        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        moneyFlowAttr.setParams(params);
        HttpRequestHelper.excuteGetRequest(moneyFlowAttr, requestListener);
    }

    /**
     * Requests the first page of news with five items per page.
     */
    final void loadNews(String stockCode) {
        RequestAttributes<RequestTResult> newsAttr = new RequestAttributes<RequestTResult>(mContext);
        newsAttr.setUrl(RequestURL.URL_STOCK_NEWS);
        newsAttr.setType(1007);
        newsAttr.setConverter(new ObjectListConverter<>(new StockDocListToken(this).getType()));
        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        params.add("pagecount", "5");
        params.add("page", "1");
        newsAttr.setParams(params);
        HttpRequestHelper.excuteGetRequest(newsAttr, requestListener);
    }

    /**
     * Requests the first page of announcements, five per page.
     */
    final void loadAnnouncements(String stockCode) {
        RequestAttributes<RequestTResult> announceAttr = new RequestAttributes<RequestTResult>(mContext);
        announceAttr.setUrl(RequestURL.URL_STOCK_ANNOUNCE);
        announceAttr.setType(1008);
        announceAttr.setConverter(new ObjectListConverter<>(new StockDocListToken2(this).getType()));
        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        params.add("pagecount", "5");
        params.add("page", "1");
        announceAttr.setParams(params);
        HttpRequestHelper.excuteGetRequest(announceAttr, requestListener);
    }

    /**
     * Requests the first page of reports, five per page.
     */
    final void loadReports(String stockCode) {
        RequestAttributes<RequestTResult> reportAttr = new RequestAttributes<RequestTResult>(mContext);
        reportAttr.setUrl(RequestURL.URL_STOCK_REPORT);
        reportAttr.setType(1009);
        reportAttr.setConverter(new ObjectListConverter<>(new StockDocListToken3(this).getType()));
        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        params.add("pagecount", "5");
        params.add("page", "1");
        reportAttr.setParams(params);
        HttpRequestHelper.excuteGetRequest(reportAttr, requestListener);
    }

    /**
     * Requests the company profile as a single object rather than a list.
     */
    final void loadCompanyInfo(String stockCode) {
        RequestAttributes<RequestTResult> companyAttr = new RequestAttributes<RequestTResult>(mContext);
        companyAttr.setUrl(RequestURL.URL_STOCK_COMPANY_BASE_INFO);
        companyAttr.setType(1010);
        companyAttr.setConverter(new ObjectConverter<CompanyBaseInfo>(CompanyBaseInfo.class));
        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        companyAttr.setParams(params);
        HttpRequestHelper.excuteGetRequest(companyAttr, requestListener);
    }

    /**
     * The stockholder list is read from the stockholder_list key of the response.
     */
    final void loadStockholders(String stockCode) {
        RequestAttributes<RequestTResult> stockholderAttr = new RequestAttributes<RequestTResult>(mContext);
        stockholderAttr.setUrl(RequestURL.URL_STOCK_COMPANY_STOCK_HOLDER);
        stockholderAttr.setType(1011);
        stockholderAttr.setConverter(new ObjectListWithTagConverter<>(new HolderInfoListToken(this).getType(), "stockholder_list"));
        RequestParams params = new RequestParams();
        params.add("code", stockCode);
        stockholderAttr.setParams(params);
        HttpRequestHelper.excuteGetRequest(stockholderAttr, requestListener);
    }

    /**
     * Hides all six chart sections; a caller then shows the one that matches the chosen tab.
     */
    final void hideAllSections() {
        fiveDayLayout.setVisibility(View.GONE);
        minuteLayout.setVisibility(View.GONE);
        dayKLineLayout.setVisibility(View.GONE);
        weekKLineLayout.setVisibility(View.GONE);
        monthKLineLayout.setVisibility(View.GONE);
        flagLayout.setVisibility(View.GONE);
    }

    /**
     * Checks the five-day tab and marks tab 0 current so the checked view and tracker agree, gives
     * all five tabs one listener, and makes each chart section clickable through a second shared
     * listener.
     */
    void initTopTabs(View contentView) {
        CheckableTextView tab1 = (CheckableTextView) contentView.findViewById(R.id.five_day_chart);
        CheckableTextView tab2 = (CheckableTextView) contentView.findViewById(R.id.minute_chart);
        CheckableTextView tab3 = (CheckableTextView) contentView.findViewById(R.id.k_line);
        CheckableTextView tab4 = (CheckableTextView) contentView.findViewById(R.id.week_k_line);
        CheckableTextView tab5 = (CheckableTextView) contentView.findViewById(R.id.flag);
        topTabViews[0] = tab1;
        topTabViews[1] = tab2;
        topTabViews[2] = tab3;
        topTabViews[3] = tab4;
        topTabViews[4] = tab5;
        tab1.setChecked(true);
        topTabController.setCurrentTab(0);

        View.OnClickListener topTabClickListener = new PeriodTabClickListener(this);
        for (CheckableTextView view : topTabViews) {
            view.setOnClickListener(topTabClickListener);
        }
        View.OnClickListener chartClickListener = new StockChartClickListener(this);
        fiveDayLayout.setOnClickListener(chartClickListener);
        minuteLayout.setOnClickListener(chartClickListener);
        dayKLineLayout.setOnClickListener(chartClickListener);
        weekKLineLayout.setOnClickListener(chartClickListener);
        monthKLineLayout.setOnClickListener(chartClickListener);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.stock_detail_fragment_layout;
    }

    @Override
    protected void buildContentView(View contentView, Bundle savedInstanceState) {
        if (visibleToUser) {
            showProgressDialog(GlobalConfig.progress_dlg_cancelable);
        }

        // A code already set is kept, so the arguments are read once; the defaults apply only when
        // an argument key is missing.
        if (stockCode == null) {
            stockCode = getArguments().getString("stock_code", "601857");
            stockName = getArguments().getString("stock_name", "中国石油");
        }

        ImageView backImageView = (ImageView) contentView.findViewById(R.id.back);
        backImageView.setOnClickListener(new BackClickListener(this));

        stockTitleText = (TextView) contentView.findViewById(R.id.stock_name);
        portfolioText = (TextView) contentView.findViewById(R.id.add_stock_to_portfolio);
        portfolioText.setOnClickListener(new PortfolioToggleListener(this));

        priceText = (TextView) contentView.findViewById(R.id.stock_price);
        changeText = (TextView) contentView.findViewById(R.id.stock_change);

        // Fills the header title and portfolio toggle from the code and name just resolved.
        updateStockStatus(new StockBase(stockCode, stockName));
    }

    @Override
    protected void initViewData() {
        View contentView = getView();
        initViews(contentView);
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacks(refreshRunnable);
        StockDataManager.removeStockDataProviderToDisk(stockCode);
    }

    @Subscribe
    public void onRefreshTimeChangeEvent(EventRefreshChangeTime event) {
        uiHandler.removeCallbacks(refreshRunnable);
        loadMinuteData(stockCode, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if (visibleToUser) {
            // fiveDayLineChart is set in initViews together with the other charts, so a non-null
            // value means views exist; before that the loads are left to initViews.
            if (stockCode != null && fiveDayLineChart != null) {
                loadMinuteData(stockCode, false);
                if (newsAdapter == null) {
                    loadMoneyFlow(stockCode);
                    loadNews(stockCode);
                }
            }
        } else {
            // Hiding stops the pending refresh and frees the bitmaps of all ten charts; the same
            // null check guards against hiding before views exist.
            if (fiveDayLineChart != null) {
                uiHandler.removeCallbacks(refreshRunnable);
                fiveDayLineChart.releaseBitmap();
                fiveDayBarChart.releaseBitmap();
                minuteLineChart.releaseBitmap();
                minuteBarChart.releaseBitmap();
                dayKLineCombinedChart.releaseBitmap();
                dayKLineBarChart.releaseBitmap();
                weekKLineCombinedChart.releaseBitmap();
                weekKLineBarChart.releaseBitmap();
                monthKLineCombinedChart.releaseBitmap();
                monthKLineBarChart.releaseBitmap();
            }
        }
    }

    /**
     * Shows the name with the code in small text and stores stockBase on the portfolio toggle; the
     * label offers removal when PortfolioManager reports the code as already in the portfolio, and
     * adding otherwise.
     */
    public void updateStockStatus(StockBase stockBase) {
        stockTitleText.setText(Html
                .fromHtml(stockBase.getStockName() + "<small>(" + stockBase.getStockCode() + ")</small>"));
        portfolioText.setTag(stockBase);
        if (PortfolioManager.isStockInPortfolio(stockBase.getStockCode())) {
            portfolioText.setText("删除自选");
        } else {
            portfolioText.setText("加自选");
        }
    }
}
