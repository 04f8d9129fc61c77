/*
 * Key listener on the search input that starts a stock search with the current text only when the
 * Enter key is released, so each press searches once. An empty field shows a toast instead of
 * searching.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    private final StockPressureSearchActivity activity;

    SearchKeyListener(StockPressureSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                String keyword = activity.getTextViewValue(activity.searchInput);
                if (!TextUtils.isEmpty(keyword)) {
                    activity.searchStocks(keyword);
                } else {
                    activity.showToast("请输入关键词！");
                }
            }
        }
        // Returning false leaves the event unconsumed, so the input's normal key handling still
        // runs.
        return false;
    }
}
