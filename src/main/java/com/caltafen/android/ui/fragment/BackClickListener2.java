package com.caltafen.android.ui.fragment;

import android.view.View;

/**
 * Back arrow of an index detail page: goes back as the system back key does.
 */
class BackClickListener2 implements View.OnClickListener {
    final StockIndexDetailFragment fragment;

    BackClickListener2(StockIndexDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mContext.onBackPressed();
    }
}
