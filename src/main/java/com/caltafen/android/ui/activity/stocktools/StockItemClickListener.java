/*
 * Opens the stock detail screen for a tapped row of the oversold table. It passes the activity's
 * whole stock list and the row index read from the view's tag, so the detail screen opens on that
 * stock and keeps the rest of the list.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;

class StockItemClickListener implements View.OnClickListener {
    private final StockOverSoldActivity activity;

    StockItemClickListener(StockOverSoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The -1 default turns a view without a usable Integer tag into a no-op. A failed cast is
        // reported with the view's text, or with its string form when the view is not a TextView.
        int position = -1;
        try {
            position = (Integer) v.getTag();
        } catch (Exception e) {
            ErrorReport.reportException(e, "click v failed[" + (v instanceof TextView ? ((TextView) v).getText() : v.toString()) + "]");
        }
        if (position >= 0) {
            // The analytics click event is reported only for valid positions.
            ServiceAnalyticsReport.reportClickedEvent("hangqing");
            Intent intent = new Intent(activity.mContext, StockDetailActivity.class);
            intent.putParcelableArrayListExtra("STOCK_LIST", activity.stocks);
            intent.putExtra("STOCK_INDEX", position);
            activity.startActivity(intent);
        }
    }
}
