/*
 * Handles clicks in the delete-confirmation menu. A click on the ok view removes the stock held in
 * the view's tag from the portfolio and announces the deletion on the event bus. Every click, ok
 * or not, then closes the menu.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.DeleteStockEvent;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.manager.stock.PortfolioManager;

class DeleteStockClickListener implements View.OnClickListener {
    final StockIndexDetailFragment fragment;

    DeleteStockClickListener(StockIndexDetailFragment stockIndexDetailFragment) {
        this.fragment = stockIndexDetailFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // The tag must hold a StockBase; a null tag fails at getStockCode.
                StockBase stockBase = (StockBase) view.getTag();
                PortfolioManager.removeStock(stockBase.getStockCode(), fragment.dataListener);
                BusProvider.getInstance().post(new DeleteStockEvent(stockBase.getStockCode()));
                break;
        }
        fragment.dismissMenuDialog();
    }
}
