/*
 * Click handler that opens the document list screen with DOC_TYPE 1 for the fragment's current
 * stock, unless the clicked view is tagged with Integer 0.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.ui.activity.stock.DocListActivity;

class SecondDocListClickListener implements View.OnClickListener {
    final StockDetailFragment fragment;

    SecondDocListClickListener(StockDetailFragment stockDetailFragment) {
        this.fragment = stockDetailFragment;
    }

    @Override
    public void onClick(View v) {
        // A null or non-Integer tag throws inside the try and is swallowed, so such a view still
        // opens the list.
        try {
            if (((Integer) v.getTag()).intValue() == 0) {
                return;
            }
        } catch (Exception e) {
        }
        Intent intent = new Intent(this.fragment.mContext, DocListActivity.class);
        intent.putExtra("DOC_TYPE", 1);
        intent.putExtra("stock_code", this.fragment.stockCode);
        this.fragment.startActivity(intent);
    }
}
