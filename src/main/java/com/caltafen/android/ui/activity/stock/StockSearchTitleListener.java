/*
 * Title bar handler for the search screen: the left button calls closeInputMethod and then
 * finishes the activity, while the right button does nothing.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

/**
 * 搜索标题栏监听器
 */
class StockSearchTitleListener implements TitleBarListener {
    final StockSearchActivity activity;

    StockSearchTitleListener(StockSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked(int position, View view) {
        activity.closeInputMethod(activity);
        activity.finish();
    }

    @Override
    public void onRightClicked(int position, View view) {
    }
}
