/*
 * Receives the reply to ErrorReport.reqVersion. On success it calls logResult, which reads the
 * response message; start, failure and cancel do nothing.
 */
package com.caltafen.android.service;

import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;

final class VersionRequestListener extends QuRequestListener<RequestTResult> {
	
	public void logResult(int type, RequestTResult response) {
		response.getMsg();
	}

	@Override
	public void onStart(int type) {
		
	}

	@Override
	public void onSuccess(int type, RequestTResult response) {
		logResult(type, response);
	}

	@Override
	public void onFailed(int type, String errorMsg) {
		
	}

	@Override
	public void onCancle(int type) {
		
	}
}
