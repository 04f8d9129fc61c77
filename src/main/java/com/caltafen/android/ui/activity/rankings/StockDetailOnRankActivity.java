/*
 * Shows one stock's ranking-list detail for a trade date. The page has a header with name, code,
 * day, listing reasons and close/change/volume/amount figures. Below it are one or two tabbed
 * panels of net buy/sell totals, each with top-five buy and sell lists. The stock code and date
 * come from intent extras read in buildContentView. requestData sends them through ReqServerBus
 * with a render listener and a failure listener, both built with this activity. bindInfo fills the
 * header through bindHeadData and bindInfoList, and the panels through bindTradeData, which
 * chooses one tab or two. All view fields must be looked up in buildContentView, findViews and
 * bindSecondViews before any bind method runs, since the bind methods write to them without null
 * checks.
 */
package com.caltafen.android.ui.activity.rankings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.CloseSearchAndDetailOnRank;
import com.caltafen.android.entity.rank.BuyAndSell;
import com.caltafen.android.entity.rank.HeadData;
import com.caltafen.android.entity.rank.InfoList;
import com.caltafen.android.entity.rank.Sector;
import com.caltafen.android.entity.rank.StockDetailOnRankInfo;
import com.caltafen.android.entity.rank.TradeData;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.listener.TitleBarListener;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.android.ui.adapter.StockDetailOnRankAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XScrollView;
import com.caltafen.library.utils.ScreenUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 个股榜单
 */
public class StockDetailOnRankActivity extends BaseQuActivity implements View.OnClickListener {
    /**
     * Intent extra keys under which callers pass the trade date and the stock code. Both are read
     * in buildContentView.
     */
    public static final String STOCK_DETAIL_ON_RANK_DATE = "STOCK_DETAIL_ON_RANK_DATE";
    public static final String STOCK_DETAIL_ON_RANK_CODE = "STOCK_DETAIL_ON_RANK_CODE";

    private String stockCode;
    private String tradeDate;

    RelativeLayout loadingLayout;
    XScrollView scrollView;

    private TextView stockNameText;
    private TextView codeText;
    private TextView dayText;
    private LinearLayout reasonLayout;

    private TextView closeNameText;
    private TextView closeValueText;
    private TextView changeNameText;
    private TextView changeValueText;
    private TextView volumeNameText;
    private TextView volumeValueText;
    private TextView amountNameText;
    private TextView amountValueText;

    //标签页一个的情况
    private TextView singleTabText;
    //标签页有2个的情况
    private LinearLayout twoTabLayout;
    private TextView firstTabText;
    private TextView secondTabText;

    private LinearLayout firstPanel;
    private LinearLayout secondPanel;

    //多标签第一个标签页的第一个box/
    private TextView firstTypeText;
    private TextView firstDiffText;
    private TextView firstBuyText;
    private TextView firstSellText;
    private ListView buyListView;
    private ListView sellListView;
    private StockDetailOnRankAdapter buyAdapter;
    private StockDetailOnRankAdapter sellAdapter;
    private LinearLayout firstBuyContainer;
    private LinearLayout firstSellContainer;
    //买五、卖五数据
    private List<BuyAndSell> firstBuyList;
    private List<BuyAndSell> firstSellList;

    //第二标签栏的内容box
    private TextView secondTypeText;
    private TextView secondDiffText;
    private TextView secondBuyText;
    private TextView secondSellText;
    private ListView secondBuyListView;
    private ListView secondSellListView;
    private StockDetailOnRankAdapter secondBuyAdapter;
    private StockDetailOnRankAdapter secondSellAdapter;
    private LinearLayout secondBuyContainer;
    private LinearLayout secondSellContainer;
    private List<BuyAndSell> secondBuyList;
    private List<BuyAndSell> secondSellList;

    /**
     * Kept after a load so the header and reason click handlers can open other screens. It is null
     * until data arrives.
     */
    private HeadData headData;

    /**
     * Both listeners are separate classes constructed with this activity.
     */
    private TitleBarListener titleBarListener = new StockDetailOnRankTitleBarListener(this);
    private XScrollView.IXScrollViewListener scrollViewListener = new StockDetailOnRankScrollListener(this);

    /**
     * A new listener is made on each call with the given list, so clicks are resolved against the
     * list most recently bound to that ListView.
     */
    private void bindItemClick(ListView listView, List<BuyAndSell> list) {
        listView.setOnItemClickListener(new StockDetailOnRankSalesItemClickListener(this, list));
    }

