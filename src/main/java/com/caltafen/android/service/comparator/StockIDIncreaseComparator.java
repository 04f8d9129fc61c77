/*
 * Sorts StockInfo in the reverse of getCode()'s natural compareTo order, where the larger code
 * sorts ahead. The second argument's code must be non-null.
 */
package com.caltafen.android.service.comparator;

import com.caltafen.android.entity.stock.StockInfo;

import java.util.Comparator;

public class StockIDIncreaseComparator implements Comparator<StockInfo> {

    @Override
    public int compare(StockInfo stockInfo1, StockInfo stockInfo2) {
        return stockInfo2.getCode().compareTo(stockInfo1.getCode());
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }
}
