/*
 * Completes registration. It saves the mobile number, web QT string and user id from the response
 * into the user-state cookie, marks the application as not logged out and reports the device. It
 * then hands back to a waiting caller or opens the register success screen. Either way this screen
 * finishes.
 */
package com.caltafen.android.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.caltafen.android.QuApplication;
import com.caltafen.android.constant.state.UserState;
import com.caltafen.android.entity.LoginResponse;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.service.DeviceReport;
import com.caltafen.library.http.result.RequestTResult;

class RegisterSuccessCallback implements ResponseCallback.ResponseSucess<LoginResponse> {

    final RegisterActivity activity;

    RegisterSuccessCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int range, RequestTResult<LoginResponse> result) {
        UserState userState = ((QuApplication)activity.getApplication()).getUserState();
        LoginResponse loginResponse = result.getT();
        userState.updateCookie(activity.getApplicationContext(), loginResponse.getUinfo_mobile(), loginResponse.getWeb_qtstr(), loginResponse.getUser_id());
        ((QuApplication)activity.getApplication()).setLogout(false);
        DeviceReport deviceReport = new DeviceReport(activity.getApplicationContext());
        // A device that was already reported only gets its user updated; any other device sends
        // the full device info.
        if (userState.isDeviceInfoReported()) {
            deviceReport.updateDeviceUser();
        } else {
            deviceReport.reportDeviceInfo();
        }
        Intent intent = activity.getIntent();
        int waitResult = intent.getIntExtra("WAIT_RESULT", 0);
        // A WAIT_RESULT above 0 means the caller started this screen for a result, so it gets
        // RESULT_OK. A missing extra reads as 0.
        if (waitResult > 0) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Intent intent1 = new Intent(activity.mContext, RegisterSuccActivity.class);
            activity.startActivity(intent1);
            activity.finish();
        }
    }
}
