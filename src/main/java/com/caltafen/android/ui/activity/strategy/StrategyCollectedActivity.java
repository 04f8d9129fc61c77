/*
 * Shows the logged-in user's collected strategies as a paged pull-to-refresh list, with an
 * empty-state view when nothing is collected. initViewData, a CollectStrategyEvent, or the list
 * becoming empty after a removal each reset pageIndex to 1, clear items and call refreshData,
 * which requests a page only when logged in. Replies reach fillData through
 * StrategyCollectedRenderCallback, which appends to the shared items list and shows it through
 * showItems. A NotCollectStrategyEvent removes the matching strategy locally instead of reloading,
 * unless the removal empties the list.
 */
package com.caltafen.android.ui.activity.strategy;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.CollectStrategyEvent;
import com.caltafen.android.bus.event.NotCollectStrategyEvent;
import com.caltafen.android.entity.strategy.HomeUserCenterBean;
import com.caltafen.android.entity.strategy.UserCenterItemBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.adapter.StraCollectedAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的策略
 */
public class StrategyCollectedActivity extends BaseQuActivity {

    /**
     * Shown instead of the list whenever no strategy has loaded; it starts visible and is hidden
     * only by fillData.
     */
    private TextView emptyView;

    XListView listView;

    // 滚动加载
    private StraCollectedAdapter adapter;
    private long lastTime = 0L;
    /**
     * 1-based page number sent with each request; any reload must reset it to 1 so fillData
     * replaces items instead of appending to them.
     */
    int pageIndex = 1;
    private int pageSize = 10;
    List<UserCenterItemBean> items = new ArrayList<UserCenterItemBean>();
    /**
     * When true, fetchData asks for the request to run without a progress indicator.
     */
    boolean silentRefresh = false;
    boolean pending = false;

    @Override
    protected void buildContentView() {
        CusTitleBarLayout titleBarLayout = (CusTitleBarLayout) findViewById(R.id.collected_title_bar);
        titleBarLayout.setTitleBarListener(new StrategyCollectedTitleBarListener(this));

        emptyView = (TextView) findViewById(R.id.empty_view);
        // Empty view visible and list hidden until the first non-empty page arrives.
        emptyView.setVisibility(View.VISIBLE);
        listView = (XListView) findViewById(R.id.listView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(false);
        listView.setVisibility(View.GONE);
        listView.setXListViewListener(pullListener);
    }

    @Override
    protected void initViewData() {
        pageIndex = 1;
        items.clear();
        refreshData();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_collected_strategy;
    }

    public void refreshData() {
        // 非登录状态
        if (!((QuApplication)getApplication()).isLogin()) {
            fillNotLoginData();

        } else {
            fetchData();
        }
    }

    /**
     * 非登录状态下不显示数据
     */
    public void fillNotLoginData() {

    }

    public void fetchData() {
        // Re-enabled before every request because fillData turns load-more off after an empty or
        // short page, and a later reload must be able to page again.
        listView.setPullLoadEnable(true);

        ResponseCallback callback = new ResponseCallback<>(this,
                new StrategyCollectedRenderCallback(this));
        callback.setFailure(new StrategyCollectedFailCallback(this));
        callback.setCancel(new StrategyCollectedCancelCallback(this));

        if (silentRefresh) {
            callback.setShowProgress(false);
        }

        ReqServerBus.reqHomeUserCenter((BaseQuActivity) mContext, pageIndex, pageSize, callback);
    }

    /**
     * 获取成功后，填充数据
     * @param bean  数据bean
     */
    public void fillData(HomeUserCenterBean bean) {
        // A null reply leaves both the list and the empty view as they were.
        if (bean == null) return;

        // Only when nothing has ever loaded does an empty reply switch to the empty view.
        if ((bean.strategy_list == null || bean.strategy_list.size() == 0) && items.size() == 0) {

            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            return;
        }

        // An empty reply while items are already shown keeps the list as is and ends load-more.
        if (bean.strategy_list == null || bean.strategy_list.size() <= 0) {
            listView.setPullLoadEnable(false);
            return;
        }
        // Page 1 replaces the current items, so a pull-refresh does not duplicate rows already
        // shown.
        if (pageIndex == 1) items.clear();

        items.addAll(bean.strategy_list);

        // 本页条数少于每页条数时关闭上拉加载
        if (bean.strategy_list.size() < pageSize) {
            // The test is on this page, not on the total loaded: 10 items followed by a 3-item
            // second page turns it off.
            listView.setPullLoadEnable(false);
        }

        showItems();

        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * listView 刷新与加载监听器
     */
    XListView.IXListViewListener pullListener = new StrategyCollectedListListener(this);

    /**
     * 刷新完成收藏后显示最新收藏的策略
     *
     * @param event 事件
     */
    @Subscribe
    public void addCollectItem(CollectStrategyEvent event) {

        // A new collection reloads from page 1, since the new strategy's position in the list is
        // unknown locally.
        pageIndex = 1;
        items.clear();
        refreshData();
    }

    /**
     * 取消收藏后删除该策略
     *
     * @param event 事件
     */
    @Subscribe
    public void deleteCollectItem(NotCollectStrategyEvent event) {

        // The event carries a strategy id; an empty id removes nothing.
        String item = event.getItem();
        if (TextUtils.isEmpty(item)) return;

        int position = -1;
        if (items != null && items.size() > 0 ){
            // The scan does not stop early, so if the id appears more than once the last matching
            // index is removed; no match changes nothing.
            for (int i = 0; i < items.size(); i++) {
                if (item.equals(items.get(i).strategy_id)) {
                    position = i;
                }
            }
        }

        if (position != -1) {
            items.remove(position);

            // With the last row removed, a reload from page 1 either fills the list from the
            // server or, through fillData, shows the empty view.
            if (items.size() == 0) {
                // 这种情况list集合已经被清空了。所以重新请求
                pageIndex = 1;
                items.clear();
                refreshData();
            }else {
                // 移除item后刷新列表
                showItems();
            }
        }
    }

    /**
     *  listView item点击监听器
     */
    private View.OnClickListener itemClickListener = new StrategyCollectedItemClickListener(this);

    /**
     * 请求策略详情
     */
    final void requestDetail(String id) {
        // Requests one strategy's detail without a progress indicator;
        // StrategyCollectedDetailRenderCallback handles the reply.
        ResponseCallback callback = new ResponseCallback<>(
                (BaseQuActivity) mContext, new StrategyCollectedDetailRenderCallback(this));

        callback.setShowProgress(false);
        ReqServerBus.reqStrategyDetail((BaseQuActivity) mContext, id, callback);
    }

    private void showItems() {
        // The first call builds the adapter over items with the row click listener; later calls
        // only notify it after items has changed in place.
        if (adapter == null) {

            adapter = new StraCollectedAdapter(mContext, items);
            adapter.setClickListener(itemClickListener);
            listView.setAdapter(adapter);
        } else {

            adapter.notifyDataSetChanged();
        }
    }
}
