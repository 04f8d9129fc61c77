/*
 * Sorts StockInfo by getPrice_change() from smallest to largest. For 1 against 3, compare returns
 * -1, so the stock with change 1 comes first in the sorted list.
 */
package com.caltafen.android.service.comparator;

import com.caltafen.android.entity.stock.StockInfo;

import java.util.Comparator;

public class StockChangeNumIncreaseComparator implements Comparator<StockInfo> {

    @Override
    public int compare(StockInfo stockInfo1, StockInfo stockInfo2) {
        // Equal values give 0, so tied stocks compare as equal.
        return stockInfo1.getPrice_change() < stockInfo2.getPrice_change() ? -1
                : (stockInfo1.getPrice_change() > stockInfo2.getPrice_change() ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }
}
