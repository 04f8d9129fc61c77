/*
 * Starts a stock search when the search field receives one specific key event, or toasts a prompt
 * when the field is empty.
 */
package com.caltafen.android.ui.activity.stock;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * 搜索键盘事件监听器
 */
class StockSearchKeyListener implements View.OnKeyListener {
    final StockSearchActivity activity;

    StockSearchKeyListener(StockSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only one pair of action and key code triggers a search. The method always returns false,
        // so the key event is not consumed and default handling continues.
        if (event.getAction() == 1 && event.getKeyCode() == 66) {
            String keyword = activity.getTextViewValue(activity.searchInput);
            if (!TextUtils.isEmpty(keyword)) {
                activity.searchStocks(keyword);
            } else {
                activity.showToast("请输入关键词！");
            }
        }
        return false;
    }
}
