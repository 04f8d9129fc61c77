/*
 * Orders StockDealInfo rows by p_change from smallest to largest; IndustryStockListActivity's
 * sortByChangeRange uses it with Collections.sort when sortAscending is false.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.entity.stock.StockDealInfo;

import java.util.Comparator;

public class StockRangeIncreaseComparator implements Comparator<StockDealInfo> {
	final IndustryStockListActivity activity;

    public StockRangeIncreaseComparator(IndustryStockListActivity activity) {
        this.activity = activity;
    }

    /**
     * Orders by p_change with the smaller value first. Equal values return 0.
     */
    public int compare(StockDealInfo object1, StockDealInfo object2) {
			// For example, p_change -1.2 against 0.5 returns -1, so the falling stock sorts first.
			if (object1.p_change < object2.p_change) { // 按升序排列
				return -1;
			} else if (object1.p_change > object2.p_change) {
				return 1;
			} else {
				return 0;
			}
		}

		@Override
		public boolean equals(Object object) {
			return false;
		}
}
