package com.caltafen.android.manager;

import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestResult;
import com.caltafen.library.utils.LogUtils;

/**
 * Request listener for analytics reports that only writes debug logs: a failure logs one line, and
 * a success logs another through handleResult. Start and cancel do nothing, and the result content
 * is never inspected.
 */
final class AnalyticsReportListener extends QuRequestListener<RequestResult> {

    @Override
    public void onCancle(int requestCode) {

    }

    @Override
    public void onFailed(int requestCode, String errMsg) {
        LogUtils.d("onSuccess:prePageUrl 失败");
    }

    public void handleResult(int requestCode, RequestResult requestResult) {
        LogUtils.d("onSuccess:prePageUrl 成功");
    }

    @Override
    public void onStart(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, RequestResult requestResult) {
        handleResult(requestCode, requestResult);
    }
}
