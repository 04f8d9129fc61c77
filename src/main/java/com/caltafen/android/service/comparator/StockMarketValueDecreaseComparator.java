package com.caltafen.android.service.comparator;

import com.caltafen.android.entity.stock.StockInfo;

import java.util.Comparator;

/**
 * Orders stocks by getTotalShare(), largest first.
 */
public class StockMarketValueDecreaseComparator implements Comparator<StockInfo> {

    @Override
    public int compare(StockInfo stockInfo1, StockInfo stockInfo2) {
        // Equal values give -1, so tied stocks keep no fixed order relative to each other.
        return stockInfo1.getTotalShare() < stockInfo2.getTotalShare() ? 1 : -1;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }
}
