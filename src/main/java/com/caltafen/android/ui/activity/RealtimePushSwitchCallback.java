/*
 * Confirms a push-switch change. On success it finds which of the first three settings the id
 * belongs to, stores the opposite of the sent value in that slot of initialStatuses and flips the
 * matching switch view. On failure it toasts the server message.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.entity.pushsetting.PushSettingBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

class RealtimePushSwitchCallback implements ResponseCallback.ResponseSucess<String> {

    final RealtimePushActivity activity;
    final String settingId;
    final String switchValue;

    RealtimePushSwitchCallback(RealtimePushActivity activity, String settingId, String switchValue) {
        this.activity = activity;
        this.settingId = settingId;
        this.switchValue = switchValue;
    }

    @Override
    public void onRender(int range, RequestTResult<String> result) {
        if (result.isSuccess()) {
            // Settings are checked in order 0, 1, 2, so the list must hold as many entries as the
            // checks reach. An id that matches none of the three changes nothing.
            if (settingId == ((PushSettingBean) activity.pushSettings.get(0)).setting_id) {
                // Example: sending "1" for the first setting stores "0" at index 0. A value other
                // than "1" or "0" leaves the status as it was, but the switch view still flips.
                if ("1".equals(switchValue)) {
                    activity.initialStatuses.set(0, "0");
                } else if ("0".equals(switchValue)) {
                    activity.initialStatuses.set(0, "1");
                }
                activity.pushSwitchFirst.changeSwitchStatus();
            } else if (settingId == ((PushSettingBean) activity.pushSettings.get(1)).setting_id) {
                if ("1".equals(switchValue)) {
                    activity.initialStatuses.set(1, "0");
                } else if ("0".equals(switchValue)) {
                    activity.initialStatuses.set(1, "1");
                }
                activity.pushSwitchSecond.changeSwitchStatus();
            } else if (settingId == ((PushSettingBean) activity.pushSettings.get(2)).setting_id) {
                if ("1".equals(switchValue)) {
                    activity.initialStatuses.set(2, "0");
                } else if ("0".equals(switchValue)) {
                    activity.initialStatuses.set(2, "1");
                }
                activity.pushSwitchThird.changeSwitchStatus();
            }
        } else {
            activity.showToast(result.getMsg());
        }
    }
}
