/*
 * Shows the details and moving averages of the highlighted week K candle and places weekMaPanel on
 * the opposite side of the visible range. When the highlight is cleared, showCandleDetail gets
 * null and the panel returns to the left.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.Gravity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.caltafen.android.entity.stock.StockKLineDataLite;
import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockDataManager.StockDataType;

class WeekKValueSelectedListener implements OnChartValueSelectedListener {
        final StockChartActivity activity;
        
        WeekKValueSelectedListener(StockChartActivity activity) {
            this.activity = activity;
        }
        
        public void onValueSelected(Entry e, int stackIndex, Highlight h) {
        	StockKLineDataLite stockData = StockDataManager.getKLineDataLite(h.getXIndex(), activity.stockCode, StockDataType.WEEK_K_LINE);
        	int lowestVisibleX = activity.weekKChart.getLowestVisibleXIndex();
            int highestVisibleX = activity.weekKChart.getHighestVisibleXIndex();
        	activity.showCandleDetail(stockData);
			// The readout follows the highlighted index rather than the rightmost visible candle.
			activity.updateWeekKMaValues(h.getXIndex());
        	if (h.getXIndex() > (lowestVisibleX+highestVisibleX)/2) {
				// Example: a visible range of 20 to 60 gives a midpoint of 40, so index 41 sets
				// left gravity while index 40 sets right gravity.
				activity.weekMaPanel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			}else {
				activity.weekMaPanel.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			}
        }
        
        public void onNothingSelected() {
        	activity.showCandleDetail(null);
        	activity.weekMaPanel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
