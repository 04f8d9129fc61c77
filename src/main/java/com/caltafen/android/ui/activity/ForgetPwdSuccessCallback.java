/*
 * Success callback for ForgetPwdActivity that ignores the result body and decides where to go next
 * from the activity's launching intent.
 */
package com.caltafen.android.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;

class ForgetPwdSuccessCallback implements ResponseSucess {

    final ForgetPwdActivity activity;

    ForgetPwdSuccessCallback(ForgetPwdActivity act) {

        activity = act;
    }

    @Override
    public void onRender(int requestCode, RequestTResult result) {
        // 重设成功，则跳转
        if (activity.getIntent().getIntExtra("WAIT_RESULT", 0) > 0) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Intent intent = new Intent(activity.mContext, ForgetPwdSuccActivity.class);
            activity.startActivity(intent);

        }

    }

}
