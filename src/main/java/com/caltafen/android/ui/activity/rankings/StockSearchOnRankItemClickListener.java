/*
 * Handles a tap on a search result. It posts CloseSearchAndDetailOnRank on the bus, opens
 * StockDetailOnRankActivity with the chosen code, and schedules adding that result to the search
 * history after 500 ms.
 */
package com.caltafen.android.ui.activity.rankings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.CloseSearchAndDetailOnRank;
import com.caltafen.android.entity.rank.StockSearchOnRankResult;

class StockSearchOnRankItemClickListener implements AdapterView.OnItemClickListener {
    final StockSearchOnRankActivity activity;

    StockSearchOnRankItemClickListener(StockSearchOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps do nothing while searchResults is null or empty.
        if (this.activity.searchResults != null && this.activity.searchResults.size() > 0) {
            BusProvider.getInstance().post(new CloseSearchAndDetailOnRank());
            Intent intent = new Intent(this.activity, StockDetailOnRankActivity.class);
            // The list's own header takes position 0, so the position is shifted by 1 to index
            // searchResults.
            intent.putExtra("STOCK_DETAIL_ON_RANK_CODE", ((StockSearchOnRankResult) this.activity.searchResults.get(position - 1)).code);
            this.activity.startActivity(intent);
            // StockSearchOnRankSelectRunnable reads searchResults again when it runs, so it uses
            // the list as it is 500 ms later.
            this.activity.handler.postDelayed(new StockSearchOnRankSelectRunnable(this, position), 500);
        }
    }
}