    private void bindHeadData(HeadData headData){
        stockNameText.setText(headData.stock_name);
        codeText.setText(headData.code);
        dayText.setText(headData.day);

        // Old reason views are removed only when the new list has entries. A null or empty list
        // leaves the previous views in place.
        List<String> reason = headData.reason;
        if(null != reason && reason.size() > 0){
            reasonLayout.removeAllViews();
            // Each reason becomes a right-aligned, white, 12sp TextView. Every view after the
            // first gets a 5dp top margin, so three reasons give one 5dp gap between rows 1 and 2
            // and another between rows 2 and 3.
            for(int i=0; i<reason.size(); i++){
                TextView reasonText = new TextView(mContext);
                reasonText.setGravity(Gravity.RIGHT);
                if(i > 0){
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, ScreenUtils.dip2px(mContext, 5), 0, 0);
                    reasonText.setLayoutParams(params);
                }
                reasonText.setTextColor(Color.parseColor("#ffffff"));
                reasonText.setTextSize(12);
                reasonText.setText(reason.get(i));
                reasonLayout.addView(reasonText);
            }
        }
        // The info_list figures are bound after the reasons, from the same HeadData.
        bindInfoList(headData);
    }

    private void bindSector(Sector sector){
        // Type 0 sets the net-sell label with a green diff, and type 1 sets the net-buy label with
        // a red diff. Any other type leaves the label and colour from the previous bind, while
        // diff, buy and sell text is always replaced.
        if (sector.trade_info.type == 0) {
            firstTypeText.setText("榜上净卖出(万元)");
            firstDiffText.setTextColor(Color.parseColor("#009944"));
        } else if (1 == sector.trade_info.type) {
            firstTypeText.setText("榜上净买入(万元)");
            firstDiffText.setTextColor(Color.parseColor("#ef5350"));
        }
        firstDiffText.setText(sector.trade_info.diff);
        firstBuyText.setText(sector.trade_info.buy);
        firstSellText.setText(sector.trade_info.sell);

        firstBuyList = sector.b5;
        firstSellList = sector.s5;
        // For each top-five list, a non-empty list fills its adapter, and a null or empty list
        // hides its container.
        if(null != firstBuyList && firstBuyList.size() > 0){
            refreshFirstBuyList();
        }
        else{
            firstBuyContainer.setVisibility(View.GONE);
        }

        if(null != firstSellList && firstSellList.size() > 0){
            refreshFirstSellList();
        }
        else{
            firstSellContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for loaded data. headData is overwritten even with null, which clears the value
     * the click handlers check.
     */
    void bindInfo(StockDetailOnRankInfo info){
        headData = info.headData;
        if(null != headData){
            bindHeadData(headData);
        }
        TradeData tradeData = info.tradeData;
        if(null != tradeData){
            bindTradeData(tradeData);
        }
    }

    private void bindTradeData(TradeData tradeData){
        List<String> tabList = tradeData.tab;          //有几个标签
        List<Sector> secList= tradeData.sector;        //对应标签的
        // Missing or empty tab or sector lists leave the panels as buildContentView set them: the
        // single tab shown and the two-tab row hidden.
        if(null == tabList || null == secList
                || tabList.size() <= 0 || secList.size() <= 0)
            return;
        // The single-tab branch runs only when both lists have exactly one entry. Every other case
        // takes the two-tab branch, which reads index 1 of both the tab list and the sector list.
        if(tabList.size() == 1 && secList.size() == 1){
            //标签只有一个的处理
            singleTabText.setVisibility(View.VISIBLE);
            twoTabLayout.setVisibility(View.GONE);
            singleTabText.setText(tabList.get(0));
            bindSector(secList.get(0));
        }
        else{
            //标签有2个的
            singleTabText.setVisibility(View.GONE);
            twoTabLayout.setVisibility(View.VISIBLE);
            firstTabText.setText(tabList.get(0));
            secondTabText.setText(tabList.get(1));
            bindSectors(secList);
        }
    }

    private void bindSectors(List<Sector> sectorList){
        //先设置第一个
        Sector firstSec = sectorList.get(0);
        bindSector(firstSec);
        //设置第二个
        Sector secondSec = sectorList.get(1);
        // Same type rule as bindSector: 0 gives net sell in green, 1 gives net buy in red, and any
        // other value leaves the previous label and colour.
        if(secondSec.trade_info.type == 0){
            secondTypeText.setText("榜上净卖出(万元)");
            secondDiffText.setTextColor(Color.parseColor("#009944"));
        }
        else if(1 == secondSec.trade_info.type){
            secondTypeText.setText("榜上净买入(万元)");
            secondDiffText.setTextColor(Color.parseColor("#ef5350"));
        }
        secondDiffText.setText(secondSec.trade_info.diff);
        secondBuyText.setText(secondSec.trade_info.buy);
        secondSellText.setText(secondSec.trade_info.sell);
        secondBuyList = secondSec.b5;
        secondSellList = secondSec.s5;
        // Non-empty lists refresh their adapters. Null or empty lists hide the matching container.
        if(null != secondBuyList && secondBuyList.size() > 0){
            refreshSecondBuyList();
        }
        else{
            secondBuyContainer.setVisibility(View.GONE);
        }

        if(null != secondSellList && secondSellList.size() > 0){
            refreshSecondSellList();
        }
        else{
            secondSellContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the first panel's views. It must run before bindSector, which writes to them.
     */
    private void findViews(){
        firstTypeText = (TextView) findViewById(R.id.tv1);
        firstDiffText = (TextView) findViewById(R.id.tv2);
        firstBuyText = (TextView) findViewById(R.id.tv3);
        firstSellText = (TextView) findViewById(R.id.tv4);

        buyListView = (ListView) findViewById(R.id.lv_buy);
        buyListView.setFocusable(false);
        sellListView = (ListView) findViewById(R.id.lv_sell);
        sellListView.setFocusable(false);
        firstBuyContainer = (LinearLayout) findViewById(R.id.ll_buy_container);
        firstSellContainer = (LinearLayout) findViewById(R.id.ll_sell_container);
    }

    private void bindInfoList(HeadData headData){
        // Each entry is routed by its key: close, zhangdiefu, volume and amount fill their name
        // and value views, and any other key is ignored. A null list returns at once.
        List<InfoList> infoList = headData.info_list;
        if(null == infoList) return;
        if(infoList.size() > 0){
            for(int i=0; i<infoList.size(); i++){
                String key = infoList.get(i).key;
                switch (key){
                    case "close":
                        closeNameText.setText(infoList.get(i).name);
                        closeValueText.setText(infoList.get(i).value);
                        break;
                    case "zhangdiefu":
                        changeNameText.setText(infoList.get(i).name);
                        changeValueText.setText(infoList.get(i).value);
                        String changeValue = infoList.get(i).value;
                        // The change value sets the colour of both the change and the close
                        // values. A '-' anywhere in it, as in -1.25%, gives green; anything else,
                        // as in 2.10%, gives red. The result does not depend on entry order,
                        // because the close entry only sets text.
                        if(changeValue.indexOf('-') != -1){
                            changeValueText.setTextColor(Color.parseColor("#009944"));
                            closeValueText.setTextColor(Color.parseColor("#009944"));
                        }
                        else{
                            changeValueText.setTextColor(Color.parseColor("#ef5350"));
                            closeValueText.setTextColor(Color.parseColor("#ef5350"));
                        }
                        break;
                    case "volume":
                        volumeNameText.setText(infoList.get(i).name);
                        volumeValueText.setText(infoList.get(i).value);
                        break;
                    case "amount":
                        amountNameText.setText(infoList.get(i).name);
                        amountValueText.setText(infoList.get(i).value);
                        break;
                }
            }
        }
    }

    /**
     * Second-panel counterpart of findViews. It must also run before bindSectors.
     */
    private void bindSecondViews(){
        secondTypeText = (TextView) findViewById(R.id.tv6);
        secondDiffText = (TextView) findViewById(R.id.tv7);
        secondBuyText = (TextView) findViewById(R.id.tv8);
        secondSellText = (TextView) findViewById(R.id.tv9);

        secondBuyListView = (ListView) findViewById(R.id.lv_buy_second);
        secondBuyListView.setFocusable(false);
        secondSellListView = (ListView) findViewById(R.id.lv_sell_second);
        secondSellListView.setFocusable(false);
        secondBuyContainer = (LinearLayout) findViewById(R.id.ll_buy_container_second);
        secondSellContainer = (LinearLayout) findViewById(R.id.ll_sell_container_second);
    }

    /**
     * Uses stockCode and tradeDate, so it needs buildContentView to have read them from the intent
     * first. Only the render and failure handlers are attached.
     */
    private void requestData(){
        ResponseCallback callback = new ResponseCallback<>((BaseQuActivity)mContext, new StockDetailOnRankRenderListener(this));
        callback.setFailure(new StockDetailOnRankFailedListener(this));
        ReqServerBus.reqStockDetailOnRank((BaseQuActivity) mContext, stockCode, tradeDate, callback);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_individual_stock_detail;
    }

    @Override
    protected void buildContentView() {
        CusTitleBarLayout titleBarLayout = (CusTitleBarLayout) findViewById(R.id.title_bar_layout);
        titleBarLayout.setTitleBarListener(titleBarListener);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading_layout);
        // The loading overlay starts hidden.
        loadingLayout.setVisibility(View.GONE);
        scrollView = (XScrollView) findViewById(R.id.sv_main_layout);
        // Pull load, pull refresh and auto load are off, so the scroll view only hosts the
        // inflated content.
        scrollView.setPullLoadEnable(false);
        scrollView.setPullRefreshEnable(false);
        scrollView.setAutoLoadEnable(false);
        // The content layout is set into the scroll view before the lookups that follow, so its
        // views are reachable through the activity's findViewById.
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.stock_detail_on_rank_content_layout, null);
        scrollView.setContentView(linearLayout);
        scrollView.setIXScrollViewListener(scrollViewListener);
        RelativeLayout topLayout = (RelativeLayout)findViewById(R.id.rl_stock_top_layout);
        topLayout.setOnClickListener(this);
        stockNameText = (TextView) findViewById(R.id.tv_stock_name);
        codeText = (TextView) findViewById(R.id.tv_code);
        LinearLayout reasonTopLayout = (LinearLayout)findViewById(R.id.ll_upon_reason_layout);
        reasonTopLayout.setOnClickListener(this);
        dayText = (TextView) findViewById(R.id.tv_day);
        reasonLayout = (LinearLayout) findViewById(R.id.ll_reason_layout);
        closeNameText = (TextView) findViewById(R.id.tv_close_name_text);
        closeValueText = (TextView) findViewById(R.id.tv_close_value_text);
        changeNameText = (TextView) findViewById(R.id.tv_change_name_text);
        changeValueText = (TextView) findViewById(R.id.tv_change_value_text);
        volumeNameText = (TextView) findViewById(R.id.tv_volume_name_text);
        volumeValueText = (TextView) findViewById(R.id.tv_volume_value_text);
        amountNameText = (TextView) findViewById(R.id.tv_amount_name_text);
        amountValueText = (TextView) findViewById(R.id.tv_amount_value_text);

        // The default state is one tab with the first panel visible. bindTradeData may switch to
        // the two-tab row.
        singleTabText = (TextView) findViewById(R.id.tv_words1);
        singleTabText.setVisibility(View.VISIBLE);
        twoTabLayout = (LinearLayout) findViewById(R.id.rl_double_tab_layout);
        twoTabLayout.setVisibility(View.GONE);
        firstTabText = (TextView) findViewById(R.id.tv_words2);
        firstTabText.setOnClickListener(this);
        secondTabText = (TextView) findViewById(R.id.tv_words3);
        secondTabText.setOnClickListener(this);

        firstPanel = (LinearLayout) findViewById(R.id.ll_first_bs);
        firstPanel.setVisibility(View.VISIBLE);
        secondPanel = (LinearLayout) findViewById(R.id.ll_second_bs);
        secondPanel.setVisibility(View.GONE);
        // Both panels' views are looked up here, before any data can be bound. selectFirstTab then
        // marks the first tab selected to match the visible first panel.
        findViews();
        bindSecondViews();
        selectFirstTab();
        // Read after the views are set up, and used by requestData.
        stockCode = getIntent().getStringExtra(STOCK_DETAIL_ON_RANK_CODE);
        tradeDate = getIntent().getStringExtra(STOCK_DETAIL_ON_RANK_DATE);
    }

    @Override
    protected void initViewData() {
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Opens the stock detail screen with a one-entry StockBase list at index 0. It does
            // nothing until headData has both a code and a name.
            case R.id.rl_stock_top_layout:
                ArrayList<StockBase> stockLists = new ArrayList<StockBase>();
                new StockBase();
                if(headData == null || TextUtils.isEmpty(headData.code) || TextUtils.isEmpty(headData.stock_name))
                    return;
                stockLists.add(new StockBase(headData.code, headData.stock_name));
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                intent.putParcelableArrayListExtra("STOCK_LIST", stockLists);
                intent.putExtra("STOCK_INDEX", 0);
                startActivity(intent);
                break;
            // Opens this stock's ranking history. Only the code must be present; the name is
            // passed as it is.
            case R.id.ll_upon_reason_layout:
                if(headData == null || TextUtils.isEmpty(headData.code))
                    return;
                Intent historyIntent = new Intent(StockDetailOnRankActivity.this, StockHistoryOnRankActivity.class);
                historyIntent.putExtra(StockHistoryOnRankActivity.STOCK_HISTORY_ON_RANK_NAME, headData.stock_name);
                historyIntent.putExtra(StockHistoryOnRankActivity.STOCK_HISTORY_ON_RANK_CODE, headData.code);
                startActivity(historyIntent);
                break;
            // Tab clicks swap which panel is visible and move the selected state and backgrounds
            // to match.
            case R.id.tv_words2:
                firstPanel.setVisibility(View.VISIBLE);
                secondPanel.setVisibility(View.GONE);
                selectFirstTab();
                break;
            case R.id.tv_words3:
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.VISIBLE);
                selectSecondTab();
                break;
        }
    }

    /**
     * The selected tab gets tab_right and the other gets tab_left. setBackground exists only from
     * API 16, so older versions use setBackgroundDrawable.
     */
    private void selectFirstTab(){
        firstTabText.setSelected(true);
        secondTabText.setSelected(false);
        if (Build.VERSION.SDK_INT >= 16) {
            firstTabText.setBackground(getResources().getDrawable(R.drawable.tab_right));
            secondTabText.setBackground(getResources().getDrawable(R.drawable.tab_left));
        }
        else {
            firstTabText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_right));
            secondTabText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_left));
        }
    }

    /**
     * Mirror of selectFirstTab, with the drawables swapped.
     */
    private void selectSecondTab(){
        firstTabText.setSelected(false);
        secondTabText.setSelected(true);
        if (Build.VERSION.SDK_INT >= 16) {
            firstTabText.setBackground(getResources().getDrawable(R.drawable.tab_left));
            secondTabText.setBackground(getResources().getDrawable(R.drawable.tab_right));
        }else {
            firstTabText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_left));
            secondTabText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_right));
        }
    }

    /**
     * The adapter is built once around the current list and refreshed with later lists. The click
     * listener is rebound every time, so it holds the same list the adapter shows.
     */
    private void refreshFirstBuyList(){
        if(buyAdapter == null){
            buyAdapter = new StockDetailOnRankAdapter(mContext, firstBuyList);
            buyListView.setAdapter(buyAdapter);
        }else{
            buyAdapter.refreshListView(firstBuyList);
        }
        bindItemClick(buyListView, firstBuyList);
    }

    private void refreshFirstSellList(){
        if(sellAdapter == null){
            sellAdapter = new StockDetailOnRankAdapter(mContext, firstSellList);
            sellListView.setAdapter(sellAdapter);
        }else{
            sellAdapter.refreshListView(firstSellList);
        }
        bindItemClick(sellListView, firstSellList);
    }

    /**
     * Same create-or-refresh steps as the first panel's lists, applied to the second panel.
     */
    private void refreshSecondBuyList(){
        if(secondBuyAdapter == null){
            secondBuyAdapter = new StockDetailOnRankAdapter(mContext, secondBuyList);
            secondBuyListView.setAdapter(secondBuyAdapter);
        }else{
            secondBuyAdapter.refreshListView(secondBuyList);
        }
        bindItemClick(secondBuyListView, secondBuyList);
    }

    private void refreshSecondSellList(){
        if(secondSellAdapter == null){
            secondSellAdapter = new StockDetailOnRankAdapter(mContext, secondSellList);
            secondSellListView.setAdapter(secondSellAdapter);
        }else{
            secondSellAdapter.refreshListView(secondSellList);
        }
        bindItemClick(secondSellListView, secondSellList);
    }

    /**
     * Otto handler: on a CloseSearchAndDetailOnRank event it finishes this screen, unless the
     * screen is already finishing.
     */
    @Subscribe
    public void closeSearchBySearch(CloseSearchAndDetailOnRank event) {
        if(!isFinishing()) {
            finish();
        }
    }
}
