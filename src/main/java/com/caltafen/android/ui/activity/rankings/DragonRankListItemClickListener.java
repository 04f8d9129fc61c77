/*
 * Opens StockDetailOnRankActivity for a tapped dragon-rank row, passing that row's stock code and
 * the activity's date as extras; taps outside the data rows do nothing.
 */
package com.caltafen.android.ui.activity.rankings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.rank.DragonRankItem;

class DragonRankListItemClickListener implements AdapterView.OnItemClickListener {
    final DragonRankListActivity activity;

    DragonRankListItemClickListener(DragonRankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and 1, and any past the last item, fall outside items; for example, with 3
        // items only positions 2 to 4 pass this check.
        if (position - 2 < 0 || position - 2 >= this.activity.items.size()) {
            return;
        }
        Intent intent = new Intent(this.activity, StockDetailOnRankActivity.class);
        // Two leading rows (the list's own header and the column header) precede the data, so
        // position 2 is items[0].
        intent.putExtra("STOCK_DETAIL_ON_RANK_CODE", ((DragonRankItem) this.activity.items.get(position - 2)).code);
        intent.putExtra("STOCK_DETAIL_ON_RANK_DATE", this.activity.date);
        this.activity.startActivity(intent);
    }
}
