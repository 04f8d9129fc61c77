/*
 * Receives the outcome of the activity's network requests and routes it by request code. Code 1012
 * carries a stock list to display, and code 1013 marks a search as done and switches the activity
 * into search mode. Every result first stops the list's refresh indicator and closes the progress
 * dialog.
 */
package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;

class SearchRequestListener extends QuRequestListener {
    final StockPressureSearchActivity activity;

    SearchRequestListener(StockPressureSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Screen updates are posted to handler rather than done inline.
     */
    public void handleResult(int requestCode, RequestTResult tResult) {
        activity.resultList.stopRefresh();
        activity.dismissProgressDialog();
        activity.resultList.stopRefresh();
        if (requestCode == 1012) {
            if (tResult.isSuccess()) {
                // The payload is cast unchecked to a list and replaces the displayed list, which
                // the posted redraws and the item click tasks later read by index.
                activity.displayedResults = (ArrayList) tResult.getT();
                activity.handler.post(new ShowSearchResultRunnable(this));
                activity.resultList.setRefreshTime(TimeUtils.getCurrentTime());
            } else {
                // On failure the current list is emptied in place, so the posted redraw shows
                // nothing.
                activity.displayedResults.clear();
                activity.handler.post(new ClearSearchResultRunnable(this));
            }
        } else if (requestCode == 1013) {
            if (tResult.isSuccess()) {
                activity.isSearchMode = true;
                activity.handler.post(new SearchCompleteRunnable(this));
            } else {
                // A failed 1013 request only shows the server message; search mode and the list
                // stay as they were.
                activity.showToast(tResult.getMsg());
            }
        }
    }

    @Override
    public void onStart(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Every success result is cast to RequestTResult, so a payload of any other type throws a
        // ClassCastException.
        handleResult(requestCode, (RequestTResult) result);
    }

    @Override
    public void onFailed(int requestCode, String message) {
        // Transport failures skip the routing by request code and only stop the progress UI and
        // show the message.
        activity.dismissProgressDialog();
        activity.resultList.stopRefresh();
        activity.showToast(message);
    }
}
