/*
 * Sorts StockInfo in the natural compareTo order of getCode(), where the smaller code sorts ahead.
 * The first argument's code must be non-null.
 */
package com.caltafen.android.service.comparator;

import com.caltafen.android.entity.stock.StockInfo;

import java.util.Comparator;

public class StockIDDecreaseComparator implements Comparator<StockInfo> {

    @Override
    public int compare(StockInfo stockInfo1, StockInfo stockInfo2) {
        return stockInfo1.getCode().compareTo(stockInfo2.getCode());
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }
}
