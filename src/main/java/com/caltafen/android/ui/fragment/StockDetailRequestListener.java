/*
 * Handles the results of all of a stock detail page's requests, chosen by request type code.
 * onSuccess posts each result to the fragment's uiHandler, and handleResult runs there; it drops
 * results once the page is gone. Chart results (1001-1005) are loaded the first time and
 * afterwards refreshed only for newer data, judged by the update times that the tab controllers
 * record. The minute result (1001) also schedules the next auto refresh and ends pull-to-refresh.
 * List, company and watch-list results are shown in further posted tasks, which write into the
 * fragment's adapters, charts and tab controllers.
 */
package com.caltafen.android.ui.fragment;

import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.state.NetState;
import com.caltafen.android.entity.stock.CompanyBaseInfo;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.stock.StockDoc;
import com.caltafen.android.entity.stock.StockHolderInfo;
import com.caltafen.android.entity.stock.StockMoneyFlow;
import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockDataProvider.LoadResult;
import com.caltafen.android.manager.stock.StockFiveDayMinuteDataProvider;
import com.caltafen.android.manager.stock.StockKLineDataProvider;
import com.caltafen.android.manager.stock.StockMinuteDataProvider;
import com.caltafen.android.ui.adapter.StockDocAdapter;
import com.caltafen.android.ui.adapter.StockholderAdapter;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.stock.StockTimeUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives every response of a StockDetailFragment (charts 1001-1005, money flow 1006, documents
 * 1007-1009, company 1010, holders 1011, watch list 1013/1014). Callbacks may arrive off the UI
 * thread: results are handled in a ResultTask and failures shown in tasks, posted to fragment.uiHandler.
 */
class StockDetailRequestListener extends QuRequestListener {
    /**
     * All state that is read or written (charts, adapters, loaded flags, tab controllers,
     * uiHandler) lives on this fragment.
     */
    final StockDetailFragment fragment;

    StockDetailRequestListener(StockDetailFragment stockDetailFragment) {
        this.fragment = stockDetailFragment;
    }

    /**
     * False once the fragment is detached or its activity is finishing, so late responses do not
     * touch views.
     */
    private boolean isAlive() {
        return fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.isAdded();
    }

    @Override
    public void onStart(int type) {
        // Only watch-list add and remove show the progress dialog; chart and list loads run
        // without one.
        if (type == 1013 || type == 1014) {
            fragment.showProgressDialog(GlobalConfig.progress_dlg_cancelable);
        }
    }

    @Override
    public void onSuccess(int type, Object obj) {
        // No liveness check here: the result is posted, and handleResult checks isAlive when it
        // runs on the handler's thread. obj must be a RequestTResult or the cast throws.
        fragment.uiHandler.post(new ResultTask(this, type, (RequestTResult) obj));
    }

    @Override
    public void onFailed(int type, String msg) {
        // This check and the isRefreshing read run on the calling thread; the toast and the
        // refresh stop are posted.
        if (isAlive()) {
            fragment.uiHandler.post(new ToastMessageTask(this, msg));
            if (fragment.scrollView.isRefreshing()) {
                fragment.uiHandler.post(new StopRefreshTask2(this));
            }
        }
    }

