package com.caltafen.android.ui.fragment;

import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

/** The server forgot the device's watch list: the prefs say so. */
class ClearDeviceCallback implements ResponseCallback.ResponseSucess {
    private final HomeUserCenterFragment fragment;

    ClearDeviceCallback(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRender(int requestWhat, RequestTResult result) {
        fragment.clearDevicePrefs.edit().putString("clear_device", "clear").commit();
    }
}
