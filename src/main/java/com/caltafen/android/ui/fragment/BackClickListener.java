package com.caltafen.android.ui.fragment;

import android.view.View;

/**
 * Back arrow of a stock detail page: goes back as the system back key does.
 */
class BackClickListener implements View.OnClickListener {
    final StockDetailFragment fragment;

    BackClickListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mContext.onBackPressed();
    }
}