    void handleResult(int type, RequestTResult result) {
        if (!isAlive()) {
            return;
        }
        // Dismissed for every result type, even when no dialog was shown.
        fragment.dismissProgressDialog();
        if (!result.isSuccess()) {
            fragment.uiHandler.post(new ToastTask(this, result.getMsg()));
            // Pull-to-refresh is tied to the minute request: both this failure path and the
            // success path stop the spinner only for type 1001.
            if (type == 1001 && fragment.scrollView.isRefreshing()) {
                fragment.uiHandler.post(new StopRefreshTask2(this));
            }
            return;
        }
        switch (type) {
            case 1001: {
                // getT() must be a LoadResult whose provider matches the request type.
                StockMinuteDataProvider provider = (StockMinuteDataProvider) ((LoadResult) result.getT()).provider;
                if (fragment.topTabController.isTabLoaded(0)) {
                    // Equal times still refresh here (<=), while the five-day and K-line tabs need
                    // strictly newer data. Example: a recorded time of 1000 with a provider time
                    // of 1000 refreshes this chart but not theirs.
                    if (fragment.topTabController.getTabUpdateTime(0) <= provider.updtime) {
                        StockDataManager.refreshMinuteChartVertical(fragment.fiveDayLineChart, fragment.fiveDayBarChart, provider);
                    }
                } else {
                    // flagLoaded styles these two charts only once per fragment, however often
                    // this tab is loaded again.
                    if (!fragment.flagLoaded) {
                        fragment.styleChartBase(fragment.fiveDayLineChart);
                        fragment.styleChartBase(fragment.fiveDayBarChart);
                        fragment.flagLoaded = true;
                    }
                    StockDataManager.loadMinuteLineVertical(fragment.fiveDayLineChart, provider);
                    StockDataManager.loadMinuteBarVertical(fragment.fiveDayBarChart, provider);
                }
                fragment.uiHandler.post(new MinuteDataUpdateTask(this, provider));
                fragment.uiHandler.post(new TradingStatusTask(this, provider));
                // The pending refresh is removed before a new one is scheduled. Without this,
                // every response would add another refresh loop.
                fragment.uiHandler.removeCallbacks(fragment.refreshRunnable);
                // On a non-trading day no refresh is scheduled at all.
                if (StockDataManager.isIsTradingDay()) {
                    if (StockTimeUtil.isTradingTime(0L, 3)) {
                        // During trading time the next load is scheduled only if auto refresh is
                        // enabled, after the user's chosen interval.
                        if (NetState.openAutoRefresh(fragment.getActivity())) {
                            fragment.uiHandler.postDelayed(fragment.refreshRunnable, NetState.getRefreshTimer(fragment.getActivity()));
                        }
                    } else {
                        // Outside trading time one refresh is scheduled for the market open. A
                        // negative result schedules nothing; for example, 600000 schedules a
                        // refresh in ten minutes.
                        long toOpen = StockTimeUtil.getMillisToTradingOpen();
                        if (toOpen >= 0) {
                            fragment.uiHandler.postDelayed(fragment.refreshRunnable, toOpen);
                        }
                    }
                }
                if (fragment.scrollView.isRefreshing()) {
                    fragment.uiHandler.post(new StopRefreshTask2(this));
                }
                return;
            }
            case 1002: {
                StockFiveDayMinuteDataProvider provider = (StockFiveDayMinuteDataProvider) ((LoadResult) result.getT()).provider;
                // When the tab is already loaded and the data is not strictly newer, nothing is
                // redrawn and no task is posted.
                if (fragment.topTabController.isTabLoaded(1)) {
                    if (fragment.topTabController.getTabUpdateTime(1) < provider.updtime) {
                        StockDataManager.refreshFiveDayChartVertical(fragment.minuteLineChart, fragment.minuteBarChart, provider);
                        fragment.uiHandler.post(new FiveDayDataRefreshTask(this, provider));
                    }
                    return;
                }
                // Unlike the minute tab, the first five-day load styles these charts every time,
                // with no flag.
                fragment.styleChartBase(fragment.minuteLineChart);
                fragment.styleChartBase(fragment.minuteBarChart);
                StockDataManager.loadFiveDayMinuteLineVertical(fragment.minuteLineChart, provider);
                StockDataManager.loadFiveDayMinuteBarVertical(fragment.minuteBarChart, provider);
                fragment.uiHandler.post(new FiveDayDataUpdateTask(this, provider));
                return;
            }
            case 1003:
            case 1004:
            case 1005: {
                StockKLineDataProvider provider = (StockKLineDataProvider) ((LoadResult) result.getT()).provider;
                // Maps 1003 to tab 2 (day), 1004 to tab 3 (week) and 1005 to tab 4 (month). Each
                // tab's loaded flag is passed in as "styled" and then set, so each chart pair is
                // styled only once.
                int tab = type - 1001;
                if (tab == 2) {
                    showKLine(tab, provider, fragment.klineLoaded, fragment.dayKLineHighText);
                    fragment.klineLoaded = true;
                } else if (tab == 3) {
                    showKLine(tab, provider, fragment.weekLoaded, fragment.weekKLineHighText);
                    fragment.weekLoaded = true;
                } else {
                    showKLine(tab, provider, fragment.monthLoaded, fragment.monthKLineHighText);
                    fragment.monthLoaded = true;
                }
                return;
            }
            case 1006:
            case 1007:
            case 1008:
            case 1009:
            case 1011:
                // Each of these types has a list as its payload; ListTask picks the view to fill
                // by type.
                fragment.uiHandler.post(new ListTask(this, type, (List) result.getT()));
                return;
            case 1010:
                fragment.uiHandler.post(new CompanyTask(this, (CompanyBaseInfo) result.getT()));
                return;
            case 1013:
            case 1014:
                // 1013 means the stock was added and 1014 that it was removed.
                fragment.uiHandler.post(new PortfolioTask(this, type == 1013));
                return;
            // Any other type code is ignored.
            default:
        }
    }

