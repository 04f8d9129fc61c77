/*
 * Handles the responses to the two device requests sent by DeviceReportManager and records the
 * outcome in LocalDeviceManager, using the manager's context. Start, cancel and failure do
 * nothing.
 */
package com.caltafen.android.manager;

import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestResult;

class DeviceReportListener extends QuRequestListener<RequestResult> {

	final DeviceReportManager manager;

	DeviceReportListener(DeviceReportManager manager) {
		this.manager = manager;
	}


	@Override
	public void onCancle(int requestCode) {

	}

	@Override
	public void onFailed(int requestCode, String errMsg) {
	}

	public void handleResult(int requestCode, RequestResult requestResult) {
		switch (requestCode) {
		// Type 147 comes from reportDeviceInfo. Only a successful result stores the current time
		// and the version 3.0; a failed result leaves the record unchanged.
		case 147:
			if (requestResult.isSuccess()) {
				LocalDeviceManager.getInstance(manager.context)
						.updateDeviceInfoReport(manager.context,
								System.currentTimeMillis(), "3.0");

			}
			break;
		case 157:
			if (requestResult.isSuccess()) {
				LocalDeviceManager.getInstance(manager.context)
						.updateDeviceInfoReport(manager.context,
								System.currentTimeMillis(), "3.0");
			} else {
				// For type 157, a failed result resets the stored report time to 0, so
				// isDeviceInfoReported turns false.
				LocalDeviceManager.getInstance(manager.context)
						.clearDeviceInfoReport(manager.context);
			}
			break;
		}
	}

	@Override
	public void onStart(int requestCode) {

	}

	@Override
	public void onSuccess(int requestCode, RequestResult requestResult) {
		handleResult(requestCode, requestResult);
	}
}
