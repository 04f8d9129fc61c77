/*
 * When a hot-list entry of the strong-stock screen is tapped, shows and refreshes the data for
 * that entry's name and type.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.stocktools.StockStrongHotInfo;

class StockStrongHotItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final StockStrongActivity activity;

    StockStrongHotItemClickListener(StockStrongActivity stockstrongactivity) {
        super();
        activity = stockstrongactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {

        // Only entries whose isTrueData is false call showAndRefreshData, and taps on the others
        // do nothing. The tapped position indexes hotInfos directly.
        if(!((StockStrongHotInfo)activity.hotInfos.get(i)).isTrueData)
        {
            activity.showAndRefreshData(((StockStrongHotInfo)activity.hotInfos.get(i)).name,
                    ((StockStrongHotInfo)activity.hotInfos.get(i)).type);
        }
    }
}