    /** Binds a K-line provider to the tab's charts (first load or newer data) and records the tab. */
    private void showKLine(int tab, StockKLineDataProvider provider, boolean styled, TextView highText) {
        // Tab 2 selects the day charts and tab 3 the week charts; any other value falls through to
        // the month charts.
        CombinedChart kChart = tab == 2 ? fragment.dayKLineCombinedChart
                : tab == 3 ? fragment.weekKLineCombinedChart : fragment.monthKLineCombinedChart;
        BarChart barChart = tab == 2 ? fragment.dayKLineBarChart : tab == 3 ? fragment.weekKLineBarChart : fragment.monthKLineBarChart;
        if (fragment.topTabController.isTabLoaded(tab)) {
            // For a loaded tab, data that is not strictly newer returns before any task is posted,
            // so the recorded update time stays as it was.
            if (fragment.topTabController.getTabUpdateTime(tab) >= provider.updtime) {
                return;
            }
            StockDataManager.refreshKChartVertical(kChart, barChart, provider);
        } else {
            // styled only skips the styling step; the data is loaded in either case.
            if (!styled) {
                fragment.styleChartBase(kChart);
                fragment.styleChartBase(barChart);
            }
            StockDataManager.loadKLineVertical(kChart, provider);
            StockDataManager.loadKBarVertical(barChart, provider);
        }
        // The posted task records provider.updtime on the tab, and the comparisons above read that
        // time on later loads.
        fragment.uiHandler.post(new KLineDataUpdateTask(this, provider, tab, highText));
    }

    /** Handles a result on the UI thread: the progress dialog and the charts are views. */
    static class ResultTask implements Runnable {
        final StockDetailRequestListener helper;
        final int type;
        final RequestTResult result;

        ResultTask(StockDetailRequestListener helper, int type, RequestTResult result) {
            this.helper = helper;
            this.type = type;
            this.result = result;
        }

        public void run() {
            // Runs on uiHandler's thread, so handleResult may touch views; the tasks it posts run
            // after this one finishes.
            helper.handleResult(type, result);
        }
    }

    /** Shows the high label of a K-line tab and records its update time. */
    static class KLineDataUpdateTask implements Runnable {
        final StockDetailRequestListener helper;
        final StockKLineDataProvider provider;
        final int tab;
        final TextView highText;

        KLineDataUpdateTask(StockDetailRequestListener helper, StockKLineDataProvider provider, int tab, TextView highText) {
            this.helper = helper;
            this.provider = provider;
            this.tab = tab;
            this.highText = highText;
        }

        public void run() {
            helper.fragment.showKLineHigh(provider, highText);
            // The update time recorded here is what later loads compare against to decide whether
            // to redraw.
            helper.fragment.topTabController.onTabDataUpdated(tab, provider.updtime);
        }
    }

    /** Shows a list result: money flow charts, one of the document lists or the stockholders. */
    static class ListTask implements Runnable {
        final StockDetailRequestListener helper;
        final int type;
        final List list;

