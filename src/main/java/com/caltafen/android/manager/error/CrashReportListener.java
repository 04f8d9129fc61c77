/*
 * Receives the outcome of the crash upload and logs only whether it succeeded, and only for
 * request type 150. Start and failure callbacks do nothing.
 */
package com.caltafen.android.manager.error;

import android.util.Log;

import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;

class CrashReportListener extends QuRequestListener {
	
	final CrashCatchHandler handler;
	
	CrashReportListener(CrashCatchHandler h) {
		this.handler = h;
	}

	@Override
	public void onStart(int requestType) {

	}

	@Override
	public void onFailed(int requestType, String msg) {

	}

	@Override
	public void onSuccess(int requestType, Object result) {
		// Casts the result to RequestTResult before checking it.
		handleReportResult(requestType, (RequestTResult) result);
	}
	
	public void handleReportResult(int requestType, RequestTResult result) {
		if (requestType == 150) {

			// On a failed result the server's message from getMsg is included in the log.
			if (result.isSuccess()) {
				
				Log.i("Test", "Error report success ");
			} else {

				
				Log.i("Test", "Error report failed: " + result.getMsg());
			}
		}
	}

}
