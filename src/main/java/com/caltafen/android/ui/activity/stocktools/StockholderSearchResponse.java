package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.android.entity.stock.StockholdeSearchBean;
import com.caltafen.library.http.result.RequestTResult;

import java.util.List;

class StockholderSearchResponse implements com.caltafen.android.listener.ResponseCallback.ResponseSucess<List<StockholdeSearchBean>> {
    final StockholderRelativeActivity activity;

    StockholderSearchResponse(StockholderRelativeActivity stockholderrelativeactivity) {
        super();
        activity = stockholderrelativeactivity;
    }

    public void onRender(int i, RequestTResult<List<StockholdeSearchBean>> r) {
        // The list is stored so an item click can look up a bean by position. A failed result
        // changes nothing.
        if(r.isSuccess())
        {
            activity.searchResults = r.getT();
            activity.showSearchResults(r.getT());
        }
    }
}
