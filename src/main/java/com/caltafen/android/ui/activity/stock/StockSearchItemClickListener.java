/*
 * Opens stock detail for a tapped search result and, one second later, saves that result to search
 * history through a posted StockSearchDelayedOpenRunnable.
 */
package com.caltafen.android.ui.activity.stock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.stock.StockSearchResult;

import java.util.ArrayList;

/**
 * 搜索列表项点击监听器
 */
class StockSearchItemClickListener implements AdapterView.OnItemClickListener {
    final StockSearchActivity activity;

    StockSearchItemClickListener(StockSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while there are no current results.
        if (activity.currentResults != null && activity.currentResults.size() > 0) {
            // 计算真实数据索引：减去列表头部偏移
            int offset = activity.listView.getEmptyView() == null ? 2 : 3;
            // For example, with an empty view set the offset is 3, so position 5 maps to adapter
            // item 2 and STOCK_INDEX 2.
            int dataIndex = position - offset;
            StockSearchResult result = (StockSearchResult) activity.adapter.getItem(dataIndex);
            ArrayList<StockSearchResult> stockResults = new ArrayList<>();
            stockResults.add(result);

            Intent intent = new Intent(activity.mContext, StockDetailActivity.class);
            intent.putParcelableArrayListExtra("STOCK_LIST", activity.currentResults);
            intent.putExtra("STOCK_INDEX", dataIndex);
            activity.startActivity(intent);

            // The runnable reads currentResults at position minus offset when it is constructed,
            // which is now, so the saved item matches the opened one even if the results change
            // during the delay.
            activity.handler.postDelayed(new StockSearchDelayedOpenRunnable(this, position, offset), 1000L);
        }
    }
}
