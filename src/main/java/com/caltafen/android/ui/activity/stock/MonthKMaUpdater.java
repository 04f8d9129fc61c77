/*
 * Runnable posted to monthKChart after more month K data loads; it refreshes the moving-average
 * readout from the rightmost visible index.
 */
package com.caltafen.android.ui.activity.stock;

// 更新月K移动平均线
class MonthKMaUpdater implements Runnable {
        final StockChartLoadListener2 listener;
        
        MonthKMaUpdater(StockChartLoadListener2 listener) {
            this.listener = listener;
        }
        
        public void run() {
            int highestX = listener.activity.monthKChart.getHighestVisibleXIndex();
            listener.activity.updateMonthKMaValues(highestX);
        }
    }
