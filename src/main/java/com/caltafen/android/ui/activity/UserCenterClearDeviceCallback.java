/*
 * Response handler that records the device clear in the activity's clearDevicePrefs by storing the
 * string clear under the key clear_device.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

/**
 * 用户中心界面的解绑该设备回调函数
 *
 */
class UserCenterClearDeviceCallback implements ResponseCallback.ResponseSucess {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类对象
     */
    UserCenterClearDeviceCallback(UserCenterActivity activity) {
        this.activity = activity;
    }


    /**
     * 解绑该设备回调函数
     *
     * @param requestWhat 请求的标识
     * @param result 返回结果
     */
    @Override
    public void onRender(int requestWhat, RequestTResult result) {
        // The value is written without checking result.isSuccess. commit() writes synchronously on
        // the calling thread.
        activity.clearDevicePrefs.edit().putString("clear_device", "clear").commit();
    }
}
