/*
 * Adapts the library request listener to a BaseQuActivity. onStart shows the activity's progress
 * dialog when showProgress is set, and onCancle, the two-argument onFailed and onSuccess dismiss
 * it. A failure goes to the failure callback when one is set; otherwise the activity shows the
 * message. The success callback only receives results whose isSuccess is true. The cancel and
 * failure callbacks are optional and are set after construction.
 */
package com.caltafen.android.listener;

import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;

/**
 * 封装的请求回调
 */

public class ResponseCallback<T> extends QuRequestListener<RequestTResult<T>> {

	private BaseQuActivity activity;

	private ResponseCancel cancelCallback;

	private ResponseFailed failureCallback;

	private ResponseSucess<T> successCallback;

	/**
	 * Defaults to true, so a dialog appears unless setShowProgress(false) is called before the
	 * request starts.
	 */
	private boolean showProgress = true;

	public ResponseCallback(BaseQuActivity activity,
			ResponseSucess<T> successCallback) {
		this.activity = activity;
		this.successCallback = successCallback;
	}

	public boolean isShowProgress() {
		return showProgress;
	}


	@Override
	public void onCancle(int reqCode) {
		activity.dismissProgressDialog();
		if (null != cancelCallback) {
			cancelCallback.onCancle(reqCode);
		}
	}

	@Override
	public void onFailed(int reqCode, String errMsg) {
		activity.dismissProgressDialog();
		if (null != failureCallback) {
			failureCallback.onFailed(reqCode, errMsg);
		} else {
			// A null message falls back to a fixed busy, try-later text before the toast is shown.
			if (null == errMsg) {
				errMsg = "系统繁忙，请稍后再试";
			}
			activity.showToast(errMsg);
		}
	}

	@Override
	public void onFailed(int reqCode, String errMsg, Object data) {
		// This override does not itself dismiss the dialog, and it shows no toast when no failure
		// callback is set.
		super.onFailed(reqCode, errMsg, data);
		if (null != failureCallback) {
			failureCallback.onFailed(reqCode, errMsg);
		}
	}

	@Override
	public void onProgress(int reqCode, int percent) {
		super.onProgress(reqCode, percent);
	}

	@Override
	public void onStart(int reqCode) {
		if (null != activity && isShowProgress()) {
			activity.showProgressDialog(GlobalConfig.progress_dlg_cancelable);
		}
	}

	@Override
	public void onSuccess(int reqCode, RequestTResult t) {
		// With no success callback the result is ignored, even an unsuccessful one, and only the
		// dialog is dismissed.
		if (null != successCallback) {
			if (t.isSuccess()) {
				successCallback.onRender(reqCode, t);
			} else {
				if (failureCallback == null) {
					activity.showErrorMessage(t.getMsg());
				} else {
					failureCallback.onFailed(t.getCode(), t.getMsg());
				}
			}
		}
		activity.dismissProgressDialog();
	}

	public void setCancel(ResponseCancel cancel) {
		this.cancelCallback = cancel;
	}

	public void setFailure(ResponseFailed failure) {
		this.failureCallback = failure;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	public interface ResponseCancel<T> {
		public void onCancle(int reqCode);
	}

	public interface ResponseFailed<T> {
		public void onFailed(int reqCode, String errMsg);
	}

	public interface ResponseSucess<T> {
		public void onRender(int reqCode, RequestTResult<T> t);
	}

}
