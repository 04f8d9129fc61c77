/*
 * Runnable posted to dayKChart after more day K data loads; it refreshes the moving-average
 * readout from the rightmost visible candle index.
 */
package com.caltafen.android.ui.activity.stock;

// 更新日K移动平均线
class DayKMaUpdater implements Runnable {
        final StockChartLoadListener2 listener;
        
        DayKMaUpdater(StockChartLoadListener2 listener) {
            this.listener = listener;
        }
        
        public void run() {
            int highestX = listener.activity.dayKChart.getHighestVisibleXIndex();
            listener.activity.updateDayKMaValues(highestX);
        }
    }
