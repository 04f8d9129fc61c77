/*
 * Receives the dragon rank response. When it succeeds with a body, it records the message as
 * pendingDate, reveals contentLayout and posts a DragonRankUpdateRunnable, which applies the rest
 * on the activity's handler. A failed response shows its message through showBlankToast.
 */
package com.caltafen.android.ui.activity.rankings;

import android.view.View;

import com.caltafen.android.entity.rank.DragonRankInfo;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;

class DragonRankRenderCallback implements ResponseSucess {
    final DragonRankActivity activity;

    DragonRankRenderCallback(DragonRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int requestCode, RequestTResult requestTResult) {
        if (requestTResult.isSuccess()) {
            DragonRankInfo item = (DragonRankInfo) requestTResult.getT();
            if (item != null) {
                this.activity.pendingDate = item.message;
                this.activity.contentLayout.setVisibility(View.VISIBLE);
                this.activity.handler.post(new DragonRankUpdateRunnable(this, item));
                return;
            }
            // A successful response with no body changes nothing and shows no toast.
            return;
        }
        this.activity.showBlankToast(requestTResult.getMsg());
    }
}
