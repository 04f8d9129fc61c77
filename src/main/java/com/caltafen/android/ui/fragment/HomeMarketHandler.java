/*
 * Dispatches two message codes for the market home fragment. Code 1029 requests home market data
 * through ReqServerBus with homeCallback, and code 1290 calls refreshOnUi on the fragment.
 */
package com.caltafen.android.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.library.utils.NetWorkUtils;

class HomeMarketHandler extends Handler {
    final HomeMarketFragment fragment;

    HomeMarketHandler(HomeMarketFragment homeMarketFragment) {
        this.fragment = homeMarketFragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1029:
                // Without a network connection the 1029 message is dropped, and no request or
                // retry is made.
                if (NetWorkUtils.isNetWorkAvaliable(this.fragment.getActivity())) {
                    ReqServerBus.reqHomeMarket(this.fragment.activity, "", this.fragment.homeCallback);
                    return;
                }
                return;
            case 1290:
                this.fragment.refreshOnUi();
                return;
            default:
                return;
        }
    }
}
