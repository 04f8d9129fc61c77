/*
 * Reacts to a highlight on the day K chart by showing that candle's details and moving averages,
 * and moves dayMaPanel to the half of the visible range away from the highlighted candle. When the
 * highlight is cleared, it passes null to showCandleDetail and returns the panel to the left.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.Gravity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.caltafen.android.entity.stock.StockKLineDataLite;
import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockDataManager.StockDataType;

class DayKValueSelectedListener implements OnChartValueSelectedListener {
        final StockChartActivity activity;
        
        DayKValueSelectedListener(StockChartActivity activity) {
            this.activity = activity;
        }
        
        public void onValueSelected(Entry e, int stackIndex, Highlight h) {
        	StockKLineDataLite stockData = StockDataManager.getKLineDataLite(h.getXIndex(), activity.stockCode, StockDataType.DAY_K_LINE);
        	int lowestVisibleX = activity.dayKChart.getLowestVisibleXIndex();
            int highestVisibleX = activity.dayKChart.getHighestVisibleXIndex();
            StockDataManager.getMas(activity.stockCode, h.getXIndex(), StockDataType.DAY_K_LINE);
        	activity.showCandleDetail(stockData);
			// The readout here uses the highlighted index, not the rightmost visible index that
			// the gesture listener uses.
			activity.updateDayKMaValues(h.getXIndex());
        	//更新 MA 均线位置
        	if (h.getXIndex() > (lowestVisibleX+highestVisibleX)/2) {
				// Midpoint example: a visible range of 10 to 50 gives (10+50)/2 = 30, so index 35
				// puts the panel on the left and any index of 30 or less puts it on the right.
				activity.dayMaPanel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			}else {
				activity.dayMaPanel.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			}
        }
        
        public void onNothingSelected() {
        	activity.showCandleDetail(null);
        	activity.dayMaPanel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
