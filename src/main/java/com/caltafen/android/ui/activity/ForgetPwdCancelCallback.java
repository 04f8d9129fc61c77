/*
 * Cancel callback for ForgetPwdActivity that clears the activity's waiting flag whatever the
 * request code is.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.listener.ResponseCallback.ResponseCancel;

class ForgetPwdCancelCallback implements ResponseCancel {

    final ForgetPwdActivity activity;

    ForgetPwdCancelCallback(ForgetPwdActivity act) {

        activity = act;
    }

    @Override
    public void onCancle(int requestCode) {

        activity.waiting = false;
    }

}
