/*
 * Handles a tap on a sortable header of the strong-stock table. It cycles that column's sort
 * state, shows an up or down arrow beside the header text and reloads the data with the new sort.
 * The column number is offset: the tag and state lists use column - 1 and the header text views
 * use column - 2, so column 3 reads tag 2 and header view 1.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltafen.library.utils.ScreenUtils;

class SortHeaderClickListener implements android.view.View.OnClickListener {
    final StockStrongActivity activity;
    final int column;

    SortHeaderClickListener(StockStrongActivity stockstrongactivity, int i) {
        super();
        activity = stockstrongactivity;
        column = i;
    }

    public void onClick(View view) {
        // A column whose tag is empty is not sortable, and the tap does nothing.
        if(! TextUtils.isEmpty((CharSequence)activity.sortableColumns.get(-1 + column)))
        {
            activity.resetSortStates(-1 + column);
            // The state cycles from unset to asc, from asc to desc, and from desc back to asc.
            if(TextUtils.isEmpty((CharSequence)activity.sortStates.get(-1 + column)))
            {
                activity.sortStates.set(-1 + column, "asc");
                ((TextView)activity.sortTextViews.get(-2 + column)).setCompoundDrawables(null, null, activity.upDrawable, null);
            } else
            if("asc".equals(activity.sortStates.get(-1 + column)))
            {
                activity.sortStates.set(-1 + column, "desc");
                ((TextView)activity.sortTextViews.get(-2 + column)).setCompoundDrawables(null, null, activity.downDrawable, null);
            } else
            if("desc".equals(activity.sortStates.get(-1 + column)))
            {
                activity.sortStates.set(-1 + column, "asc");
                ((TextView)activity.sortTextViews.get(-2 + column)).setCompoundDrawables(null, null, activity.upDrawable, null);
            }
            ((TextView)activity.sortTextViews.get(-2 + column)).setCompoundDrawablePadding(ScreenUtils.dip2px(activity.mContext, 5F));
            ((TextView)activity.sortTextViews.get(-2 + column)).setPadding(0, 0, ScreenUtils.dip2px(activity.mContext, 5F), 0);
            // The chosen tag and order are copied to the activity first, so loadStockStrong runs
            // with the new tag and order.
            activity.period = (String)activity.sortableColumns.get(-1 + column);
            activity.sortOrder = (String)activity.sortStates.get(-1 + column);
            activity.loadStockStrong();
            return;
        }
    }
}
