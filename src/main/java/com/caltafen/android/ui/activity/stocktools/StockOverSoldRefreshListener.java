/*
 * Drives paging of the oversold table from the list's pull-to-refresh and load-more gestures.
 */
package com.caltafen.android.ui.activity.stocktools;

class StockOverSoldRefreshListener implements com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener {
    final StockOverSoldActivity activity;
    
    StockOverSoldRefreshListener(StockOverSoldActivity stockoversoldactivity) {
        super();
        activity = stockoversoldactivity;
    }
    
    /**
     * Refresh restarts at page 1. Load more moves one page on. Both then call requestTable.
     */
    public void onRefresh() {
        // loaded records which gesture started the request: false for a refresh, true for a load
        // more.
        activity.loaded=false;
        activity.pageIndex=1;
        
        activity.requestTable();
        
    }
    
    @Override
    public void onLoadMore() {
        activity.loaded=true;
        activity.pageIndex+=1;
        
        activity.requestTable();
    }
 
}
