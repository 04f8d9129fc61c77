/*
 * Accepts the callbacks for reports sent by ErrorReportManager and discards every outcome.
 * onSuccess only casts the result to RequestResult before passing it to an empty handler.
 */
package com.caltafen.android.manager.error;

import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestResult;

final class SilentReportListener extends QuRequestListener {
	
	@Override
	public void onStart(int requestType) {

	}

	@Override
	public void onFailed(int requestType, String msg) {

	}

	@Override
	public void onSuccess(int requestType, Object result) {
		handleResult(requestType, (RequestResult) result);
	}
	
	public void handleResult(int requestType, RequestResult result) {
	}

	@Override
	public void onCancle(int requestType) {

	}

}
