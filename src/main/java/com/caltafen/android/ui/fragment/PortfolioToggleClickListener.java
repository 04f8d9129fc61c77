/*
 * Toggles portfolio membership for the StockBase held in the clicked view's tag. A stock already
 * in the portfolio goes to showDeleteConfirm rather than being removed at once. A stock not yet in
 * it is added by code and name, and the fragment's dataListener receives the result.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.manager.stock.PortfolioManager;

class PortfolioToggleClickListener implements View.OnClickListener {
    final StockIndexDetailFragment fragment;

    PortfolioToggleClickListener(StockIndexDetailFragment stockIndexDetailFragment) {
        this.fragment = stockIndexDetailFragment;
    }

    @Override
    public void onClick(View view) {
        StockBase stockBase = (StockBase) view.getTag();
        if (PortfolioManager.isStockInPortfolio(stockBase.getStockCode())) {
            fragment.showDeleteConfirm(stockBase);
        } else {
            PortfolioManager.addStock(stockBase.getStockCode(), stockBase.getStockName(), fragment.dataListener);
        }
    }
}
