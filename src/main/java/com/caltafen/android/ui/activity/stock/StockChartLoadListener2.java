/*
 * Receives the results of the day, week and month K loads, told apart by request codes 1003, 1004
 * and 1005. When a load brings data, it appends the new candles to the price and volume charts,
 * hands the old and new counts to zoomToRange and posts a moving-average refresh. On an error
 * result it shows the message and moves the view back to index 0. In both cases it switches touch,
 * drag and pinch zoom back on for that chart, and onResult does nothing while the activity is
 * finishing.
 */
package com.caltafen.android.ui.activity.stock;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockDataManager.StockDataLoadType;
import com.caltafen.android.manager.stock.StockDataProvider;
import com.caltafen.android.manager.stock.StockKLineDataProvider;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;

/**
 * 股票图表数据加载监听器 - 处理日K/周K/月K数据加载
 */
class StockChartLoadListener2 extends QuRequestListener {
    final StockChartActivity activity;
    
    StockChartLoadListener2(StockChartActivity activity) {
        this.activity = activity;
    }

    /**
     * obj must be a RequestTResult, or the cast throws ClassCastException.
     */
    @Override
    public void onSuccess(int requestCode, Object obj) {
        onResult(requestCode, (RequestTResult) obj);
    }

    /**
     * A failed request only closes the progress dialog, with no toast and no change to the charts.
     */
    @Override
    public void onFailed(int requestCode, String errorMessage) {
        activity.dismissProgressDialog();
    }
    
    public void onResult(int requestCode, RequestTResult Result) {
        // Skipping a finishing activity keeps late responses away from the views of a closing
        // screen; in that case the dialog is not dismissed here either.
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
            switch (requestCode) {
                case 1003: {
                    if (Result.isSuccess()) {
                        // For these three codes, getT holds a StockDataProvider.LoadResult whose
                        // provider is a StockKLineDataProvider; any other type makes the casts
                        // throw.
                        StockDataProvider.LoadResult loadResult = (StockDataProvider.LoadResult) Result.getT();
                        StockKLineDataProvider provider = (StockKLineDataProvider) loadResult.provider;
                        // A LOAD_NOTHING result skips the appending, the zoom and the
                        // moving-average refresh.
                        if (loadResult.loadType != StockDataLoadType.LOAD_NOTHING) {
                            StockDataManager.addMoreKLine(activity.dayKChart, activity.dayKVolumeChart, provider);
                            // Worked example: orgCount 100, newCount 160 and scaleX 2.5 give
                            // addCount 60 and delta round(100 / 2.5) = 40, which is the old count
                            // divided by the current horizontal zoom.
                            int addCount = loadResult.newCount - loadResult.orgCount;
                            int delta = Math.round((float) loadResult.orgCount / activity.dayKChart.getScaleX());
                            activity.zoomToRange(activity.dayKChart, activity.dayKVolumeChart, provider,
                                loadResult.orgCount, loadResult.newCount, addCount, delta);
                            // post defers the moving-average refresh to a later turn of the UI
                            // queue, so the highest visible index is read after this handler
                            // returns rather than in the middle of it.
                            activity.dayKChart.post(new DayKMaUpdater(this));
                        }
                    } else {
                        // On an error result, the message is shown and the view jumps to x index 0
                        // before both charts are redrawn.
                        activity.showToast(Result.getMsg());
                        activity.dayKChart.moveViewTo(0, 0, AxisDependency.LEFT);
                        activity.dayKChart.invalidate();
                        activity.dayKVolumeChart.invalidate();
                    }
                    // These calls run after either branch, so a successful result and an error
                    // result both leave the chart draggable and zoomable.
                    activity.dayKChart.setTouchEnabled(true);
                    activity.dayKChart.setDragEnabled(true);
                    activity.dayKChart.setPinchZoom(true);
                    break;
                }
                // The week K case mirrors the day K case, using weekKChart, weekKVolumeChart and
                // WeekKMaUpdater.
                case 1004: {
                    if (Result.isSuccess()) {
                        StockDataProvider.LoadResult loadResult = (StockDataProvider.LoadResult) Result.getT();
                        StockKLineDataProvider provider = (StockKLineDataProvider) loadResult.provider;
                        if (loadResult.loadType != StockDataLoadType.LOAD_NOTHING) {
                            StockDataManager.addMoreKLine(activity.weekKChart, activity.weekKVolumeChart, provider);
                            int addCount = loadResult.newCount - loadResult.orgCount;
                            int delta = Math.round((float) loadResult.orgCount / activity.weekKChart.getScaleX());
                            activity.zoomToRange(activity.weekKChart, activity.weekKVolumeChart, provider,
                                loadResult.orgCount, loadResult.newCount, addCount, delta);
                            activity.weekKChart.post(new WeekKMaUpdater(this));
                        }
                    } else {
                        activity.showToast(Result.getMsg());
                        activity.weekKChart.moveViewTo(0, 0, AxisDependency.LEFT);
                        activity.weekKChart.invalidate();
                        activity.weekKVolumeChart.invalidate();
                    }
                    activity.weekKChart.setTouchEnabled(true);
                    activity.weekKChart.setDragEnabled(true);
                    activity.weekKChart.setPinchZoom(true);
                    break;
                }
                // The month K case mirrors it too, using monthKChart, monthKVolumeChart and
                // MonthKMaUpdater.
                case 1005: {
                    if (Result.isSuccess()) {
                        StockDataProvider.LoadResult loadResult = (StockDataProvider.LoadResult) Result.getT();
                        StockKLineDataProvider provider = (StockKLineDataProvider) loadResult.provider;
                        if (loadResult.loadType != StockDataLoadType.LOAD_NOTHING) {
                            StockDataManager.addMoreKLine(activity.monthKChart, activity.monthKVolumeChart, provider);
                            int addCount = loadResult.newCount - loadResult.orgCount;
                            int delta = Math.round((float) loadResult.orgCount / activity.monthKChart.getScaleX());
                            activity.zoomToRange(activity.monthKChart, activity.monthKVolumeChart, provider,
                                loadResult.orgCount, loadResult.newCount, addCount, delta);
                            activity.monthKChart.post(new MonthKMaUpdater(this));
                        }
                    } else {
                        activity.showToast(Result.getMsg());
                        activity.monthKChart.moveViewTo(0, 0, AxisDependency.LEFT);
                        activity.monthKChart.invalidate();
                        activity.monthKVolumeChart.invalidate();
                    }
                    activity.monthKChart.setTouchEnabled(true);
                    activity.monthKChart.setDragEnabled(true);
                    activity.monthKChart.setPinchZoom(true);
                    break;
                }
            }
        }
    }
}
