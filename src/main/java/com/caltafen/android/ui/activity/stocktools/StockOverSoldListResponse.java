/*
 * Takes the oversold table reply, stops the list's loading indicators and, on success, rebuilds
 * the activity's table state before drawing it. The bean supplies the title, the sort tags
 * (rowValues), the stock rows (extraColumns) and the colored column indexes. The split columns and
 * column flags are derived from these in that order, and then renderTable draws extraColumns. A
 * failed reply only shows its message.
 */
package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.android.entity.stocktools.StockOverSoldBean;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.List;

class StockOverSoldListResponse implements
        com.caltafen.android.listener.ResponseCallback.ResponseSucess {
    final StockOverSoldActivity activity;
    
    StockOverSoldListResponse(StockOverSoldActivity stockoversoldactivity) {
        super();
        activity = stockoversoldactivity;
    }
    
    public void onRender(int i, RequestTResult requesttresult) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        
        if (requesttresult.isSuccess()) {
            activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
            
            StockOverSoldBean stockoversoldbean = (StockOverSoldBean) requesttresult
                    .getT();
            
            // silentRefresh is set on every successful reply, even when the bean is null.
            activity.silentRefresh = true;
            
            if (stockoversoldbean != null) {
                activity.titleBar.setCenterTextView(stockoversoldbean.title);
                
                List list = ((stockoversoldbean.sort_tags != null) ? stockoversoldbean.sort_tags
                        : null);
                activity.rowValues = list;
                activity.initSortStates();
                
                if (stockoversoldbean.stock_list != null) {
                    // Page 1 replaces the rows. Later pages append and skip entry 0 of the new
                    // page, so a page of 21 entries adds 20 rows.
                    if (activity.pageIndex == 1) {
                        activity.extraColumns.clear();
                        activity.extraColumns.addAll(stockoversoldbean.stock_list);
                    } else {
                        List<String> newDatas = stockoversoldbean.stock_list;
                        for (int s1 = 1; s1 < newDatas.size(); s1++) {
                            activity.extraColumns
                                    .add(newDatas.get(s1));
                        }
                    }
                }
                list = ((stockoversoldbean.color_column != null) ? stockoversoldbean.color_column
                        : null);
                activity.sortedColumnIndexes = list;
                // Columns are split only after the new rows are in place, and initColumnFlags runs
                // only after sortedColumnIndexes is set.
                activity.columns = activity.splitColumns(activity.extraColumns);
                activity.initColumnFlags();
                
                activity.renderTable(activity.extraColumns);
            }
        } else {
            activity.showToast(requesttresult.getMsg());
        }
    }
    
}
