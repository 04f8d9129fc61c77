/*
 * Updates the stored device-report state from server replies, using the type code each
 * DeviceReport request set. Transport failures, starts and cancellations change nothing.
 */
package com.caltafen.android.service;

import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.state.UserState;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;

class DeviceReportListener extends QuRequestListener<RequestTResult> {
	final DeviceReport report;
	
	DeviceReportListener(DeviceReport r) {
		this.report = r;
	}
	
	@Override
	public void onStart(int type) {
	}

	@Override
	public void onSuccess(int type, RequestTResult response) {
		handleResult(type, response);
	}

	public void handleResult(int type, RequestTResult response) {
		switch (type) {
		// A successful full report records the current time and app version. A rejected one leaves
		// the stored state as it was.
		case 147:
			if(response.isSuccess()){
				UserState.getInstance(report.context).updateDeviceInfoReport(report.context, 
						System.currentTimeMillis(), GlobalConfig.app_version);
			}
			break;
		// After a version update, success records the new time and version, while rejection clears
		// the record.
		case 157:
			if(response.isSuccess()){
				UserState.getInstance(report.context).updateDeviceInfoReport(report.context, 
						System.currentTimeMillis(), GlobalConfig.app_version);
			}else{
				UserState.getInstance(report.context).clearDeviceInfoReport(report.context);
			}
			break;
		// A device-user change writes nothing on success. It clears the record only when the
		// server reports failure.
		case 148:
			if(!response.isSuccess()){
				UserState.getInstance(report.context).clearDeviceInfoReport(report.context);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailed(int type, String errorMsg) {
	}

	@Override
	public void onCancle(int type) {
	}

}
