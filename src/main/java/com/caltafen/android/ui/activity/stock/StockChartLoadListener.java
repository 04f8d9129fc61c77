/*
 * Receives the stock chart activity's HTTP results and routes each by request type: 1001 minute,
 * 1002 five-day, 1003 day K, 1004 week K and 1005 month K, matching tab indexes 0 to 4. A
 * successful result's LoadResult provider is drawn into the charts here, either as a first load
 * or, for an already loaded tab, as a refresh when its updtime is newer. Follow-up view work,
 * update-time bookkeeping and error toasts go to small Runnables posted on the activity's handler.
 * The minute case also reschedules the activity's refreshRunnable.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockDataProvider.LoadResult;
import com.caltafen.android.manager.stock.StockFiveDayMinuteDataProvider;
import com.caltafen.android.manager.stock.StockKLineDataProvider;
import com.caltafen.android.manager.stock.StockMinuteDataProvider;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.stock.StockTimeUtil;

class StockChartLoadListener extends QuRequestListener<RequestTResult> {

    /**
     * Shared with every Runnable built here; they reach charts, tabController and showToast
     * through listener.activity.
     */
    final StockChartActivity activity;

    /**
     * Left empty, so a request ending here gets no toast and, for the minute chart, no rescheduled
     * refresh.
     */
    public void onFailed(int type, String msg) {
    }

    public void onStart(int type) {
    }

    public void onSuccess(int type, RequestTResult result) {
        // Every successful callback goes to handleResult, where the result's own isSuccess flag
        // decides between drawing and an error toast.
        handleResult(type, (RequestTResult) result);
    }

    StockChartLoadListener(StockChartActivity stockChartActivity) {
        this.activity = stockChartActivity;
    }

    /**
     * For a tab not yet loaded, it calls StockDataManager's load methods and posts the matching
     * loader. For a loaded tab it calls the refresh method and posts the updater, but only when
     * the stored update time is smaller. A result with isSuccess false posts a toast with
     * getMsg(). Unknown types are ignored.
     */
    public void handleResult(int type, RequestTResult requestResult) {
        // Results arriving after the activity began finishing are dropped, so no chart or toast is
        // touched.
        if (!this.activity.isFinishing()) {
            StockKLineDataProvider kDataUtils;
            switch (type) {
                // minute chart
                case 1001:
                    if (requestResult.isSuccess()) {
                        // getT() is expected to hold a LoadResult whose provider matches the
                        // request type; a mismatch throws ClassCastException.
                        StockMinuteDataProvider minuteData = (StockMinuteDataProvider) ((LoadResult) requestResult.getT()).provider;
                        if (this.activity.tabController.isLoaded(0)) {
                            // Strict comparison: a stored time of 100 and an updtime of 100 skip
                            // the redraw, while 101 refreshes.
                            if (this.activity.tabController.getUpdateTime(0) < minuteData.updtime) {
                                StockDataManager.refreshMinuteChart(this.activity.minuteChart, this.activity.minuteVolumeChart, minuteData);
                                this.activity.handler.post(new MinuteChartRefresher(this, minuteData));
                            }
                        } else {
                            // The first load fills the line and bar charts before
                            // MinuteChartLoader posts, so its invalidate calls draw the new data.
                            StockDataManager.loadMinuteLine(this.activity.minuteChart, minuteData);
                            StockDataManager.loadMinuteBar(this.activity.minuteVolumeChart, minuteData);
                            this.activity.handler.post(new MinuteChartLoader(this, minuteData));
                        }
                        // This scheduling runs after every successful minute result, including one
                        // skipped as not newer, so the refresh loop keeps going.
                        if (StockDataManager.isIsTradingDay()) {
                            // Clears any pending refresh first, so only one refreshRunnable stays
                            // queued.
                            this.activity.handler.removeCallbacks(this.activity.refreshRunnable);
                            if (StockTimeUtil.isTradingTime(0, 3)) {
                                // reload every minute while trading
                                this.activity.handler.postDelayed(this.activity.refreshRunnable, 60000L);
                                return;
                            }
                            // Outside trading time the next refresh waits until trading opens; a
                            // negative value schedules nothing, which ends the loop.
                            long time = StockTimeUtil.getMillisToTradingOpen();
                            if (time >= 0) {
                                this.activity.handler.postDelayed(this.activity.refreshRunnable, time);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Failed minute results still show a toast but schedule no further refresh.
                    final String info = requestResult.getMsg();
                    this.activity.handler.post(new MinuteErrorToast(this, info));
                    return;
                // five-day minute chart
                case 1002:
                    if (requestResult.isSuccess()) {
                        // The five-day, day K, week K and month K cases below follow the same
                        // load-or-refresh pattern without any rescheduling.
                        final StockFiveDayMinuteDataProvider fiveDayMinuteDataUtils = (StockFiveDayMinuteDataProvider) ((LoadResult) requestResult.getT()).provider;
                        if (this.activity.tabController.isLoaded(1)) {
                            if (this.activity.tabController.getUpdateTime(1) < fiveDayMinuteDataUtils.updtime) {
                                StockDataManager.refreshFiveDataMinuteChart(this.activity.fiveDayChart, this.activity.fiveDayVolumeChart, fiveDayMinuteDataUtils);
                                this.activity.handler.post(new FiveDayChartRefresher(this, fiveDayMinuteDataUtils));
                                return;
                            }
                            return;
                        }
                        StockDataManager.loadFiveDayMinuteLine(this.activity.fiveDayChart, fiveDayMinuteDataUtils);
                        StockDataManager.loadFiveDayMinuteBar(this.activity.fiveDayVolumeChart, fiveDayMinuteDataUtils);
                        this.activity.handler.post(new FiveDayChartLoader(this, fiveDayMinuteDataUtils));
                        return;
                    }
                    final String minuteInfo = requestResult.getMsg();
                    this.activity.handler.post(new FiveDayErrorToast(this, minuteInfo));
                    return;
                // day K line
                case 1003:
                    if (requestResult.isSuccess()) {
                        kDataUtils = (StockKLineDataProvider) ((LoadResult) requestResult.getT()).provider;
                        if (this.activity.tabController.isLoaded(2)) {
                            if (this.activity.tabController.getUpdateTime(2) < kDataUtils.updtime) {
                                StockDataManager.refreshKLine(this.activity.dayKChart, this.activity.dayKVolumeChart, kDataUtils);
                                this.activity.handler.post(new DayKPositionUpdater(this, kDataUtils));
                                return;
                            }
                            return;
                        }
                        // loadKBar is given the price chart too, and klineDataListener is attached
                        // to the price chart during the first load.
                        StockDataManager.loadKLine(this.activity.dayKChart, kDataUtils, this.activity.klineDataListener);
                        StockDataManager.loadKBar(this.activity.dayKVolumeChart, this.activity.dayKChart, kDataUtils);
                        // The update time for tab 2 is stored later, when DayKMoveListener is
                        // called after the move.
                        this.activity.handler.post(new DayKLoadTask(this, kDataUtils));
                        return;
                    }
                    final String dayKInfo = requestResult.getMsg();
                    this.activity.handler.post(new DayKErrorToast(this, dayKInfo));
                    return;
                // week K line
                case 1004:
                    if (requestResult.isSuccess()) {
                        final StockKLineDataProvider weekKDataUtils = (StockKLineDataProvider) ((LoadResult) requestResult.getT()).provider;
                        if (this.activity.tabController.isLoaded(3)) {
                            if (this.activity.tabController.getUpdateTime(3) < weekKDataUtils.updtime) {
                                StockDataManager.refreshKLine(this.activity.weekKChart, this.activity.weekKVolumeChart, weekKDataUtils);
                                this.activity.handler.post(new WeekKPositionUpdater(this, weekKDataUtils));
                                return;
                            }
                            return;
                        }
                        StockDataManager.loadKLine(this.activity.weekKChart, weekKDataUtils, this.activity.klineDataListener);
                        StockDataManager.loadKBar(this.activity.weekKVolumeChart, this.activity.weekKChart, weekKDataUtils);
                        // Tab 3's update time is stored by WeekKMoveListener once the chart
                        // finishes moving.
                        this.activity.handler.post(new WeekKLoadTask(this, weekKDataUtils));
                        return;
                    }
                    final String weekKInfo = requestResult.getMsg();
                    this.activity.handler.post(new WeekKErrorToast(this, weekKInfo));
                    return;
                // month K line
                case 1005:
                    if (requestResult.isSuccess()) {
                        kDataUtils = (StockKLineDataProvider) ((LoadResult) requestResult.getT()).provider;
                        if (this.activity.tabController.isLoaded(4)) {
                            if (this.activity.tabController.getUpdateTime(4) < kDataUtils.updtime) {
                                StockDataManager.refreshKLine(this.activity.monthKChart, this.activity.monthKVolumeChart, kDataUtils);
                                this.activity.handler.post(new MonthKPositionUpdater(this, kDataUtils));
                                return;
                            }
                            return;
                        }
                        StockDataManager.loadKLine(this.activity.monthKChart, kDataUtils, this.activity.klineDataListener);
                        StockDataManager.loadKBar(this.activity.monthKVolumeChart, this.activity.monthKChart, kDataUtils);
                        // Tab 4's update time is stored by MonthKMoveListener once the chart
                        // finishes moving.
                        this.activity.handler.post(new MonthKLoadTask(this, kDataUtils));
                        return;
                    }
                    final String info2 = requestResult.getMsg();
                    this.activity.handler.post(new MonthKErrorToast(this, info2));
                    return;
                default:
                    return;
            }
        }
    }
}
