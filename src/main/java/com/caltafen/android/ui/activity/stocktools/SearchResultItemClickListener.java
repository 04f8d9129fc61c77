/*
 * Handles a tap on a search result. It posts a close event on the bus, opens the pressure web page
 * with the tapped stock's code added to the base URL, and one second later tells the search
 * activity which stock was chosen.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.CloseStockPressureEvent;
import com.caltafen.android.entity.stock.StockSearchResult;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final StockPressureSearchActivity activity;

    SearchResultItemClickListener(StockPressureSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position counts header rows, so 2 is subtracted, or 3 when an empty view is
        // set; with no empty view, position 5 maps to adapter item 3.
        int headerDecrement = 2;
        if (activity.resultList.getEmptyView() != null) {
            headerDecrement = 3;
        }
        BusProvider.getInstance().post(new CloseStockPressureEvent());
        StockSearchResult stockSearchResult = (StockSearchResult) activity.resultAdapter.getItem(position - headerDecrement);
        String stockCode = stockSearchResult.getStockCode();
        String url = StockPressureWebviewActivity.urlPressureStock + "&stock_code=" + stockCode;
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_WEB_TITLE", true);
        bundle.putString("PAGE_URL", url);
        activity.activitySwitchWithBundle(StockPressureWebviewActivity.class, bundle);
        // The delayed task gets the raw position and the same decrement, and looks up that
        // adjusted index in the displayed results when it runs.
        activity.handler.postDelayed(new SelectStockRunnable(this, position, headerDecrement), 1000);
    }
}
