/*
 * Receives the strong-stock groups reply. On success with a bean, it posts a
 * StockStrongSelectedRunnable to the activity's uiHandler, so the lists are rebuilt from that
 * handler's queue. A failure shows its message, and the loading indicators are not touched here.
 */
package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.android.entity.stocktools.StockStrongSelectedBean;

class StockStrongSelectedResponse implements com.caltafen.android.listener.ResponseCallback.ResponseSucess {
    final StockStrongActivity activity;

    StockStrongSelectedResponse(StockStrongActivity stockstrongactivity) {
        super();
        activity = stockstrongactivity;
    }

    public void onRender(int i, com.caltafen.library.http.result.RequestTResult requesttresult) {
        if(requesttresult.isSuccess())
        {
            Object  obj = (StockStrongSelectedBean)requesttresult.getT();
            if(obj != null)
                activity.uiHandler.post(new StockStrongSelectedRunnable(this, ((StockStrongSelectedBean) (obj))));
        } else
        {
            activity.showToast(requesttresult.getMsg());
        }
    }
}
