/*
 * Click handler for the fragment's delete menu. Only the confirm_delete button removes the tagged
 * stock from the portfolio and announces the removal on the event bus, but every click closes the
 * menu dialog.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.AddDelStockEvent;
import com.caltafen.android.bus.event.DeleteStockEvent;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.manager.stock.PortfolioManager;

class RemoveStockClickListener implements View.OnClickListener {
    final StockDetailFragment fragment;

    RemoveStockClickListener(StockDetailFragment stockDetailFragment) {
        this.fragment = stockDetailFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_delete:
                StockBase stock = (StockBase) v.getTag();
                PortfolioManager.removeStock(stock.getStockCode(), this.fragment.requestListener);
                // Two events follow the removal request: DeleteStockEvent carries the stock code,
                // and AddDelStockEvent carries no data.
                BusProvider.getInstance().post(new DeleteStockEvent(stock.getStockCode()));
                BusProvider.getInstance().post(new AddDelStockEvent());
                break;
        }
        this.fragment.dismissMenuDialog();
    }
}
