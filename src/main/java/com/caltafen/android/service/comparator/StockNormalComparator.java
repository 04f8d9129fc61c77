package com.caltafen.android.service.comparator;

import com.caltafen.android.entity.stock.StockInfo;

import java.util.Comparator;

/**
 * 股票默认的比较器
 */
public class StockNormalComparator implements Comparator<StockInfo> {
    @Override
    public int compare(StockInfo stockInfo1, StockInfo stockInfo2) {
        // Newer ctime sorts first: ctime 5 against 3 gives -1. When ctime is equal, the larger id
        // sorts first, and equal ids give 0. getId() must be non-null when the ctimes match.
        return stockInfo1.getCtime() >= stockInfo2.getCtime() ? (stockInfo1.getCtime() == stockInfo2.getCtime() ? (stockInfo1.getId().compareTo(stockInfo2.getId()) > 0 ? -1 : (stockInfo1.getId().compareTo(stockInfo2.getId()) == 0 ? 0 : 1)) : -1) : 1;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }
}
