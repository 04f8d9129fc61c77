/*
 * Receives the results of the index detail screen's requests and routes each one by its request
 * code. Codes 1001 to 1005 feed the minute, five-day, day, week and month charts on time tabs 0 to
 * 4. Codes 1013 and 1014 report a portfolio add or remove. Codes 1017 to 1019 fill the rise, fall
 * and turnover lists. Chart data is written into the chart objects inside the callback itself,
 * while labels, redraws, toasts and timers are posted to fragment.handler as the small Runnable
 * classes of this package.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.state.NetState;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockDataProvider.LoadResult;
import com.caltafen.android.manager.stock.StockFiveDayMinuteDataProvider;
import com.caltafen.android.manager.stock.StockKLineDataProvider;
import com.caltafen.android.manager.stock.StockMinuteDataProvider;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.stock.StockTimeUtil;

import java.util.ArrayList;

class StockDetailRequestListener2 extends QuRequestListener {
    /**
     * Every branch, and every Runnable posted from here, reaches the fragment's views, charts,
     * lists, flags and handler through this field.
     */
    final StockIndexDetailFragment fragment;

    StockDetailRequestListener2(StockIndexDetailFragment stockIndexDetailFragment) {
        this.fragment = stockIndexDetailFragment;
    }

    public void handleResult(int i, RequestTResult requestTResult) {
        // Results that arrive while the activity is null or finishing, or while the fragment is
        // detached, are dropped whole, including the dialog dismissal.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.isAdded()) {
            // Every live result, for any code and whether it succeeded or failed, dismisses the
            // progress dialog.
            fragment.handler.post(fragment::dismissProgressDialog);
            StockMinuteDataProvider stockMinuteDataProvider;
            switch (i) {
                case 1001:
                    if (requestTResult.isSuccess()) {
                        // For chart codes the payload is a LoadResult whose provider field is cast
                        // to the concrete provider type; any other payload throws
                        // ClassCastException.
                        stockMinuteDataProvider = (StockMinuteDataProvider) ((LoadResult) requestTResult.getT()).provider;
                        // The title is set from every successful minute response, whether or not
                        // the tab is loaded.
                        fragment.handler.post(new StockTitleRunnable(this, stockMinuteDataProvider));
                        if (fragment.timeTabController.isTabLoaded(0)) {
                            // Here the check is <=, so a response whose updtime equals the stored
                            // one still redraws. For example, stored 100 and new 100 refreshes the
                            // minute tab, while the five-day and K-line tabs use < and skip that
                            // case.
                            if (fragment.timeTabController.getTabUpdateTime(0) <= stockMinuteDataProvider.updtime) {
                                StockDataManager.refreshMinuteChartVertical(fragment.minuteChart, fragment.minuteVolumeChart, stockMinuteDataProvider);
                                fragment.handler.post(new MinuteChartRefreshRunnable(this, stockMinuteDataProvider));
                            }
                        } else {
                            // The loaded flag makes styleChart run only once for each chart pair,
                            // even if the tab is loaded again later.
                            if (!fragment.minuteLoaded) {
                                fragment.styleChart(fragment.minuteChart);
                                fragment.styleChart(fragment.minuteVolumeChart);
                                fragment.minuteLoaded = true;
                            }
                            // Both charts receive the data before the load Runnable is posted, so
                            // the redraw it triggers sees the new data.
                            StockDataManager.loadMinuteLineVertical(fragment.minuteChart, stockMinuteDataProvider);
                            StockDataManager.loadMinuteBarVertical(fragment.minuteVolumeChart, stockMinuteDataProvider);
                            fragment.handler.post(new MinuteChartLoadRunnable(this, stockMinuteDataProvider));
                        }
                        // On trading days the next automatic minute request is scheduled.
                        // removeCallbacks first drops any pending refreshRunnable, so repeated
                        // responses leave at most one in the queue.
                        if (StockDataManager.isIsTradingDay()) {
                            fragment.handler.post(new TradingStatusRunnable(this, stockMinuteDataProvider));
                            fragment.handler.removeCallbacks(fragment.refreshRunnable);
                            if (StockTimeUtil.isTradingTime(0L, 3)) {
                                if (NetState.openAutoRefresh(fragment.getActivity())) {
                                    // During trading time the delay is the user's refresh timer,
                                    // and nothing is scheduled when auto refresh is off.
                                    fragment.handler.postDelayed(fragment.refreshRunnable, NetState.getRefreshTimer(fragment.getActivity()));
                                }
                            } else {
                                long millisToTradingOpen = StockTimeUtil.getMillisToTradingOpen();
                                // Outside trading time the refresh waits until the market opens; a
                                // negative wait schedules nothing.
                                if (millisToTradingOpen >= 0) {
                                    fragment.handler.postDelayed(fragment.refreshRunnable, millisToTradingOpen);
                                }
                            }
                        }
                    } else {
                        String msg = requestTResult.getMsg();
                        fragment.handler.post(new ShowMessageRunnable6(this, msg));
                    }
                    // Any live 1001 result, success or failure, ends a running pull-to-refresh.
                    // Both returns end the method the same way.
                    if (fragment.scrollView.isRefreshing()) {
                        fragment.handler.post(new StopRefreshIfAliveRunnable(this));
                        return;
                    }
                    return;
                case 1002:
                    if (requestTResult.isSuccess()) {
                        StockFiveDayMinuteDataProvider stockFiveDayMinuteDataProvider = (StockFiveDayMinuteDataProvider) ((LoadResult) requestTResult.getT()).provider;
                        if (fragment.timeTabController.isTabLoaded(1)) {
                            // The check is strictly <, so a five-day response carrying the same
                            // updtime as the stored one is ignored.
                            if (fragment.timeTabController.getTabUpdateTime(1) < stockFiveDayMinuteDataProvider.updtime) {
                                StockDataManager.refreshFiveDayChartVertical(fragment.fiveDayChart, fragment.fiveDayVolumeChart, stockFiveDayMinuteDataProvider);
                                fragment.handler.post(new FiveDayChartRefreshRunnable(this, stockFiveDayMinuteDataProvider));
                                return;
                            }
                            return;
                        }
                        if (!fragment.fiveDayLoaded) {
                            fragment.styleChart(fragment.fiveDayChart);
                            fragment.styleChart(fragment.fiveDayVolumeChart);
                            fragment.fiveDayLoaded = true;
                        }
                        // First load for tab 1: the charts are styled once, filled, and then the
                        // redraw is posted.
                        StockDataManager.loadFiveDayMinuteLineVertical(fragment.fiveDayChart, stockFiveDayMinuteDataProvider);
                        StockDataManager.loadFiveDayMinuteBarVertical(fragment.fiveDayVolumeChart, stockFiveDayMinuteDataProvider);
                        fragment.handler.post(new FiveDayChartLoadRunnable(this, stockFiveDayMinuteDataProvider));
                        return;
                    } else {
                        String msg = requestTResult.getMsg();
                        fragment.handler.post(new ShowMessageRunnable(this, msg));
                        return;
                    }
                // Day K-line results follow the five-day flow on tab 2 with the day chart pair,
                // the dayKLoaded flag and their own Runnables.
                case 1003: {
                    if (requestTResult.isSuccess()) {
                        StockKLineDataProvider stockKLineDataProvider = (StockKLineDataProvider) ((LoadResult) requestTResult.getT()).provider;
                        if (fragment.timeTabController.isTabLoaded(2)) {
                            if (fragment.timeTabController.getTabUpdateTime(2) < stockKLineDataProvider.updtime) {
                                StockDataManager.refreshKChartVertical(fragment.dayKChart, fragment.dayKVolumeChart, stockKLineDataProvider);
                                fragment.handler.post(new KLineChartRefreshRunnable(this, stockKLineDataProvider));
                                return;
                            }
                            return;
                        }
                        if (!fragment.dayKLoaded) {
                            fragment.styleChart(fragment.dayKChart);
                            fragment.styleChart(fragment.dayKVolumeChart);
                            fragment.dayKLoaded = true;
                        }
                        StockDataManager.loadKLineVertical(fragment.dayKChart, stockKLineDataProvider);
                        StockDataManager.loadKBarVertical(fragment.dayKVolumeChart, stockKLineDataProvider);
                        fragment.handler.post(new KLineChartLoadRunnable(this, stockKLineDataProvider));
                        return;
                    } else {
                        String msg = requestTResult.getMsg();
                        fragment.handler.post(new ShowMessageRunnable2(this, msg));
                        return;
                    }
                }
                // Week K-line results follow the same flow on tab 3 with the week chart pair.
                case 1004: {
                    if (requestTResult.isSuccess()) {
                        StockKLineDataProvider stockKLineDataProvider = (StockKLineDataProvider) ((LoadResult) requestTResult.getT()).provider;
                        if (fragment.timeTabController.isTabLoaded(3)) {
                            if (fragment.timeTabController.getTabUpdateTime(3) < stockKLineDataProvider.updtime) {
                                StockDataManager.refreshKChartVertical(fragment.weekKChart, fragment.weekKVolumeChart, stockKLineDataProvider);
                                fragment.handler.post(new KLineChartRefreshRunnable2(this, stockKLineDataProvider));
                                return;
                            }
                            return;
                        }
                        if (!fragment.weekKLoaded) {
                            fragment.styleChart(fragment.weekKChart);
                            fragment.styleChart(fragment.weekKVolumeChart);
                            fragment.weekKLoaded = true;
                        }
                        StockDataManager.loadKLineVertical(fragment.weekKChart, stockKLineDataProvider);
                        StockDataManager.loadKBarVertical(fragment.weekKVolumeChart, stockKLineDataProvider);
                        fragment.handler.post(new KLineChartLoadRunnable2(this, stockKLineDataProvider));
                        return;
                    } else {
                        String msg = requestTResult.getMsg();
                        fragment.handler.post(new ShowMessageRunnable3(this, msg));
                        return;
                    }
                }
                // Month K-line results follow the same flow on tab 4 with the month chart pair.
                case 1005: {
                    if (requestTResult.isSuccess()) {
                        StockKLineDataProvider stockKLineDataProvider = (StockKLineDataProvider) ((LoadResult) requestTResult.getT()).provider;
                        if (fragment.timeTabController.isTabLoaded(4)) {
                            if (fragment.timeTabController.getTabUpdateTime(4) < stockKLineDataProvider.updtime) {
                                StockDataManager.refreshKChartVertical(fragment.monthKChart, fragment.monthKVolumeChart, stockKLineDataProvider);
                                fragment.handler.post(new KLineChartRefreshRunnable3(this, stockKLineDataProvider));
                                return;
                            }
                            return;
                        }
                        if (!fragment.monthKLoaded) {
                            fragment.styleChart(fragment.monthKChart);
                            fragment.styleChart(fragment.monthKVolumeChart);
                            fragment.monthKLoaded = true;
                        }
                        StockDataManager.loadKLineVertical(fragment.monthKChart, stockKLineDataProvider);
                        StockDataManager.loadKBarVertical(fragment.monthKVolumeChart, stockKLineDataProvider);
                        fragment.handler.post(new KLineChartLoadRunnable3(this, stockKLineDataProvider));
                        return;
                    } else {
                        String msg = requestTResult.getMsg();
                        fragment.handler.post(new ShowMessageRunnable4(this, msg));
                        return;
                    }
                }
                // list requests are handled after the switch
                case 1017:
                    break;
                case 1018:
                    break;
                case 1019:
                    break;
                // The portfolio add result is handled directly in the callback, not through the
                // handler. On success it shows the add message, switches the button to its delete
                // text and posts an empty StockBase on the bus. On failure it toasts the server
                // message.
                case 1013:
                    if (requestTResult.isSuccess()) {
                        fragment.mContext.showSuccMsg("添加自选股成功");
                        fragment.watchlistButton.setText("删除自选");
                        BusProvider.getInstance().post(new StockBase());
                        return;
                    }
                    fragment.showToast(requestTResult.getMsg());
                    return;
                // The remove result mirrors the add branch, switching the button back to its add
                // text.
                case 1014:
                    if (requestTResult.isSuccess()) {
                        fragment.mContext.showSuccMsg("删除自选股成功");
                        fragment.watchlistButton.setText("加自选");
                        BusProvider.getInstance().post(new StockBase());
                        return;
                    }
                    fragment.showToast(requestTResult.getMsg());
                    return;
                // Any other code is ignored once the dialog has been dismissed.
                default:
                    return;
            }
            if (requestTResult.isSuccess()) {
                // List payloads are ArrayLists. A null list becomes an empty one, so a successful
                // response never leaves a list field null.
                ArrayList arrayList = (ArrayList) requestTResult.getT();
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                // 1017 goes to riseList and tab 0, 1018 to fallList and tab 1. Any other code
                // reaching this point can only be 1019, which goes to turnoverList and tab 2.
                if (i == 1017) {
                    fragment.riseList = arrayList;
                    fragment.handler.post(new ShowFirstTabRunnable(this));
                    return;
                } else if (i == 1018) {
                    fragment.fallList = arrayList;
                    fragment.handler.post(new ShowSecondTabRunnable(this));
                    return;
                } else {
                    fragment.turnoverList = arrayList;
                    fragment.handler.post(new ShowThirdTabRunnable(this));
                    return;
                }
            }
            // A failed list request shows its message through ShowMessageRunnable5, whichever list
            // it was.
            String msg = requestTResult.getMsg();
            fragment.handler.post(new ShowMessageRunnable5(this, msg));
        }
    }

    /**
     * On a transport failure with a live, attached fragment, this dismisses the dialog and stops a
     * running pull-to-refresh. It shows no toast and makes no timer change.
     */
    @Override
    public void onFailed(int i, String s) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (fragment.isAdded()) {
                fragment.handler.post(fragment::dismissProgressDialog);
                if (fragment.scrollView.isRefreshing()) {
                    fragment.handler.post(new StopRefreshRunnable(this));
                }
            }
        }
    }

    @Override
    public void onStart(int i) {
        // Only the portfolio add and remove requests open a progress dialog here, with
        // cancelability taken from GlobalConfig.
        if (i == 1013 || i == 1014) {
            fragment.showProgressDialog(GlobalConfig.progress_dlg_cancelable);
        }
    }

    @Override
    public void onSuccess(int i, Object obj) {
        // obj must be a RequestTResult; the cast throws otherwise.
        handleResult(i, (RequestTResult) obj);
    }
}
