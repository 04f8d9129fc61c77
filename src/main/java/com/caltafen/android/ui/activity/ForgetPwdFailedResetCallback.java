/*
 * Failure callback for ForgetPwdActivity that first clears the waiting flag, then toasts the
 * activity's error text for the request code; the msg argument is not used.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class ForgetPwdFailedResetCallback implements ResponseFailed {

    final ForgetPwdActivity activity;

    ForgetPwdFailedResetCallback(ForgetPwdActivity act) {

        activity = act;
    }

    @Override
    public void onFailed(int requestCode, String msg) {
        
        
        activity.waiting = false;
        String m = activity.getErrMsg(requestCode);
        activity.showBlankToast(m);
    }

}
