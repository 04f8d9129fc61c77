/*
 * Opens the stock detail screen for a tapped cell of the strong-stock table. It passes the whole
 * stock list, with the tapped row as the start index.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;

class StockStrongItemClickListener implements android.view.View.OnClickListener {
    final StockStrongActivity activity;

    StockStrongItemClickListener(StockStrongActivity stockstrongactivity) {
        super();
        activity = stockstrongactivity;
    }

    public void onClick(View view) {
    	int position=0;
    	 try {
             // The row number comes from the view's Integer tag. A missing or non-Integer tag is
             // reported together with the view's text or description, and the row becomes -1.
             position =(Integer) view.getTag();
         } catch (Exception e) {
             ErrorReport.reportException(e,"click v failed[" + (view instanceof TextView ? ((TextView) view)
                 .getText() : view.toString()) + "]");
             position=-1;
         }
     
        
        // Only a row of 0 or more sends the click event and starts the detail screen.
        if(position>=0)
        {
        	ServiceAnalyticsReport.reportClickedEvent("hangqing");
        	Intent intent = new Intent(activity.mContext, StockDetailActivity.class);
            intent.putParcelableArrayListExtra(
                "STOCK_LIST", activity.stockList);
            intent.putExtra("STOCK_INDEX",
            		position);
            activity.startActivity(intent);
        }
    }
}
