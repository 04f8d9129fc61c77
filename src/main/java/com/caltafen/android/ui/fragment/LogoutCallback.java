package com.caltafen.android.ui.fragment;

import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

/** The logout reply: the local state was already cleared, so nothing is left to do. */
class LogoutCallback implements ResponseCallback.ResponseSucess {
    private final HomeUserCenterFragment fragment;

    LogoutCallback(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRender(int requestWhat, RequestTResult result) {
    }
}
