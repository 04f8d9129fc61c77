/*
 * Applies an industry response to the activity: on success it stores the list in industryList,
 * reverses it when sortAscending is set, and rebuilds the adapter with setupAdapter; otherwise it
 * toasts the result message.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.entity.stock.StockHotIndustryList;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;

class HotIndustryRenderCallback implements ResponseCallback.ResponseSucess {
    final HotIndustryListActivity activity;

    HotIndustryRenderCallback(HotIndustryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int taskId, RequestTResult result) {
        // The refresh header stops before the result is checked, so it stops for success, failure
        // and empty data alike.
        activity.listView.stopRefresh();
        if (result.isSuccess()) {

            activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
            ArrayList<StockHotIndustryList> list = (ArrayList<StockHotIndustryList>) result.getT();
            // A null or empty list keeps the previously shown industryList and adapter unchanged.
            if (list == null || list.size() == 0) {
                activity.showBlankToast("无更多数据");
                return;
            }
            activity.industryList = list;
            // Reversing here keeps freshly loaded data in line with the current sortAscending
            // state, the same flip the sort button applies.
            if (activity.sortAscending) {
                Collections.reverse(activity.industryList);
            }
            activity.setupAdapter();
        } else {
            activity.showToast(result.getMsg());
        }
    }
}
