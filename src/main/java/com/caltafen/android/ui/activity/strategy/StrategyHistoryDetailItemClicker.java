/*
 * Opens StockDetailActivity for a tapped table cell on the history detail screen, using the row
 * position stored in the cell's tag.
 */
package com.caltafen.android.ui.activity.strategy;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.service.ErrorReport;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;

class StrategyHistoryDetailItemClicker implements View.OnClickListener {
    final StrategyHistoryDatailActivity activity;
    StrategyHistoryDetailItemClicker(StrategyHistoryDatailActivity activity ) {this.activity = activity;}
    @Override public void onClick(View v) {
        int index = -1;
        // The tag must be an Integer. A null or non-Integer tag throws; the exception is reported
        // with the view's text or toString in brackets, and index stays -1, so nothing opens.
        try { index = (Integer) v.getTag(); }
        catch ( Exception e ) {
            String info = "[".concat ( ( v instanceof TextView ) ? ( (TextView) v ).getText ().toString () : v.toString () ).concat ( "]" );
            ErrorReport.reportException ( e, "click v failed".concat ( info ) );
        }
        if ( index >= 0 ) {
            // The whole stockList is sent along with STOCK_INDEX, so a tag of 3 opens the list at
            // element 3.
            Intent intent = new Intent ( activity.mContext, StockDetailActivity.class );
            intent.putParcelableArrayListExtra("STOCK_LIST", activity.stockList);
            intent.putExtra("STOCK_INDEX", index);
            activity.startActivity(intent);
        }
    }
}
