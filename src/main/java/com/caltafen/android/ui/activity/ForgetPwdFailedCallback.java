/*
 * Failure callback for ForgetPwdActivity that toasts the text getErrMsg gives for the request
 * code, ignoring the msg argument and leaving waiting unchanged.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class ForgetPwdFailedCallback implements ResponseFailed {

    final ForgetPwdActivity activity;
    
    ForgetPwdFailedCallback(ForgetPwdActivity act){
        
        activity = act;
    }

    @Override
    public void onFailed(int requestCode, String msg) {
        String m = activity.getErrMsg(requestCode);
        activity.showBlankToast(m);
    }

}
