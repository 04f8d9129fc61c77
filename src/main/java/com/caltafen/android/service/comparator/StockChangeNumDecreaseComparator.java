package com.caltafen.android.service.comparator;

import com.caltafen.android.entity.stock.StockInfo;

import java.util.Comparator;

/**
 * Orders stocks by getPrice_change(), largest first.
 */
public class StockChangeNumDecreaseComparator implements Comparator<StockInfo> {

    @Override
    public int compare(StockInfo stockInfo1, StockInfo stockInfo2) {
        // Equal values give -1, so tied stocks keep no fixed order relative to each other.
        return stockInfo1.getPrice_change() < stockInfo2.getPrice_change() ? 1 : -1;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }
}
