/*
 * Handles a failed login. It refreshes the activity's user state from the application and clears
 * its stored QT string. It then shows a refused-account message for result code 90012 and a
 * wrong-credentials message for any other code.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.QuApplication;
import com.caltafen.android.listener.ResponseCallback;

class LoginFailedCallback implements ResponseCallback.ResponseFailed {

    final LoginActivity activity;

    LoginFailedCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int range, String msg) {
        activity.userState = ((QuApplication)activity.getApplication()).getUserState();
        activity.userState.clearQTString(activity.getApplicationContext());
        if (range == 90012) {
            activity.showToast("您的账号被拒绝登录");
        } else {
            activity.showToast("您输入的用户名或者密码不正确，请重新输入");
        }
    }
}
