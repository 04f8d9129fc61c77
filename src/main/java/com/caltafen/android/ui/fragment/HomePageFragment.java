/*
 * Shows the home page sections: when the view is built it loads cached section entries from the
 * database and displays them, then asks the server for fresh entries on every resume and on bus
 * events. showHomePage tags entries with icons and either creates the adapter or hands it the new
 * list. Server responses, failures and cancels go to callback objects built with this fragment,
 * and pull-to-refresh goes to a list listener built the same way. The fragment removes pending
 * runs of autoRefreshTask from its handler on pause, on resume, on becoming invisible and on
 * refresh-time events, and autoRefreshDisabled gates the refresh-time event.
 */
package com.caltafen.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.bus.event.EventRefreshChangeTime;
import com.caltafen.android.bus.event.TabHomeMarketEvent;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.homepage.HomePageInfo;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.caltafen.android.ui.adapter.HomePageAdapter;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseQuFragment implements OnClickListener {

    /**
     * Null until the first showHomePage call, which creates it; every later call only passes the
     * new list to it.
     */
    private HomePageAdapter adapter;
    CacheDao cacheDao;
    Handler handler = new Handler();
    XListView listView;

    /**
     * When true, requestHomePage turns off the progress display for its request.
     */
    boolean hideProgress = false;

    List<HomePageInfo> homePageInfos = new ArrayList<HomePageInfo>();

    /**
     * One fixed instance, so every removeCallbacks call matches the runnable it is meant to
     * cancel.
     */
    final Runnable autoRefreshTask = new HomePageRefreshRunnable(this);

    XListView.IXListViewListener listViewListener = new HomePageListListener(this);

    /**
     * Set by TabHomeMarketEvent; while true, refresh-time events cancel the pending task but send
     * no request.
     */
    boolean autoRefreshDisabled = false;

    /**
     * @方法说明:展示首页栏目
     * @param items
     */
    void showHomePage(List<HomePageInfo> items) {
        // Icons are assigned before the list reaches the adapter, so the rows draw with them on
        // first display.
        items = assignIconIds(items);
        if (adapter == null) {
            adapter = new HomePageAdapter(mContext, items);
            listView.setAdapter(adapter);
        }
        else {
            adapter.refreshListView(items);
        }
    }

    /**
     * @方法说明:给栏目分配对应的图表id
     * @param pageInfos
     * @return
     */
    List<HomePageInfo> assignIconIds(List<HomePageInfo> pageInfos) {
        // Only a list of exactly three entries gets icons, in fixed order: market, future, self
        // stock. A null list or any other size is returned untouched. The entries are changed in
        // place.
        if (pageInfos != null && pageInfos.size() == 3) {
            pageInfos.get(0).img_id = R.drawable.home_page_item_market;
            pageInfos.get(1).img_id = R.drawable.home_page_item_future;
            pageInfos.get(2).img_id = R.drawable.home_page_item_self_stock;
        }
        return pageInfos;
    }

    /**
     * @方法说明:获取首页数据
     */
    final void requestHomePage() {
        ResponseCallback dataCallback = new ResponseCallback<>(mContext,
                new HomePageDataCallback(this));
        dataCallback.setFailure(new HomePageFailCallback(this));
        dataCallback.setCancel(new HomePageCancelCallback(this));
        // Progress display stays on unless hideProgress has been set.
        if (hideProgress) {
            dataCallback.setShowProgress(false);
        }
        ReqServerBus.reqHomePage(mContext, dataCallback);
    }

    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_home_title_user).setOnClickListener(this);
        listView = (XListView) view.findViewById(R.id.lst_home_page);
        this.listView.setPullRefreshEnable(true);
        this.listView.setPullLoadEnable(false);
        this.listView.setAutoLoadEnable(false);
        listView.setXListViewListener(listViewListener);
        this.cacheDao = new CacheDao(mContext);

        // Load data from db
        this.homePageInfos = this.cacheDao.loadHomePageData();
        showHomePage(homePageInfos);
    }

    @Override
    protected void initViewData() {
    }

    /**
     * 点击事件,跳个人中心
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_home_title_user:
            activitySwitch(UserCenterActivity.class);
            break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any pending auto refresh while the fragment is not in the foreground.
        handler.removeCallbacks(autoRefreshTask);
    }

    @Subscribe
    public void onRefreshTimeChangeEvent(EventRefreshChangeTime event) {
        // Cancels the pending run first, so a new request does not run alongside a queued one.
        handler.removeCallbacks(autoRefreshTask);
        if (!this.autoRefreshDisabled) {
            requestHomePage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels any queued run before fetching, so resuming leads to one request.
        handler.removeCallbacks(autoRefreshTask);
        requestHomePage();
    }

    @Subscribe
    public void openAutoRefresh(TabHomeMarketEvent event) {
        // True re-enables refreshing and fetches at once; false only sets the flag.
        if (event.getStatus()) {
            this.autoRefreshDisabled = false;
            requestHomePage();
        }
        else {
            this.autoRefreshDisabled = true;
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding cancels the task; becoming visible starts nothing here.
        if (!isVisibleToUser) {
            handler.removeCallbacks(autoRefreshTask);
        }
    }
}
