/*
 * Shows one stock index's detail page: a title with the index name and code, a watchlist toggle,
 * the latest deal figures, five chart sections (minute, five-day, day, week and month K-line)
 * switched by tabs, and rise, fall and turnover rank lists. buildContentView reads the code and
 * name and fills the title, then initViewData calls initViews to bind every view and tab. Every
 * chart and rank request reports to the single dataListener, and the package's helper classes call
 * back into the fragment through the static entry points at the end. Requests start only once the
 * page is both visible and has its views. A pending refreshRunnable is removed when the page is
 * hidden, on a refresh-time event and on destroy.
 */
package com.caltafen.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.loopj.android.http.RequestParams;
import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.EventRefreshChangeTime;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.entity.stock.StockInfo;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockDataManager.StockDataOperation;
import com.caltafen.android.manager.stock.StockDataManager.StockDataType;
import com.caltafen.android.manager.stock.StockFiveDayMinuteDataProvider;
import com.caltafen.android.manager.stock.StockKLineDataProvider;
import com.caltafen.android.manager.stock.StockMinuteDataProvider;
import com.caltafen.android.service.converter.ObjectListConverter;
import com.caltafen.android.ui.adapter.StockRankListAdapter;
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
import java.util.List;

public class StockIndexDetailFragment extends BaseQuFragment {

    /**
     * Selection holders for the five time tabs and, built with 3 to match kLineTabs, for the three
     * K-line tabs; both are set to index 0 by the init methods.
     */
    StockIndexTabState timeTabController = new StockIndexTabState(this);
    StockIndexTabStatus kLineTabController = new StockIndexTabStatus(this, 3);

    XScrollView scrollView;

    FrameLayout contentFrame;

    LinearLayout minuteSection;

    LinearLayout fiveDaySection;

    LinearLayout dayKSection;

    LinearLayout weekKSection;

    LinearLayout monthKSection;

    LinearLayout extraSection;

    LinearLayout rankSection;

    private View menuView;

    TextView nameLabel;

    TextView watchlistButton;

    /**
     * Read from the arguments only while stockCode is still null, with defaults of sh000001 and
     * its name when an argument is absent.
     */
    String stockCode;

    String stockName;

    /**
     * Holds the last setUserVisibleHint value and is false until that first call, so neither the
     * progress dialog nor any request starts before the page is shown.
     */
    private boolean visible = false;

    TextView leftLabel;

    TextView rightLabel;

    /**
     * The index order is fixed: 0 minute, 1 five-day, 2 day, 3 week, 4 month. This index is what
     * StockIndexTabState receives.
     */
    CheckableTextView timeTabs[] = new CheckableTextView[5];

    boolean minuteLoaded = false;
    boolean fiveDayLoaded = false;
    boolean dayKLoaded = false;
    boolean weekKLoaded = false;
    boolean monthKLoaded = false;

    /**
     * Binds the five time tabs in the fixed index order, then checks the minute tab and makes
     * index 0 current in timeTabController, so the checked tab and the stored selection agree from
     * the start; one StockIndexTabClickListener instance serves every tab.
     */
    void initTimeTabs(View contentView){
        timeTabs[0] = (CheckableTextView) contentView.findViewById(R.id.rb_minute);
        timeTabs[1] = (CheckableTextView) contentView.findViewById(R.id.rb_5day);
        timeTabs[2] = (CheckableTextView) contentView.findViewById(R.id.rb_day);
        timeTabs[3] = (CheckableTextView) contentView.findViewById(R.id.rb_week);
        timeTabs[4] = (CheckableTextView) contentView.findViewById(R.id.rb_month);

        timeTabs[0].setChecked(true);
        timeTabController.setCurrentTab(0);

        StockIndexTabClickListener tabClickListener = new StockIndexTabClickListener(this);
        for (CheckableTextView tab : timeTabs){
            tab.setOnClickListener(tabClickListener);
        }

        // One OpenChartClickListener serves all five chart sections, which must already be bound;
        // initViews looks them all up before it calls this method, and a null section would throw
        // here.
        OpenChartClickListener panelClickListener = new OpenChartClickListener(this);
        minuteSection.setOnClickListener(panelClickListener);
        fiveDaySection.setOnClickListener(panelClickListener);
        dayKSection.setOnClickListener(panelClickListener);
        weekKSection.setOnClickListener(panelClickListener);
        monthKSection.setOnClickListener(panelClickListener);
    }

