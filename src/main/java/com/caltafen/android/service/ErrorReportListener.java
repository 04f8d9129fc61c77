/*
 * Handles replies to error reports sent by ErrorReport. On success it calls logResult, which reads
 * the response message, and the other callbacks are empty.
 */
package com.caltafen.android.service;

import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;

final class ErrorReportListener extends QuRequestListener<RequestTResult> {
	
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
