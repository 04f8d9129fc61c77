/*
 * Turns the feedback screen's network request events into UI changes. Every start shows the
 * progress dialog, and success, failure and cancel each close it. On success the result is handled
 * by request code: 3010 opens the success screen and closes this one, and 3011 stores the returned
 * picture address and swaps the add view for the preview and delete views. A failed result or a
 * request failure shows its message as a toast.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.ImageUtil;

/**
 * 意见反馈界面
 * 负责http网络请求
 *
 */
class FeedbackRequestListener extends QuRequestListener {

    // 类对象
    private final FeedbackActivity activity;

    /**
     * 构造函数
     * @param activity 类对象
     */
    FeedbackRequestListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理网络请求结果
     *
     * @param requestWhat 提交标签
     * @param result result
     */
    @SuppressWarnings("unchecked")
    public void handleResult(int requestWhat, RequestTResult result) {
        // The dialog is closed first, so it goes away whatever the code or outcome.
        activity.dismissProgressDialog();
        switch(requestWhat) {
            case 3010:
                if(result.isSuccess()) {
                    // The success screen is opened before this screen finishes, so the user lands
                    // on it rather than on the previous screen.
                    activity.activitySwitch(FeedbackSuccActivity.class);
                    activity.finish();
                } else {
                    activity.showToast(result.getMsg());
                }
                break;
            case 3011:
                if(result.isSuccess()) {
                    // The cast assumes this request's payload is a String. Any other type throws
                    // ClassCastException.
                    activity.picUrls = (String) result.getT();
                    activity.picView1.setVisibility(View.GONE);
                    // The preview is drawn from the locally selected URI, not from the returned
                    // address.
                    ImageUtil.setImageSrc(activity.picView2, activity.selectedImageUri, activity.mContext);

                    activity.picView2.setVisibility(View.VISIBLE);
                    activity.picView3.setVisibility(View.VISIBLE);
                } else {
                    activity.showToast(result.getMsg());
                }
                break;
            // Other request codes change nothing, and the dialog has already been closed above.
            default:
        }
    }

    /**
     * 请求取消了
     *
     * @param requestWhat 提交标签
     */
    @Override
    public void onCancle(int requestWhat) {
        activity.dismissProgressDialog();
    }

    /**
     * 网络请求失败了
     *
     * @param requestWhat 提交标签
     * @param msg 信息
     */
    @Override
    public void onFailed(int requestWhat, String msg) {
        activity.dismissProgressDialog();
        activity.showToast(msg);
    }

    /**
     * 请求开始了
     *
     * @param requestWhat 提交标签
     */
    @Override
    public void onStart(int requestWhat) {
        activity.showProgressDialog(GlobalConfig.progress_dlg_cancelable);
    }

    /**
     * 请求成功了
     *
     * @param requestWhat 提交标签
     * @param data 返回格式
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int requestWhat, Object data) {
        // data must be a RequestTResult. Any other type throws ClassCastException before
        // handleResult runs.
        handleResult(requestWhat, (RequestTResult)data);
    }

}
