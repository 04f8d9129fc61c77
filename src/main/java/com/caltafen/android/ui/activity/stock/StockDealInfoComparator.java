/*
 * Raw Comparator that orders StockDealInfo by p_change from largest to smallest, so 3.2 sorts
 * before -1.5 and equal values compare as 0. compare casts both arguments, so any other element
 * type throws ClassCastException.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.entity.stock.StockDealInfo;

import java.util.Comparator;

/**
 * 按涨跌幅降序排列
 */
class StockDealInfoComparator implements Comparator {
    final IndustryStockListActivity activity;

    StockDealInfoComparator(IndustryStockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return comparePChange((StockDealInfo) object1, (StockDealInfo) object2);
    }

    public int comparePChange(StockDealInfo object1, StockDealInfo object2) {

        if (object1.p_change < object2.p_change) {
            return 1;
        }
        return object1.p_change > object2.p_change ? -1 : 0;
    }

    @Override
    public boolean equals(Object object) {
        return false;
    }
}
