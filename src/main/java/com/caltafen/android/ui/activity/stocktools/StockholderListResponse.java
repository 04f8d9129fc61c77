/*
 * Shows a stockholder relation reply. On success, it prepends a group holding null and the item
 * last clicked, shows the result groups and hides the keyboard. A failed reply does nothing.
 */
package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.android.entity.stock.StockGdglBean;
import com.caltafen.library.http.result.RequestTResult;

import java.util.ArrayList;
import java.util.List;

class StockholderListResponse implements com.caltafen.android.listener.ResponseCallback.ResponseSucess<List<List<StockGdglBean>>> {
    final StockholderRelativeActivity activity;

    StockholderListResponse(StockholderRelativeActivity stockholderrelativeactivity) {
        super();
        activity = stockholderrelativeactivity;
    }

    public void onRender(int i, RequestTResult<List<List<StockGdglBean>>> r) {
        if(r.isSuccess()) {
           List<List<StockGdglBean>> newDatas=r.getT();
            
            List<StockGdglBean> newAllDatas=new ArrayList<>();
            newAllDatas.add(null);
            newAllDatas.add(activity.thisClickThink);//每次一查询的股东序列时，都要添加当前的点击项，确保可以看到区别
            // The new group goes in at index 0 of the reply's own list, so showHolderResults
            // receives it first.
            newDatas.add(0, newAllDatas);
            activity.showHolderResults(newDatas);
            activity.hideSoftInputKeyboard();
           
        }
    }
}
