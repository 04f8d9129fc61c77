/*
 * Toggles the clicked stock in the portfolio. A stock already held opens the fragment's delete
 * confirmation dialog; otherwise PortfolioManager adds it with the fragment's request listener.
 * Each path reports its own click event.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.manager.stock.PortfolioManager;

class PortfolioToggleListener implements View.OnClickListener {
    final StockDetailFragment fragment;


    PortfolioToggleListener(StockDetailFragment stockDetailFragment) {
        this.fragment = stockDetailFragment;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must be the StockBase whose code and name are used below.
        StockBase stock = (StockBase) v.getTag();
        if (PortfolioManager.isStockInPortfolio(stock.getStockCode())) {
            this.fragment.showDeleteDialog(stock);
            ServiceAnalyticsReport.reportClickedEvent("shanchu_zixuan");
            return;
        }
        PortfolioManager.addStock(stock.getStockCode(), stock.getStockName(), this.fragment.requestListener);
        ServiceAnalyticsReport.reportClickedEvent("jiaru_zixuan");
    }
}
