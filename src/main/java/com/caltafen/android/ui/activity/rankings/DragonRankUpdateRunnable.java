/*
 * Applies a DragonRankInfo to DragonRankActivity when run on its handler. It stores the rank list,
 * date and message, updates the date label, shows the chance summary, and shows the rank list when
 * it has entries.
 */
package com.caltafen.android.ui.activity.rankings;

import android.text.TextUtils;
import android.widget.Toast;

import com.caltafen.android.entity.rank.DragonRankInfo;

class DragonRankUpdateRunnable implements Runnable {
    final DragonRankRenderCallback callback;
    final DragonRankInfo item;

    DragonRankUpdateRunnable(DragonRankRenderCallback callback, DragonRankInfo dragonRankInfo) {
        this.callback = callback;
        this.item = dragonRankInfo;
    }

    @Override
    public void run() {
        this.callback.activity.rankList = this.item.lhb_list;
        this.callback.activity.queryDate = this.item.date;
        this.callback.activity.pendingDate = this.item.message;
        // The message is toasted only when a date was requested, the server answered with a
        // different date, and the message is not empty.
        if (!TextUtils.isEmpty(this.callback.activity.requestDate) && !this.callback.activity.requestDate.equals(this.item.date) && !TextUtils.isEmpty(this.callback.activity.pendingDate)) {
            Toast.makeText(this.callback.activity, this.callback.activity.pendingDate, 0).show();
        }
        this.callback.activity.dateView.setText(this.callback.activity.formatDate(this.item.date));
        // loadingFlag makes currentYear come from the first four characters of the date on the
        // first update only.
        if (!this.callback.activity.loadingFlag) {
            this.callback.activity.currentYear = Integer.valueOf(this.item.date.substring(0, 4));
            this.callback.activity.loadingFlag = true;
        }
        this.callback.activity.showChanceSummary(this.item.yyb_top, this.item.chance_list);
        // An empty or null lhb_list skips showRankList.
        if (this.callback.activity.rankList != null && this.callback.activity.rankList.size() > 0) {
            this.callback.activity.showRankList(this.callback.activity.rankList);
        }
    }
}
