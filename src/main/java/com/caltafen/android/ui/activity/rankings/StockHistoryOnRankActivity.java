/*
 * Lists the past ranking-list appearances of one stock, page by page, in an XListView with a
 * header row. The stock name and code come from intent extras. The title is the name followed by
 * the history suffix. requestHistory sends the code with pageIndex and pageSize through
 * ReqServerBus, with render, failure and cancel callbacks built with this activity. Those
 * callbacks and both list listeners are separate classes given this activity, and rankItems,
 * pageIndex and pageSize are package-private.
 */
package com.caltafen.android.ui.activity.rankings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.rank.RankItems;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.android.ui.adapter.StockHistoryOnRankAdapter;
import com.caltafen.android.ui.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个股历史上榜
 */
public class StockHistoryOnRankActivity extends BaseQuActivity implements View.OnClickListener {
    /**
     * Extra keys under which callers pass the stock code and name.
     */
    public static final String STOCK_HISTORY_ON_RANK_CODE = "STOCK_HISTORY_ON_RANK_CODE";
    public static final String STOCK_HISTORY_ON_RANK_NAME = "STOCK_HISTORY_ON_RANK_NAME";

    private TextView titleText;
    XListView listView;
    private StockHistoryOnRankAdapter adapter;

    /**
     * Rows shown by the adapter. refreshList passes this list on every call.
     */
    List<RankItems> rankItems = new ArrayList<>();
    /**
     * Page numbers start at 1. Each request asks for pageSize rows of page pageIndex, so page 2
     * with size 20 is the second block of 20.
     */
    int pageIndex = 1;
    int pageSize = 20;

    String stockName;
    String stockCode;

    XListView.IXListViewListener listViewListener = new StockHistoryOnRankListViewListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new StockHistoryOnRankItemClickListener(this);

    /**
     * Sends the current stockCode, pageIndex and pageSize, so those must hold the wanted values
     * before the call.
     */
    final void requestHistory(){
        ResponseCallback callback = new ResponseCallback<>((BaseQuActivity)mContext, new StockHistoryOnRankRenderCallback(this));
        callback.setFailure(new StockHistoryOnRankFailedCallback(this));
        callback.setCancel(new StockHistoryOnRankCancelCallback(this));
        ReqServerBus.reqStockHistoryOnRank((BaseQuActivity)mContext, stockCode, pageIndex, pageSize, callback);
    }

    /**
     * Builds the adapter once around rankItems and afterwards refreshes it with the current list.
     * The item click listener is set again on every call.
     */
    final void refreshList(){
        if(adapter == null){
            adapter = new StockHistoryOnRankAdapter(mContext, rankItems);
            listView.setAdapter(adapter);
        }
        else{
            adapter.refreshListView(rankItems);
        }
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_individual_stock_history;
    }

    @Override
    protected void buildContentView() {
        ((ImageView) findViewById(R.id.iv_history_back)).setOnClickListener(this);
        titleText = (TextView)findViewById(R.id.tv_individual_stock_line);
        ((LinearLayout)findViewById(R.id.ll_individual_stock_bar)).setOnClickListener(this);
        listView = (XListView) findViewById(R.id.lv_stock_individual_history);
        // Pull refresh and pull load are enabled with auto load off, and both pull gestures report
        // to listViewListener.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setXListViewListener(listViewListener);
        View headerView = getLayoutInflater().inflate(R.layout.layout_stock_hist_on_rank_header, null);
        // The header row is added before any adapter is set on the list.
        listView.addHeaderView(headerView);
        stockName = getIntent().getStringExtra(STOCK_HISTORY_ON_RANK_NAME);
        stockCode = getIntent().getStringExtra(STOCK_HISTORY_ON_RANK_CODE);
        titleText.setText(stockName + "上榜历史");
        // With no stock code, no request is made and the list stays empty.
        if(TextUtils.isEmpty(stockCode))
            return;
        requestHistory();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the stock detail screen with a one-entry StockBase list at index 0, only when
            // both the code and the name are present.
            case R.id.ll_individual_stock_bar:
                ArrayList<StockBase> stockLists = new ArrayList<StockBase>();
                new StockBase();
                if(TextUtils.isEmpty(stockCode) || TextUtils.isEmpty(stockName))
                    return;
                stockLists.add(new StockBase(stockCode, stockName));
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                intent.putParcelableArrayListExtra("STOCK_LIST", stockLists);
                intent.putExtra("STOCK_INDEX", 0);
                startActivity(intent);
                break;
            case R.id.iv_history_back:
                finish();
                break;
        }
    }
}
