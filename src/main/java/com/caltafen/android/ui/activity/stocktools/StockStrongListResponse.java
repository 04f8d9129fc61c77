/*
 * Applies a strong-stock table reply to the activity. It stops the list's loading indicators and,
 * on success, reads the sort tags, stock rows and colored columns from the bean, derives the
 * column titles and redraws the table. A failed reply shows its message instead.
 */
package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.android.entity.stocktools.StockStrongBean;
import com.caltafen.library.utils.TimeUtils;

import java.util.List;

class StockStrongListResponse implements com.caltafen.android.listener.ResponseCallback.ResponseSucess {
    final StockStrongActivity activity;

    StockStrongListResponse(StockStrongActivity stockstrongactivity) {
        super();
        activity = stockstrongactivity;
    }

    public void onRender(int i, com.caltafen.library.http.result.RequestTResult requesttresult) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        if(requesttresult.isSuccess())
        {
        	activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
            // hasLoaded is set on any successful reply, even one with no bean.
            activity.hasLoaded=true;
            Object obj = (StockStrongBean)requesttresult.getT();
            if(obj != null)
            {
                Object obj1;
                if(((StockStrongBean) (obj)).sort_tags != null)
                    obj1 = ((StockStrongBean) (obj)).sort_tags;
                else
                    obj1 = null;
                activity.sortableColumns = ((List) (obj1));
                activity.initSortStates();
                // A null stock_list keeps the previous columnNames, so the table is redrawn with
                // the old rows.
                if(((StockStrongBean) (obj)).stock_list != null)
                {
                    activity.columnNames.clear();
                    activity.columnNames.addAll(((StockStrongBean) (obj)).stock_list);
                }
                if(((StockStrongBean) (obj)).color_column != null)
                    obj1 = ((StockStrongBean) (obj)).color_column;
                else
                    obj1 = null;
                activity.selectedColumns = ((List) (obj1));
                // Titles are built from columnNames before populateTable draws those rows, and
                // initSelectedColumns runs only after the new selectedColumns is in place.
                activity.columnTitles = activity.buildColumnTitles(activity.columnNames);
                activity.initSelectedColumns();
                activity.populateTable(activity.columnNames);
            }
        } else   
        	activity.showToast(requesttresult.getMsg());
    }
}