    /**
     * K线类型选择
     */
    CheckableTextView kLineTabs[] = new CheckableTextView[3];

    /**
     * Same pattern as the time tabs for the day, week and month K-line buttons: day is checked and
     * made active in kLineTabController, and one IndexTabClickListener is shared by all three
     * buttons.
     */
    private void initKLineTabs(View contentView){
        kLineTabs[0] = (CheckableTextView) contentView.findViewById(R.id.kline_btn_day);
        kLineTabs[1] = (CheckableTextView) contentView.findViewById(R.id.kline_btn_week);
        kLineTabs[2] = (CheckableTextView) contentView.findViewById(R.id.kline_btn_month);

        kLineTabs[0].setChecked(true);
        kLineTabController.setActiveTab(0);

        IndexTabClickListener kLineTabClickListener2 = new IndexTabClickListener(this);
        for (CheckableTextView checkableTextView : kLineTabs){
            checkableTextView.setOnClickListener(kLineTabClickListener2);
        }
    }

    //显示时间线图
    LineChart minuteChart;

    //最高点
    TextView minuteHighLabel;

    TextView minuteHighPercentLabel;

    //成交量
    BarChart minuteVolumeChart;

    //显示5日图
    LineChart fiveDayChart;

    //5日成交量
    BarChart fiveDayVolumeChart;

    //最高点
    TextView fiveDayHighLabel;

    //涨幅
    TextView fiveDayHighPercentLabel;

    /**
     * K线
     */
    CombinedChart dayKChart;

    TextView dayKHighLabel;

    BarChart dayKVolumeChart;

    CombinedChart weekKChart;

    TextView weekKHighLabel;

    BarChart weekKVolumeChart;

    CombinedChart monthKChart;

    TextView monthKHighLabel;

    BarChart monthKVolumeChart;

    /**
     * 涨幅榜单
     */
    FrameLayout rankFrame;

    /**
     * Each adapter is created on the first call of its refresh method and reused on every later
     * call.
     */
    private StockRankListAdapter riseAdapter;
    private StockRankListAdapter fallAdapter;
    private StockRankListAdapter turnoverAdapter;

    /**
     * Latest rank data for the three lists; the rise rank is requested only while riseList is
     * still null.
     */
    ArrayList<StockInfo> riseList;
    ArrayList<StockInfo> fallList;
    ArrayList<StockInfo> turnoverList;

    RelativeLayout riseRankLayout;

    RelativeLayout fallRankLayout;

    RelativeLayout turnoverRankLayout;

    private ListView riseListView;
    private ListView fallListView;
    private ListView turnoverListView;