        ListTask(StockDetailRequestListener helper, int type, List list) {
            this.helper = helper;
            this.type = type;
            // A null payload becomes an empty list, so the adapters and charts are given an empty
            // list rather than null.
            this.list = list == null ? new ArrayList() : list;
        }

        public void run() {
            StockDetailFragment f = helper.fragment;
            // The fragment's view can be gone by the time the task runs; in that case nothing is
            // shown.
            if (f.getView() == null) {
                return;
            }
            // One timestamp is shared by whichever tab is marked as shown below.
            long now = System.currentTimeMillis();
            switch (type) {
                case 1006:
                    // the pie reads element 0 before the bar chart reverses the list in place
                    f.setupMoneyFlowPieChart((PieChart) f.getView().findViewById(R.id.money_flow_pie_chart), (List<StockMoneyFlow>) list);
                    f.setupMoneyFlowBarChart((BarChart) f.getView().findViewById(R.id.money_flow_bar_chart), (List<StockMoneyFlow>) list);
                    // On weekTabController, tab 0 is money flow, tab 1 the company profile and tab
                    // 2 the holders; on klineTabController, tabs 0-2 are news, announcements and
                    // reports.
                    f.weekTabController.setTabShowed(0, now);
                    break;
                case 1007:
                    f.newsAdapter = showDocs(f.newsAdapter, f.newsListView, list);
                    f.klineTabController.setTabShowed(0, now);
                    break;
                case 1008:
                    f.announceAdapter = showDocs(f.announceAdapter, f.announceListView, list);
                    f.klineTabController.setTabShowed(1, now);
                    break;
                case 1009:
                    f.reportAdapter = showDocs(f.reportAdapter, f.reportListView, list);
                    f.klineTabController.setTabShowed(2, now);
                    break;
                case 1011:
                    // The adapter is created and attached on the first result; later results
                    // replace its data.
                    if (f.stockholderAdapter == null) {
                        f.stockholderAdapter = new StockholderAdapter(f.mContext, (List<StockHolderInfo>) list);
                        f.stockholderListView.setAdapter(f.stockholderAdapter);
                    } else {
                        f.stockholderAdapter.refreshListView(list);
                    }
                    f.weekTabController.setTabShowed(2, now);
                    break;
            }
        }

        /**
         * Returns the adapter so the caller can store it back in the fragment's field; the first
         * call creates one and attaches it to listView.
         */
        private StockDocAdapter showDocs(StockDocAdapter adapter, ListView listView, List list) {
            if (adapter == null) {
                adapter = new StockDocAdapter(helper.fragment.mContext, (List<StockDoc>) list);
                listView.setAdapter(adapter);
            } else {
                adapter.refreshData((List<StockDoc>) list);
            }
            return adapter;
        }
    }

    /** Shows the company profile and records the info tab. */
    static class CompanyTask implements Runnable {
        final StockDetailRequestListener helper;
        final CompanyBaseInfo info;

        CompanyTask(StockDetailRequestListener helper, CompanyBaseInfo info) {
            this.helper = helper;
            this.info = info;
        }

        public void run() {
            // Skipped when the view is gone, and then the info tab is not marked as shown.
            if (helper.fragment.getView() != null) {
                helper.fragment.showCompanyInfo(info);
                helper.fragment.weekTabController.setTabShowed(1, System.currentTimeMillis());
            }
        }
    }

    /** Tells the user the watch list changed and relabels the button. */
    static class PortfolioTask implements Runnable {
        final StockDetailRequestListener helper;
        final boolean added;

        PortfolioTask(StockDetailRequestListener helper, boolean added) {
            this.helper = helper;
            this.added = added;
        }

        public void run() {
            // The message says whether the stock was added to or removed from the watch list.
            helper.fragment.mContext.showSuccMsg(added ? "添加自选股成功" : "删除自选股成功");
            // The button now offers the opposite action: "删除自选" after an add, "加自选" after a
            // removal.
            helper.fragment.portfolioText.setText(added ? "删除自选" : "加自选");
            // Posts a new, empty StockBase on the app bus so that subscribers to that type learn
            // the watch list changed.
            BusProvider.getInstance().post(new StockBase());
        }
    }
}
