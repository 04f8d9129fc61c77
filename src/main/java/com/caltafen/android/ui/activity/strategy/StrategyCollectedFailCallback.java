/*
 * Failure handler for the collected-strategy list request. It always stops both list indicators,
 * then branches on the error code.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.QuApplication;
import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class StrategyCollectedFailCallback implements ResponseFailed {
    final StrategyCollectedActivity activity;

    StrategyCollectedFailCallback(StrategyCollectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int i, String str) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        // Code 10003 sets the application's logout flag and fills the not-logged-in content
        // instead of toasting. Every other code shows the fixed system-busy toast and ignores str.
        if (i == 10003) {
            QuApplication.instance().setLogout(true);
            this.activity.fillNotLoginData();
            return;
        }
        this.activity.showToast("系统繁忙，请稍后再试");
    }
}
