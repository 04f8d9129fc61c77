/*
 * Handles a tap on a sortable header of the oversold table. It cycles that column's sort order,
 * marks the header with an up or down arrow and requests the table again with that sort. Tags and
 * sort states are read at column - 1 and header views at column - 2, so header column 4 uses tag 3
 * and header view 2.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltafen.library.utils.ScreenUtils;

class StockOverSoldSortClickListener implements android.view.View.OnClickListener {
    final StockOverSoldActivity activity;
    final int column;
    
    StockOverSoldSortClickListener(StockOverSoldActivity stockstrongactivity, int i) {
        super();
        activity = stockstrongactivity;
        column = i;
    }
    
    public void onClick(View view) {
        // Columns with an empty tag are not sortable, and the tap is ignored.
        if(! TextUtils.isEmpty((CharSequence)activity.rowValues.get(-1 + column)))
        {
            activity.resetSortStates(-1 + column);
            // An unset column starts at asc. After that, each tap toggles between asc and desc.
            if(TextUtils.isEmpty((CharSequence)activity.sortStates.get(-1 + column)))
            {
                activity.sortStates.set(-1 + column, "asc");
                ((TextView)activity.sortHeaderViews.get(-2 + column)).setCompoundDrawables(null, null, activity.upDrawable, null);
            } else
            if("asc".equals(activity.sortStates.get(-1 + column)))
            {
                activity.sortStates.set(-1 + column, "desc");
                ((TextView)activity.sortHeaderViews.get(-2 + column)).setCompoundDrawables(null, null, activity.downDrawable, null);
            } else
            if("desc".equals(activity.sortStates.get(-1 + column)))
            {
                activity.sortStates.set(-1 + column, "asc");
                ((TextView)activity.sortHeaderViews.get(-2 + column)).setCompoundDrawables(null, null, activity.upDrawable, null);
            }
            ((TextView)activity.sortHeaderViews.get(-2 + column)).setCompoundDrawablePadding(ScreenUtils.dip2px(activity.mContext, 5F));
            ((TextView)activity.sortHeaderViews.get(-2 + column)).setPadding(0, 0, ScreenUtils.dip2px(activity.mContext, 5F), 0);
            // A new sort starts again at page 1. filterType gets the column tag, keyword gets the
            // order, and then requestTable is called, as on refresh.
            activity.pageIndex = 1;
            activity.filterType = (String)activity.rowValues.get(-1 + column);
            activity.keyword = (String)activity.sortStates.get(-1 + column);
            activity.requestTable();
            
            return;
        }
    }
}
