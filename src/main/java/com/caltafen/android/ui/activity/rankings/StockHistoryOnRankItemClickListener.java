/*
 * Opens StockDetailOnRankActivity for a tapped history row, sending the activity's stockCode and
 * that row's date with its dashes removed.
 */
package com.caltafen.android.ui.activity.rankings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.rank.RankItems;

class StockHistoryOnRankItemClickListener implements AdapterView.OnItemClickListener {
    final StockHistoryOnRankActivity activity;

    StockHistoryOnRankItemClickListener(StockHistoryOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Data rows start at position 2, so positions 0 and 1, and any past the last item, are
        // ignored; position 2 maps to rankItems[0].
        if (position - 2 < 0 || position - 2 >= this.activity.rankItems.size()) {
            return;
        }
        Intent intent = new Intent(this.activity.mContext, StockDetailOnRankActivity.class);
        intent.putExtra("STOCK_DETAIL_ON_RANK_CODE", this.activity.stockCode);
        intent.putExtra("STOCK_DETAIL_ON_RANK_DATE", ((RankItems) this.activity.rankItems.get(position - 2)).date.replace("-", ""));
        this.activity.startActivity(intent);
    }
}
