/*
 * Success callback that ignores its arguments, records the "clear" value through
 * Const.setClearDevice, and lets PortfolioManager load from the server again.
 */
package com.caltafen.android.manager.stock;

import com.caltafen.android.constant.Const;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

final class ClearDeviceCallback implements ResponseCallback.ResponseSucess{
    @Override
    public void onRender(int type, RequestTResult requestT) {
        Const.setClearDevice("clear");
        PortfolioManager.allowServerLoad = true;
    }
}
