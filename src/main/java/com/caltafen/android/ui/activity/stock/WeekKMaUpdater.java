/*
 * Runnable posted to weekKChart after more week K data loads; it refreshes the moving-average
 * readout from the rightmost visible index.
 */
package com.caltafen.android.ui.activity.stock;

// 更新周K移动平均线
class WeekKMaUpdater implements Runnable {
        final StockChartLoadListener2 listener;
        
        WeekKMaUpdater(StockChartLoadListener2 listener) {
            this.listener = listener;
        }
        
        public void run() {
            int highestX = listener.activity.weekKChart.getHighestVisibleXIndex();
            listener.activity.updateWeekKMaValues(highestX);
        }
    }
