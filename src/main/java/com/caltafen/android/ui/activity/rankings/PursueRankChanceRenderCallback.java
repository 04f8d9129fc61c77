/*
 * Handles the chance response. The refresh indicator is stopped first in every case. A non-empty
 * chance_list updates the activity's date state, its date label and the shown chances, while a
 * failed result shows its message.
 */
package com.caltafen.android.ui.activity.rankings;

import android.text.TextUtils;
import android.widget.Toast;

import com.caltafen.android.entity.stocktools.StockChanceInfo;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;

class PursueRankChanceRenderCallback implements ResponseSucess {
    final PursueRankChanceActivity activity;

    PursueRankChanceRenderCallback(PursueRankChanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int requestCode, RequestTResult requestTResult) {
        this.activity.listView.stopRefresh();
        if (requestTResult.isSuccess()) {
            StockChanceInfo item = (StockChanceInfo) requestTResult.getT();
            // A success with a null body or no chances returns without touching the date or the
            // list.
            if (item != null && item.chance_list != null && item.chance_list.size() > 0) {
                this.activity.requestDate = item.day;
                this.activity.pendingDate = item.message;
                // The message is toasted only when loadedDate is set, differs from the returned
                // day, and the message is not empty.
                if (!TextUtils.isEmpty(this.activity.loadedDate) && !this.activity.loadedDate.equals(item.day) && !TextUtils.isEmpty(this.activity.pendingDate)) {
                    Toast.makeText(this.activity, this.activity.pendingDate, 0).show();
                }
                this.activity.dateView.setText(this.activity.formatDate(item.day));
                // currentYear is taken from the first four characters of day on the first
                // successful load only, because loading then stays true.
                if (!this.activity.loading) {
                    this.activity.currentYear = Integer.valueOf(item.day.substring(0, 4));
                    this.activity.loading = true;
                }
                this.activity.showChances(item.chance_list);
                return;
            }
            return;
        }
        this.activity.showBlankToast(requestTResult.getMsg());
    }
}
