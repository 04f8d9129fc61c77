/*
 * Drives the progress dialog and messages for adding a stock (request code 1013) and removing one
 * (1014) on the detail screen. The dialog opens when a request starts and closes on every outcome.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;

class StockDetailRequestListener extends QuRequestListener {
	
	final StockDetailActivity activity;
	
	StockDetailRequestListener(StockDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(int requestCode) {
		activity.showProgressDialog(GlobalConfig.progress_dlg_cancelable);
	}

	@Override
	public void onSuccess(int requestCode, Object obj) {
		onResult(requestCode, (RequestTResult) obj);
	}

	@Override
	public void onFailed(int requestCode, String errorMessage) {
		activity.dismissProgressDialog();
		activity.showToast(errorMessage);
	}
	
	/**
	 * On success, showSuccMsg shows a fixed message; on failure, the result's own message is shown
	 * as a toast. Other codes only close the dialog.
	 */
	public void onResult(int requestCode, RequestTResult Result) {
		activity.dismissProgressDialog();
		switch (requestCode) {
			case 1013: {//添加自选股
				if (Result.isSuccess()) {
					activity.showSuccMsg("添加自选股成功");
				}else {
					activity.showToast(Result.getMsg());
				}
				break;
			}
			case 1014: {//删除自选股
				if (Result.isSuccess()) {
					activity.showSuccMsg("删除自选股成功");
				}else {
					activity.showToast(Result.getMsg());
				}
				break;
			}
		}
	}

}
