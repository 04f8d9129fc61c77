package com.caltafen.android.ui.activity;

import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

/**
 * 用户中心界面的请求回调函数
 *
 */
class UserCenterResponseCallback implements ResponseCallback.ResponseSucess {

    // 用户中心界面类对象
    final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类对象
     */
    UserCenterResponseCallback(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * 请求成功时向界面的handler投递任务
     *
     * @param requestWhat 请求的标识
     * @param result 返回结果
     */
    @Override
    public void onRender(int requestWhat, RequestTResult result) {
        // Only successful results post to handler, so the task runs on that handler's thread.
        // Failed results produce no feedback.
        if(result.isSuccess()) {
            activity.handler.post(new UserCenterEmptyRunnable(this));
        }
    }
}
