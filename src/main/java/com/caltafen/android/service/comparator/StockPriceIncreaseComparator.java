/*
 * Sorts StockInfo by getPrice() from lowest to highest. For 8 against 12, compare returns -1, so
 * the stock priced 8 comes first in the sorted list.
 */
package com.caltafen.android.service.comparator;

import com.caltafen.android.entity.stock.StockInfo;

import java.util.Comparator;

public class StockPriceIncreaseComparator implements Comparator<StockInfo> {

    @Override
    public int compare(StockInfo stockInfo1, StockInfo stockInfo2) {
        // Equal prices give 0, so tied stocks compare as equal.
        return stockInfo1.getPrice() < stockInfo2.getPrice() ? -1
                : (stockInfo1.getPrice() > stockInfo2.getPrice() ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }
}
