package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.entity.rank.DragonRankListInfo;
import com.caltafen.android.ui.activity.rankings.DragonRankActivity;
import com.caltafen.android.ui.activity.rankings.DragonRankListActivity;

/**
 * Opens the full rank list for one entry.
 */
class DragonRankDetailClickListener implements View.OnClickListener {

            final DragonRankAdapter adapter;
            final DragonRankListInfo info;

            DragonRankDetailClickListener(DragonRankAdapter adapter, DragonRankListInfo info) {
                this.adapter = adapter;
                this.info = info;
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(adapter.context, DragonRankListActivity.class);
                // info is sent as an intent extra, so DragonRankListInfo must be Serializable or
                // Parcelable. The date is the one the screen shows now.
                intent.putExtra("DRAGON_RANK_LIST_ALL_DATA", info);
                intent.putExtra("DRAGON_RANK_LIST_DATE", ((DragonRankActivity) adapter.context).getDateCurr());
                adapter.context.startActivity(intent);
            }
        }
