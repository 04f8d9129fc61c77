/*
 * Receives the market home response and, only when it reports success, posts a
 * HomeMarketSuccessRunnable on the fragment's handler to apply it; failed results are dropped
 * without a message.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.entity.index.HomeBean;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;

class HomeMarketSuccessCallback implements ResponseSucess<HomeBean> {
    final HomeMarketFragment fragment;

    HomeMarketSuccessCallback(HomeMarketFragment homeMarketFragment) {
        this.fragment = homeMarketFragment;
    }

    @Override
    public void onRender(int i, RequestTResult<HomeBean> requestTResult) {
        if (requestTResult.isSuccess()) {
            this.fragment.handler.post(new HomeMarketSuccessRunnable(this, requestTResult));
        }
    }
}
