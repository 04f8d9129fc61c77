/*
 * Shows the user's recently executed strategies as a paged list, loading the first page from
 * buildContentView. A header view is added only while the "strategy_history_isClicked" preference
 * is false. Requests go through requestHistory using pageIndex and pageSize, with render, failure
 * and cancel callbacks handling the replies, and refreshList creating the adapter over histories
 * once and only notifying it after that. Clicks on the back icon and header icon share one
 * listener, and pull-to-refresh and load-more go to a separate list listener.
 */
package com.caltafen.android.ui.activity.strategy;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.entity.strategy.StrategyHistoryBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StrategyHistoryAdapter;
import com.caltafen.android.ui.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近执行的策略
 */
public class StrategyHistoryActivity extends BaseQuActivity {

    /**
     * Name of the private preferences file (mode 0) that holds the flag deciding whether the
     * header is shown.
     */
    public static final String STRATEGY_HISTORY = "STRATEGY_HISTORY";
    SharedPreferences prefs;
    boolean clicked;

    // 滚动加载
    int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Backing list for the adapter; refreshList only notifies the adapter, so new pages must be
     * added to this same list.
     */
    List<StrategyHistoryBean> histories = new ArrayList<StrategyHistoryBean>();
    boolean silentRefresh = false;
    /**
     * Not read or written anywhere in this file.
     */
    boolean pending = false;

    XListView listView;

    // 列表头部
    LinearLayout headerView;
    // 适配器
    private StrategyHistoryAdapter historyAdapter;

    @Override
    protected void buildContentView() {
        ImageView back_icon = (ImageView) this.findViewById(R.id.back_icon);
        back_icon.setOnClickListener(clickListener);

        listView = (XListView) findViewById(R.id.history_list);
        prefs = getSharedPreferences(STRATEGY_HISTORY, 0);
        clicked = prefs.getBoolean("strategy_history_isClicked", false);

        headerView = (LinearLayout) View.inflate(mContext, R.layout.header_strategy_history, null);
        ImageView header_head_icon = (ImageView) headerView.findViewById(R.id.header_head_icon);
        header_head_icon.setOnClickListener(clickListener);

        listView = (XListView) findViewById(R.id.history_list);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(pullListener);
        // The header is added here, before refreshList attaches an adapter, since older ListView
        // versions accept headers only before setAdapter.
        if (!clicked) listView.addHeaderView(headerView);

        // The first page loads as soon as the views are built, with a progress indicator unless
        // silentRefresh is already true.
        requestHistory();
    }

    /**
     * 获取最近执行的策略
     */
    final void requestHistory() {
        ResponseCallback callback = new ResponseCallback<>(
                (BaseQuActivity) mContext, new StrategyHistoryRenderCallback(this));
        callback.setFailure(new StrategyHistoryFailedCallback(this));
        callback.setCancel(new StrategyHistoryCancelCallback(this));

        if (silentRefresh) {
            callback.setShowProgress(false);
        }

        // pageIndex is 1-based and pageSize is fixed at 10 for every history request.
        ReqServerBus.reqStrategyHistory((BaseQuActivity) mContext, pageIndex, pageSize, callback);
    }

    /**
     * 刷新列表
     */
    final void refreshList() {
        // 设置适配器数据
        if (historyAdapter == null) {
            historyAdapter = new StrategyHistoryAdapter(mContext, histories);
            listView.setAdapter(historyAdapter);
        } else {
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回图标与头部图标的点击监听
     */
    private View.OnClickListener clickListener = new StrategyHistoryClickListener(this);

    @Override
    protected void initViewData() {

    }

    /**
     * 列表刷新与加载监听
     */
    XListView.IXListViewListener pullListener = new StrategyHistoryListViewListener(this);

    @Override
    protected int setContentLayout() {
        return R.layout.activity_strategy_history;
    }
}
