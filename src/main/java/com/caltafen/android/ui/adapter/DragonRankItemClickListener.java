/*
 * Opens StockDetailOnRankActivity for the tapped row of a dragon-rank list. It passes the stock
 * code and the date the DragonRankActivity currently shows.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.rank.DragonRankItem;
import com.caltafen.android.ui.activity.rankings.DragonRankActivity;
import com.caltafen.android.ui.activity.rankings.StockDetailOnRankActivity;

import java.util.List;

class DragonRankItemClickListener implements AdapterView.OnItemClickListener {

            final DragonRankAdapter adapter;
            final List list;

            DragonRankItemClickListener(DragonRankAdapter adapter, List list) {
                this.adapter = adapter;
                this.list = list;
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(adapter.context, StockDetailOnRankActivity.class);
                // i indexes list directly, so list must be the same list that backs the rows. Its
                // entries must be DragonRankItem.
                intent.putExtra("STOCK_DETAIL_ON_RANK_CODE", ((DragonRankItem)list.get(i)).code);
                intent.putExtra("STOCK_DETAIL_ON_RANK_DATE", ((DragonRankActivity) adapter.context).getDateCurr());
                if(! TextUtils.isEmpty(((DragonRankActivity) adapter.context).getDateCurr())) {
                    adapter.context.startActivity(intent);
                }
            }
        }
