/*
 * Shows a paged stock detail for one name, with summary figures, a filter description list, and
 * pull-to-refresh and load-more on an XScrollView. Each page request serializes filterBean with
 * Gson and sends it with name, page and a page size of 20. PursueRankDetailResponseListener
 * receives the result for this activity, and showDetail renders it. The page field is shared
 * state: every caller post-increments it before loadDetailPage runs, and showStocks reads it to
 * decide between replacing and appending rows. INTENT_FROM_TYPE decides whether the filter button
 * shows or a filter bean comes from the intent.
 */
package com.caltafen.android.ui.activity.rankings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.stocktools.LhbFlowStockBean;
import com.caltafen.android.entity.stocktools.LhbFollowDetailBean;
import com.caltafen.android.entity.stocktools.LhbFollowFilterBean;
import com.caltafen.android.entity.stocktools.LhbTestParamBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.FollowTopAdapter;
import com.caltafen.android.ui.adapter.PursueRankDetailAdapter;
import com.caltafen.android.ui.widget.xlistview.XScrollView;

import java.util.List;

/**
 * 榜单详情
 * 
 */
public class PursueRankDetailActivity extends BaseQuActivity implements View.OnClickListener {

    /**
     * Intent key for the name sent with each request; the first rendered response replaces name
     * with its yyb_name.
     */
    public static final String INTENT_NAME = "INTENT_NAME";

    /**
     * Key for a Parcelable LhbFollowFilterBean, read only when opened with INTENT_FROM_SETTING.
     */
    public static final String INTENT_JSON_FILTER = "INTENT_JSON_FILTER";

    /**
     * Key for the caller's origin; when it is absent the value reads as 0 and matches neither
     * constant, so filterBean stays null.
     */
    public static String INTENT_FROM_TYPE = "INTENT_FROM_TYPE";

    public static final int INTENT_FROM_SDD = 1;// 营业部
    public static final int INTENT_FROM_SETTING = 2;// 设置界面进入

    private ImageView filterButton;
    private ListView filterListView;
    private TextView totalCountView;
    private TextView winRateView;
    private TextView profitView;
    private LinearLayout summaryLayout;
    private ListView stockListView;
    XScrollView scrollView;

    private PursueRankDetailAdapter stockAdapter;

    private String name = "";

    private int fromType;

    /**
     * Stays null unless opened from settings; Gson then serializes it as the text null.
     */
    private LhbFollowFilterBean filterBean = null;

    /**
     * Next page number. The request reads this field, which the caller's post-increment has
     * already advanced: starting from 0, the first load sends 1.
     */
    int page = 0;

    private XScrollView.IXScrollViewListener scrollListener = new XScrollView.IXScrollViewListener() {
        @Override
        public void onRefresh() {
            // Reset then post-increment makes the refresh send page 1, which showStocks treats as
            // a replace. Load-more is turned back on because a short page may have disabled it.
            page = 0;
            loadDetailPage(page++);
            scrollView.setPullLoadEnable(true);
        }

        @Override
        public void onLoadMore() {
            // After the first load page is 1; this call advances it to 2 and the request reads 2,
            // so the next load-more asks for 3.
            loadDetailPage(page++);
        }
    };

    FollowTopAdapter filterAdapter = null;

    void loadDetailPage(int index) {
        Gson gson = new Gson();
        String json = gson.toJson(filterBean);
        ReqServerBus.reqFollowDetial(this, name, page, 20, json, new ResponseCallback<>(this, new PursueRankDetailResponseListener(this)));
    }

