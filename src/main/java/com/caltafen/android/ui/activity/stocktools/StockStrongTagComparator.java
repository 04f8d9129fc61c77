/*
 * Orders map entries by their String keys in String.compareTo order, so "A" sorts before "B". The
 * list values are ignored, and compare casts its raw arguments to entries.
 */
package com.caltafen.android.ui.activity.stocktools;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

class StockStrongTagComparator implements Comparator {
    final StockStrongActivity activity;

    StockStrongTagComparator(StockStrongActivity stockstrongactivity) {
        super();
        activity = stockstrongactivity;
    }

    public int compare(Object obj, Object obj1) {
        return compareByKey((java.util.Map.Entry)obj, (java.util.Map.Entry)obj1);
    }

    public int compareByKey(Map.Entry<String, List<String>> entry, Map.Entry<String, List<String>> entry1) {
        return entry.getKey().toString().compareTo(entry1.getKey());
    }
}
