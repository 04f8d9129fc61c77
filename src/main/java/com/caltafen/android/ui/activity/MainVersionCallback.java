/*
 * Applies a version-check response. On success it updates the global version config and, when the
 * upgrade level is 1 or 2, shows the update dialog once per application instance. On failure it
 * toasts the server message.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.QuApplication;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.entity.VersionBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

class MainVersionCallback implements ResponseCallback.ResponseSucess<VersionBean> {

    final MainActivity activity;

    MainVersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int range, RequestTResult<VersionBean> result) {
        if (result.isSuccess()) {
            GlobalConfig.updateVersionConfig(result.getT());
            if ((GlobalConfig.upgrade == 2 || GlobalConfig.upgrade == 1)
                    && !QuApplication.instance().isUpdDialogShowed()) {
                // The flag is set before the dialog is shown, so any later response while the
                // application lives sees it set and skips the dialog.
                QuApplication.instance().setUpdDialogShowed(true);
                activity.showUpdateDialog();
            }
        } else {
            activity.showToast(result.getMsg());
        }
    }
}
