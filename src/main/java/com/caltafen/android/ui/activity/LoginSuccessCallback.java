/*
 * Finishes a successful login. It stores the login response in the application, reports the
 * device, syncs the portfolio and posts login and watchlist-refresh events on the bus. It then
 * either returns a result to a caller that asked for one or opens the main screen. A failed result
 * returns at once, without dismissing the progress dialog or touching user state.
 */
package com.caltafen.android.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.caltafen.android.QuApplication;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.LoginSuccEvent;
import com.caltafen.android.bus.event.RefreshZiXuanGuEvent;
import com.caltafen.android.constant.Const;
import com.caltafen.android.entity.LoginResponse;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.service.DeviceReport;
import com.caltafen.library.http.result.RequestTResult;

class LoginSuccessCallback implements ResponseCallback.ResponseSucess<LoginResponse> {

    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int range, RequestTResult<LoginResponse> result) {
        if (!result.isSuccess()) return;

        activity.dismissProgressDialog();

        // User state is read before the device step because isDeviceInfoReported chooses between
        // updating the device's user and sending a full device report.
        activity.userState = ((QuApplication)activity.getApplication()).getUserState();

        if (result.isSuccess()) {
            activity.devicePrefs.edit().putString("clear_device", "clear").commit();

            Const.setFirstClearDevice(true);
            LoginResponse loginResponse = result.getT();
            QuApplication.instance().setUserLogin(loginResponse);
            DeviceReport deviceReport = new DeviceReport(activity.getApplicationContext());
            if (activity.userState.isDeviceInfoReported()) {
                deviceReport.updateDeviceUser();
            } else {
                deviceReport.reportDeviceInfo();
            }
            PortfolioManager.syncPortfolio();
            BusProvider.getInstance().post(new LoginSuccEvent());
            BusProvider.getInstance().post(new RefreshZiXuanGuEvent());
            Intent intent = activity.getIntent();
            // A WAIT_RESULT extra above 0 means the caller is waiting for a result, so it gets
            // RESULT_OK and this screen finishes. A missing extra reads as 0 and opens the main
            // screen on tab 0.
            int waitResult = intent.getIntExtra("WAIT_RESULT", 0);
            if (waitResult > 0) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                Intent intent1 = new Intent(activity.mContext, MainActivity.class);
                intent1.putExtra("REQUEST_TAB", 0);
                activity.startActivity(intent1);
            }
        }
    }
}