    void showDetail(LhbFollowDetailBean detail) {

        // Figures are shown as received, with a percent sign added to win rate and profit.
        totalCountView.setText(detail.stock_summary.total_cnt);
        winRateView.setText(detail.stock_summary.win_rate+"%");
        profitView.setText(detail.stock_summary.profit_percent+"%");
        // Any minus sign in profit_percent turns the profit text red_up_3; this method never
        // resets that color.
        if(detail.stock_summary.profit_percent.indexOf("-")>=0){
            profitView.setTextColor(getResources().getColor(R.color.red_up_3));
        }
        // A missing list or fewer than 20 rows (the page size) means no further pages, so
        // load-more is turned off; exactly 20 keeps it on.
        if(detail.list==null||detail.list.size()<20){
            scrollView.setPullLoadEnable(false);
        }
        // An empty page leaves the shown stocks unchanged.
        if(detail.list!=null&&detail.list.size()>0){
            showStocks(detail.list);
            // stockList follows the adapter's data after each non-empty page.
            stockList = stockAdapter.getData();
        }
        // Only the first response builds the filter list. It inserts a leading entry holding
        // yyb_name into filters_text and adopts that name for later requests.
        if(filterAdapter==null){
            LhbTestParamBean bean  = new LhbTestParamBean();
            bean.title = "对象";
            name = detail.yyb_name;
            bean.value_text = name;
            detail.filters_text.add(0,bean);
            filterAdapter = new FollowTopAdapter(this,detail.filters_text);
            filterListView.setAdapter(filterAdapter);
        }

        // Both indicators stop on every render, whichever gesture started it.
        scrollView.stopLoadMore();
        scrollView.stopRefresh();

    }

    List<LhbFlowStockBean> stockList;
    private void showStocks(List<LhbFlowStockBean> list) {
        if (stockAdapter == null) {
            stockAdapter = new PursueRankDetailAdapter(mContext, list);
            stockListView.setAdapter(stockAdapter);
        } else {
            // page is 1 right after the first load or a refresh, so that page replaces the rows;
            // higher pages are appended.
            if(page==1){
                stockAdapter.refreshListView(list);
            }else{
                stockAdapter.getData().addAll(list);
                stockAdapter.notifyDataSetChanged();
            }
        }

        // The listener is set again on every call; setting the same one has no further effect.
        stockListView.setOnItemClickListener(itemClickListener);
    }


    private AdapterView.OnItemClickListener  itemClickListener  = new PursueRankStockClickListener(this);

    @Override
    protected void buildContentView() {
        ((ImageView) findViewById(2131624069)).setOnClickListener(this);
        filterButton = (ImageView) findViewById(R.id.filterButton);
        filterButton.setOnClickListener(this);
        name = getIntent().getStringExtra(INTENT_NAME);

        fromType = getIntent().getIntExtra(INTENT_FROM_TYPE, 0);
        if (fromType == INTENT_FROM_SDD) {
            filterButton.setVisibility(View.VISIBLE);
        } else if (fromType == INTENT_FROM_SETTING) {
            // getParcelableExtra gives null when the extra is absent, so filterBean can still be
            // null here.
            filterBean = getIntent().getParcelableExtra(INTENT_JSON_FILTER);
            filterButton.setVisibility(View.GONE);
        }
        scrollView = (XScrollView) findViewById(R.id.scrollView);
        scrollView.setPullLoadEnable(true);
        scrollView.setPullRefreshEnable(true);
        scrollView.setAutoLoadEnable(false);
        // The header is inflated with no parent and set as the scroll view's content; the lookups
        // below find views inside it.
        LinearLayout v = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_follow_detail_header, null);
        scrollView.setContentView(v);
        scrollView.setIXScrollViewListener(scrollListener);
        totalCountView = (TextView) findViewById(R.id.totalCountView);
        winRateView = (TextView) findViewById(2131624755);
        profitView = (TextView) findViewById(R.id.profitView);
        summaryLayout = (LinearLayout) findViewById(R.id.summaryLayout);
        stockListView = (ListView) findViewById(R.id.stockListView);
        stockListView.setFocusable(false);
        filterListView = (ListView) findViewById(R.id.filterListView);
        filterListView.setFocusable(false);

        // The first page is requested here, not in initViewData; the post-increment makes it send
        // page 1.
        loadDetailPage(page++);

    }

    @Override
    protected void initViewData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131624069:
                finish();
                break;
            case R.id.filterButton:
                Intent intent = new Intent(mContext, ChaseFactorActivity.class);
                // Opens the factor screen for the current name, which may already be the yyb_name
                // from a response.
                intent.putExtra(ChaseFactorActivity.INTENT_PARAM_NAME, name);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected int setContentLayout() {
        return R.layout.activity_celue_pursuerank_detail;
    }
}