    /**
     * mikechart configs
     */
    void styleChart(BarLineChartBase chart) {
        // Gives any bar, line or combined chart one static look: no grid background, description
        // or legend, and highlighting, touch, drag, scale and pinch zoom all switched off.
        chart.setDrawGridBackground(false);
        chart.setDescription("");
        chart.getLegend().setEnabled(false);

        chart.setPinchZoom(false);

        // disable all touch interaction
        chart.setHighlightEnabled(false);
        chart.setTouchEnabled(false);

        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        // All three axes get the same settings: no grid lines or labels, a light gray axis line of
        // width 1.0, and limit lines drawn behind the data; the X axis line is placed on both
        // sides.
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.appLightGrayColor));
        leftAxis.setAxisLineWidth(1.0f);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisLineColor(getResources().getColor(R.color.appLightGrayColor));
        rightAxis.setAxisLineWidth(1.0f);
        rightAxis.setDrawLimitLinesBehindData(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.appLightGrayColor));
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawLimitLinesBehindData(true);
    }

    /**
     * One listener receives the results of every request this fragment sends, charts and ranks
     * alike; initViews sets it to not run in the current thread before it sends its first request.
     */
    QuRequestListener<RequestTResult> dataListener = new StockDetailRequestListener2(this);

    /**
     * Binds every view from the given root, wires list clicks and tabs, and only then may start
     * the first requests. Order matters: sections and charts must be looked up before initTimeTabs
     * attaches listeners to them, and dataListener is configured before any request goes out.
     */
    private void initViews(View view) {
        scrollView = (XScrollView) view.findViewById(R.id.scroll_view);
        // Only pull-to-refresh is enabled; pulling up to load more is off, and the refresh gesture
        // is handled by ScrollViewRefreshListener.
        scrollView.setPullLoadEnable(false);
        scrollView.setPullRefreshEnable(true);
        scrollView.setAutoLoadEnable(true);

        // The scroll page is inflated with a null parent and then installed as the scroll view's
        // content.
        LinearLayout layout = (LinearLayout) getActivity().getLayoutInflater().inflate(
                R.layout.scroll_view_content_page, null);

        scrollView.setContentView(layout);
        scrollView.setIXScrollViewListener(new ScrollViewRefreshListener(this));

        contentFrame = (FrameLayout) view.findViewById(R.id.content_section);
        minuteSection = (LinearLayout) view.findViewById(R.id.minute_section);
        extraSection = (LinearLayout) view.findViewById(R.id.extra_section);

        //分时线图表
        minuteChart = (LineChart) view.findViewById(R.id.minute_chart);
        // Zero viewport offsets let the price and volume plots fill their views edge to edge.
        minuteChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        minuteHighLabel = (TextView) view.findViewById(R.id.minute_area_x_high);
        minuteHighPercentLabel = (TextView) view.findViewById(R.id.minute_area_y_high);

        minuteVolumeChart = (BarChart) view.findViewById(R.id.minute_volume_chart);
        minuteVolumeChart.setViewPortOffsets(0f, 0f, 0f, 0f);

        //五日线图表
        fiveDaySection = (LinearLayout) view.findViewById(R.id.five_day_section);
        fiveDayChart = (LineChart) view.findViewById(R.id.five_day_chart);
        fiveDayChart.setViewPortOffsets(0f, 0f, 0f, 0f);

        fiveDayVolumeChart = (BarChart) view.findViewById(R.id.five_day_volume_chart);
        fiveDayVolumeChart.setViewPortOffsets(0f, 0f, 0f, 0f);

        fiveDayHighLabel = (TextView) view.findViewById(R.id.five_day_area_x_high);
        fiveDayHighPercentLabel = (TextView) view.findViewById(R.id.five_day_area_y_high);

        //K线图表
        dayKSection = (LinearLayout) view.findViewById(R.id.day_k_section);
        dayKChart = (CombinedChart) view.findViewById(R.id.day_k_chart);
        dayKChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        dayKHighLabel = (TextView) view.findViewById(R.id.day_k_area_high);
        dayKVolumeChart = (BarChart) view.findViewById(R.id.day_k_volume_chart);
        // The K-line volume charts keep a 15 dp top offset, while their price charts use none.
        dayKVolumeChart.setViewPortOffsetsViaDP(0f, 15f, 0f, 0f);

        weekKSection = (LinearLayout) view.findViewById(R.id.week_k_section);
        weekKChart = (CombinedChart) view.findViewById(R.id.week_k_chart);
        weekKChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        weekKHighLabel = (TextView) view.findViewById(R.id.week_k_area_high);
        weekKVolumeChart = (BarChart) view.findViewById(R.id.week_k_volume_chart);
        weekKVolumeChart.setViewPortOffsetsViaDP(0f, 15f, 0f, 0f);

        monthKSection = (LinearLayout) view.findViewById(R.id.month_k_section);
        monthKChart = (CombinedChart) view.findViewById(R.id.month_k_chart);
        monthKChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        monthKHighLabel = (TextView) view.findViewById(R.id.month_k_area_high);
        monthKVolumeChart = (BarChart) view.findViewById(R.id.month_k_volume_chart);
        monthKVolumeChart.setViewPortOffsetsViaDP(0f, 15f, 0f, 0f);

        //涨幅榜
        rankFrame = (FrameLayout) view.findViewById(R.id.stock_rank_frame);
        riseRankLayout = (RelativeLayout) view.findViewById(R.id.rise_rank_title_layout);
        fallRankLayout = (RelativeLayout) view.findViewById(R.id.fall_rank_title_layout);
        turnoverRankLayout = (RelativeLayout) view.findViewById(R.id.turnover_rank_title_layout);
        rankSection = (LinearLayout) view.findViewById(R.id.rank_section);

        riseListView = (ListView) view.findViewById(R.id.rise_rank_list_view);
        // All three rank lists are made non-focusable, and each gets its own item click listener
        // class.
        riseListView.setFocusable(false);
        fallListView = (ListView) view.findViewById(R.id.fall_rank_list_view);
        fallListView.setFocusable(false);
        turnoverListView = (ListView) view.findViewById(R.id.turnover_rank_list_view);
        turnoverListView.setFocusable(false);

        riseListView.setOnItemClickListener(new StockIndexListOneClickListener(this));
        fallListView.setOnItemClickListener(new StockIndexListTwoClickListener(this));
        turnoverListView.setOnItemClickListener(new StockIndexListThreeClickListener(this));

        initTimeTabs(view);
        initKLineTabs(view);

        dataListener.setRunningInCurrentThread(false);

        // This branch covers the case where the page became visible before its views existed;
        // setUserVisibleHint covers the opposite order. Only minute data and, while riseList is
        // null, the rise rank are requested here; the fall and turnover ranks are not.
        if (visible){
            requestMinuteData(stockCode, false);
            if (riseList == null){
                requestRiseRank();
            }
        }
    }

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler();

    /**
     * A single final instance, so every removeCallbacks call in this class matches whatever was
     * posted with it.
     */
    final Runnable refreshRunnable = new IndexDataRefreshTask(this);

    /**
     * REFRESH_IF_EXPIRE is the default; returnAndRefresh switches to RETURN_AND_REFRESH, which the
     * refresh-time event uses. The result goes to dataListener, not back to the caller.
     */
    void requestMinuteData(String stockCode, boolean returnAndRefresh){
        StockDataOperation operation = StockDataOperation.REFRESH_IF_EXPIRE;
        if (returnAndRefresh){
            operation = StockDataOperation.RETURN_AND_REFRESH;
        }

        StockDataManager.getMinuteData(stockCode, operation, true, dataListener);
    }

    /**
     * The five-day request and the three K-line requests always use REFRESH_IF_EXPIRE; the K-line
     * ones differ only in the StockDataType they pass.
     */
    void requestFiveDayData(String stockCode){
        StockDataManager.getFiveDayMinuteData(stockCode, StockDataOperation.REFRESH_IF_EXPIRE, true, dataListener);
    }

    void requestDayKLine(String stockCode){
        StockDataManager.getKLineData(stockCode, StockDataType.DAY_K_LINE, StockDataOperation.REFRESH_IF_EXPIRE, true, dataListener);
    }

    void requestWeekKLine(String stockCode){
        StockDataManager.getKLineData(stockCode, StockDataType.WEEK_K_LINE, StockDataOperation.REFRESH_IF_EXPIRE, true, dataListener);
    }

    void requestMonthKLine(String stockCode){
        StockDataManager.getKLineData(stockCode, StockDataType.MONTH_K_LINE, StockDataOperation.REFRESH_IF_EXPIRE, true, dataListener);
    }

    /**
     * Asks for page 1 with 10 entries of the rise list for this index code, tagged with type 1017
     * and given an ObjectListConverter built from the token's type. The fall and turnover requests
     * below are the same apart from type 1018 or 1019, the type parameter and the token class.
     */
    final void requestRiseRank() {
        RequestAttributes attributes = new RequestAttributes<>(mContext);
        attributes.setUrl(RequestURL.URL_STOCK_RANK_LIST);
        attributes.setType(1017);

        attributes.setConverter(new ObjectListConverter<>(new IndexInfoListTypeToken(this).getType()));

        RequestParams params = new RequestParams();
        params.add("indexcode", this.stockCode);
        params.add("type", "rise");
        params.add("pagecount", "10");
        params.add("page", "1");
        attributes.setParams(params);

        HttpRequestHelper.excuteGetRequest(attributes, dataListener);
    }

    final void requestFallRank(){
        RequestAttributes attributes = new RequestAttributes<>(mContext);
        attributes.setUrl(RequestURL.URL_STOCK_RANK_LIST);
        attributes.setType(1018);

        attributes.setConverter(new ObjectListConverter<>(new IndexInfoListTypeToken2(this).getType()));

        RequestParams params = new RequestParams();
        params.add("indexcode", this.stockCode);
        params.add("type", "fall");
        params.add("pagecount", "10");
        params.add("page", "1");
        attributes.setParams(params);

        HttpRequestHelper.excuteGetRequest(attributes, dataListener);
    }

    final void requestTurnoverRank(){
        RequestAttributes attributes = new RequestAttributes<>(mContext);
        attributes.setUrl(RequestURL.URL_STOCK_RANK_LIST);
        attributes.setType(1019);

        attributes.setConverter(new ObjectListConverter<>(new IndexInfoListTypeToken3(this).getType()));

        RequestParams params = new RequestParams();
        params.add("indexcode", this.stockCode);
        params.add("type", "turnover");
        params.add("pagecount", "10");
        params.add("page", "1");
        attributes.setParams(params);

        HttpRequestHelper.excuteGetRequest(attributes, dataListener);
    }

    /**
     * On the first call this builds the adapter and binds it to riseListView, which initViews must
     * already have looked up; later calls hand the current riseList to refreshListView.
     */
    final void refreshRiseList(){
        if (riseAdapter == null) {
            riseAdapter = new StockRankListAdapter(mContext, riseList);
            riseListView.setAdapter(riseAdapter);

        } else {
            riseAdapter.refreshListView(riseList);
        }
    }

    final void refreshFallList(){
        if (fallAdapter == null) {
            fallAdapter = new StockRankListAdapter(mContext, fallList);
            fallListView.setAdapter(fallAdapter);
        } else {
            fallAdapter.refreshListView(fallList);
        }
    }

    /**
     * The turnover adapter is switched to its turnover display before it is attached; the rise and
     * fall adapters keep their default.
     */
    final void refreshTurnoverList(){
        if (turnoverAdapter == null){
            turnoverAdapter = new StockRankListAdapter(mContext, turnoverList);
            turnoverAdapter.setShwoTurnover(true);
            turnoverListView.setAdapter(turnoverAdapter);
        }else{
            turnoverAdapter.refreshListView(turnoverList);
        }
    }

    /**
     * Hides the five chart sections and the extra section; the rank section and both tab rows are
     * left as they are.
     */
    final void hideChartSections(){
        minuteSection.setVisibility(View.GONE);
        fiveDaySection.setVisibility(View.GONE);
        dayKSection.setVisibility(View.GONE);
        weekKSection.setVisibility(View.GONE);
        monthKSection.setVisibility(View.GONE);
        extraSection.setVisibility(View.GONE);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.stock_index_detail_layout;
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        // The progress dialog appears only when the page is visible; initViewData dismisses it
        // after initViews has run.
        if (visible) {
            showProgressDialog(GlobalConfig.progress_dlg_cancelable);
        }

        // Because of the null check, a code that is already set is kept and the arguments are read
        // only the first time; getArguments() must not be null here.
        if (stockCode == null){
            stockCode = getArguments().getString("stock_code", "sh000001");
            stockName = getArguments().getString("stock_name", "上证指数");
        }

        ((ImageView) view.findViewById(R.id.btn_back)).setOnClickListener(new BackClickListener2(this));
        nameLabel = (TextView) view.findViewById(R.id.title_bar);
        watchlistButton = (TextView) view.findViewById(R.id.btn_select);
        watchlistButton.setOnClickListener(new PortfolioToggleClickListener(this));

        leftLabel = (TextView) view.findViewById(R.id.price_label);
        rightLabel = (TextView) view.findViewById(R.id.diff_label);

        // Fills the title and the watchlist button from the code and name; nameLabel and
        // watchlistButton must be bound first, which the lines above do.
        updateStockStatus(new StockBase(stockCode, stockName));
    }

    @Override
    protected void initViewData() {
        // initViews needs the root view, so this works only after the content view exists.
        initViews(getView());
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the pending refresh stops the handler from running the task against a destroyed
        // fragment; removeStockDataProviderToDisk is then called for this stockCode.
        handler.removeCallbacks(refreshRunnable);
        StockDataManager.removeStockDataProviderToDisk(stockCode);
    }

    /**
     * When the page becomes visible, this requests minute data and, while riseList is null, the
     * rise rank, but only once stockCode is set and initViews has bound minuteChart; when it is
     * hidden, any pending refreshRunnable is removed once the views exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        if (visible){
            if (stockCode != null && minuteChart != null){
                requestMinuteData(stockCode, false);
                if (riseList == null){
                    requestRiseRank();
                }
            }
        }else{
            if (minuteChart != null){
                handler.removeCallbacks(refreshRunnable);
            }
        }
    }

    /**
     * Drops any pending refresh before asking for minute data again with RETURN_AND_REFRESH.
     */
    @Subscribe
    public void onRefreshTimeChangeEvent(EventRefreshChangeTime event){
        handler.removeCallbacks(refreshRunnable);
        requestMinuteData(stockCode, true);
    }

    /**
     * The confirm view is inflated once and kept in menuView, and its message is set only then;
     * later calls just place the new stock in the OK button's tag, so the stock travels with that
     * button.
     */
    void showDeleteConfirm(StockBase stock){
        if (menuView == null){

            menuView = mContext.getLayoutInflater().inflate(R.layout.dialog_btn_confirm, null);
            Button btnOk = (Button) menuView.findViewById(R.id.ok);
            Button btnCancel = (Button) menuView.findViewById(R.id.cancel);
            TextView msgText = (TextView) menuView.findViewById(R.id.message);

            btnOk.setTag(stock);
            msgText.setText("确定删除" + stock.getStockName() + "?");

            btnOk.setOnClickListener(clickListener);
            btnCancel.setOnClickListener(clickListener);
        }else{
            Button btnOk = (Button) menuView.findViewById(R.id.ok);
            btnOk.setTag(stock);
        }

        showMenuDialog(menuView, true);
    }

    /**
     * Set by a field initializer when the fragment is constructed, so it is already non-null when
     * showDeleteConfirm first attaches it.
     */
    private View.OnClickListener clickListener = new DeleteStockClickListener(this);

    /*
        设置区域显示
     */

    public void updateStockStatus(StockBase stock){
        // Name and code go through Html.fromHtml so the code renders smaller in parentheses after
        // the name, e.g. the default name followed by (sh000001).
        nameLabel.setText(Html.fromHtml(stock.getStockName() + "<small>(" + stock.getStockCode() + ")</small>"));

        // The stock is kept in the button's tag, and the label reads 删除自选 when PortfolioManager
        // reports the code in the portfolio, 加自选 otherwise.
        watchlistButton.setTag(stock);
        if (PortfolioManager.isStockInPortfolio(stock.getStockCode())){
            watchlistButton.setText("删除自选");
        }else{
            watchlistButton.setText("加自选");
        }
    }

    void showDealInfo(StockDealInfo dealInfo){
        // A null deal info changes nothing. Otherwise it is first posted on the bus, then each
        // figure is written to its label, and every label is looked up again from the root view on
        // each call.
        if (dealInfo != null) {
            BusProvider.getInstance().post(dealInfo);

            View contentView = getView();
            TextView currentPrice = (TextView) contentView.findViewById(R.id.stock_realtime_current);
            TextView changeDiff = (TextView) contentView.findViewById(R.id.stock_realtime_diff);
            TextView changePercent = (TextView) contentView.findViewById(R.id.stock_realtime_percent);
            TextView openPrice = (TextView) contentView.findViewById(R.id.stock_realtime_open);
            TextView closePrice = (TextView) contentView.findViewById(R.id.stock_realtime_close);
            TextView highPrice = (TextView) contentView.findViewById(R.id.stock_realtime_high);
            TextView lowPrice = (TextView) contentView.findViewById(R.id.stock_realtime_low);
            TextView volume = (TextView) contentView.findViewById(R.id.stock_realtime_volume);
            TextView amount = (TextView) contentView.findViewById(R.id.stock_realtime_amount);
            TextView pe = (TextView) contentView.findViewById(R.id.stock_realtime_pe);
            TextView riseCount = (TextView) contentView.findViewById(R.id.tv_stock_index_rise_num);
            TextView flatCount = (TextView) contentView.findViewById(R.id.tv_stock_index_standoff_num);
            TextView fallCount = (TextView) contentView.findViewById(R.id.tv_stock_index_fall_num);

            int upColor = getResources().getColor(R.color.appIncreaseColor);
            int downColor = getResources().getColor(R.color.appDecreaseColor);

            currentPrice.setText(NumberUtils.formatNumberWith2Digits(dealInfo.price));
            changeDiff.setText(StockPriceUtil.formatPriceWith2Digits(dealInfo.price_change, true));
            // p_change is divided by 100 before formatting, so a p_change of 1.5 is passed as
            // 0.015. Only a positive p_change uses the rise color; zero and negative values both
            // get the fall color.
            changePercent.setText(StockPriceUtil.formatPercentWith2Digits(dealInfo.p_change / 100, true));

            if (dealInfo.p_change > 0){
                currentPrice.setTextColor(upColor);
                changeDiff.setTextColor(upColor);
                changePercent.setTextColor(upColor);
            }else{
                currentPrice.setTextColor(downColor);
                changeDiff.setTextColor(downColor);
                changePercent.setTextColor(downColor);
            }

            openPrice.setText(NumberUtils.formatNumberWith2Digits(dealInfo.open));
            closePrice.setText(NumberUtils.formatNumberWith2Digits(dealInfo.pre_close));
            highPrice.setText(NumberUtils.formatNumberWith2Digits(dealInfo.high));
            lowPrice.setText(NumberUtils.formatNumberWith2Digits(dealInfo.low));

            // Above 10000 the volume is divided by 1000000 and shown with two decimals plus 万, so
            // 25000000 gives 25 with two decimals and 万; otherwise it is divided by 100 with no
            // decimals, so 5000 shows as 50.
            if (dealInfo.volume > 10000) {
                volume.setText(NumberUtils.formatNumber(dealInfo.volume / 1000000f, 2) + "万");

            } else {
                volume.setText(NumberUtils.formatNumber(dealInfo.volume / 100, 0));
            }

            amount.setText(StockPriceUtil.formatAmount(dealInfo.amount, 1, false));
            // The pe label shows dealInfo.zf divided by 100, formatted as a percent with 2
            // decimals.
            pe.setText(StockPriceUtil.formatPercent(dealInfo.zf / 100, 2, false));

            riseCount.setText(String.valueOf(dealInfo.rise_count));
            flatCount.setText(String.valueOf(dealInfo.flat_count));
            fallCount.setText(String.valueOf(dealInfo.fall_count));
        }
    }

    void showMinuteHigh(StockMinuteDataProvider dataProvider, TextView priceTextView, TextView percentTextView){
        // Nothing changes when the provider is null or yHigh is 0, and each label is filled only
        // if it is non-null, in the rise color at size 10. yHighPercent is multiplied by 100, so
        // 0.0123 shows as 1.23%.
        if (dataProvider != null && dataProvider.yHigh != 0){
            if (priceTextView != null) {
                priceTextView.setText(NumberUtils.formatNumber(dataProvider.yHigh, 2));
                priceTextView.setTextSize(10);
                priceTextView.setTextColor(getResources().getColor(R.color.appIncreaseColor));
            }

            if (percentTextView != null) {
                percentTextView.setText(NumberUtils.formatNumber(dataProvider.yHighPercent * 100, 2) + "%");
                percentTextView.setTextSize(10);
                percentTextView.setTextColor(getResources().getColor(R.color.appIncreaseColor));
            }
        }
    }

    void showFiveDayHigh(StockFiveDayMinuteDataProvider dataProvider, TextView priceTextView, TextView percentTextView){
        // Same rules as showMinuteHigh, applied to the five-day provider's yHigh and yHighPercent.
        if (dataProvider != null && dataProvider.yHigh != 0){
            if (priceTextView != null) {
                priceTextView.setText(NumberUtils.formatNumber(dataProvider.yHigh, 2));
                priceTextView.setTextSize(10);
                priceTextView.setTextColor(getResources().getColor(R.color.appIncreaseColor));
            }

            if (percentTextView != null) {
                percentTextView.setText(NumberUtils.formatNumber(dataProvider.yHighPercent * 100, 2) + "%");
                percentTextView.setTextSize(10);
                percentTextView.setTextColor(getResources().getColor(R.color.appIncreaseColor));
            }
        }
    }

    void showKLineHigh(StockKLineDataProvider dataProvider, TextView textView){
        // Writes priceHighX with 2 decimals in black at size 10, and skips a null provider, a zero
        // value or a null label.
        if (dataProvider != null && dataProvider.priceHighX != 0 && textView != null){
            textView.setText(NumberUtils.formatNumber(dataProvider.priceHighX, 2));
            textView.setTextSize(10);
            textView.setTextColor(getResources().getColor(R.color.appBlackColor));
        }
    }

    void showIndexMembers(List<String> members){
        // Fills at most five labels in list order. A sixth member onward is ignored, and with
        // fewer members the remaining labels keep their previous text; a null list leaves all five
        // untouched.
        if (members != null){
            View contentView = getView();
            TextView stockLabel1 = (TextView) contentView.findViewById(R.id.tv_stock_index_main_stock_1);
            TextView stockLabel2 = (TextView) contentView.findViewById(R.id.tv_stock_index_main_stock_2);
            TextView stockLabel3 = (TextView) contentView.findViewById(R.id.tv_stock_index_main_stock_3);
            TextView stockLabel4 = (TextView) contentView.findViewById(R.id.tv_stock_index_main_stock_4);
            TextView stockLabel5 = (TextView) contentView.findViewById(R.id.tv_stock_index_main_stock_5);

            int i = 0;
            for(String stock : members){
                switch (i){
                    case 0:
                        stockLabel1.setText(stock);
                        break;

                    case 1:
                        stockLabel2.setText(stock);
                        break;

                    case 2:
                        stockLabel3.setText(stock);
                        break;

                    case 3:
                        stockLabel4.setText(stock);
                        break;

                    case 4:
                        stockLabel5.setText(stock);
                        break;
                }
                i++;
            }
        }
    }

    // Static entry points for the helper classes of this package
    static void styleChart(StockIndexDetailFragment fragment, BarLineChartBase chart) {
        fragment.styleChart(chart);
    }

    static void showDeleteConfirm(StockIndexDetailFragment fragment, StockBase stock) {
        fragment.showDeleteConfirm(stock);
    }

    static void showDealInfo(StockIndexDetailFragment fragment, StockDealInfo dealInfo) {
        fragment.showDealInfo(dealInfo);
    }

    static void showFiveDayHigh(StockIndexDetailFragment fragment, StockFiveDayMinuteDataProvider dataProvider,
            TextView priceTextView, TextView percentTextView) {
        fragment.showFiveDayHigh(dataProvider, priceTextView, percentTextView);
    }

    static void showKLineHigh(StockIndexDetailFragment fragment, StockKLineDataProvider dataProvider, TextView textView) {
        fragment.showKLineHigh(dataProvider, textView);
    }

    static void showMinuteHigh(StockIndexDetailFragment fragment, StockMinuteDataProvider dataProvider,
            TextView priceTextView, TextView percentTextView) {
        fragment.showMinuteHigh(dataProvider, priceTextView, percentTextView);
    }

    static void requestFiveDayData(StockIndexDetailFragment fragment, String stockCode) {
        fragment.requestFiveDayData(stockCode);
    }

    static void requestMinuteData(StockIndexDetailFragment fragment, String stockCode, boolean returnAndRefresh) {
        fragment.requestMinuteData(stockCode, returnAndRefresh);
    }

    /**
     * The raw List is passed straight on, so any element that is not a String throws
     * ClassCastException when showIndexMembers assigns it to its loop variable.
     */
    static void showIndexMembers(StockIndexDetailFragment fragment, List members) {
        fragment.showIndexMembers(members);
    }

    static void requestDayKLine(StockIndexDetailFragment fragment, String stockCode) {
        fragment.requestDayKLine(stockCode);
    }

    static void requestWeekKLine(StockIndexDetailFragment fragment, String stockCode) {
        fragment.requestWeekKLine(stockCode);
    }

    static void requestMonthKLine(StockIndexDetailFragment fragment, String stockCode) {
        fragment.requestMonthKLine(stockCode);
    }
}
