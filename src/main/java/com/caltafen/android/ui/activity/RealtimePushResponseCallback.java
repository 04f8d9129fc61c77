/*
 * Receives the push-settings list. On success it stores the list on the activity and posts the
 * rebind to the activity's handler, so binding runs after the field is set. On failure it toasts
 * the server message.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.entity.pushsetting.PushSettingBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

import java.util.List;

class RealtimePushResponseCallback implements ResponseCallback.ResponseSucess<List<PushSettingBean>> {

    final RealtimePushActivity activity;

    RealtimePushResponseCallback(RealtimePushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int range, RequestTResult<List<PushSettingBean>> result) {
        if (result.isSuccess()) {
            activity.pushSettings = result.getT();
            activity.handler.post(new RealtimePushRefreshRunnable(this));
        } else {
            activity.showToast(result.getMsg());
        }
    }
}
