/*
 * Starts a search when Enter is released in the search input, or asks for a keyword when the input
 * is empty.
 */
package com.caltafen.android.ui.activity.rankings;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class StockSearchOnRankKeyListener implements View.OnKeyListener {
    final StockSearchOnRankActivity activity;

    StockSearchOnRankKeyListener(StockSearchOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP and key 66 is KEYCODE_ENTER, so each press searches once,
        // on release.
        if (event.getAction() == 1 && event.getKeyCode() == 66) {
            String keyWord = this.activity.getTextViewValue(this.activity.searchInput);
            if (TextUtils.isEmpty(keyWord)) {
                this.activity.showToast("请输入关键词！");
            } else {
                this.activity.requestSearch(keyWord);
            }
        }
        // Returning false lets the view still handle the key itself.
        return false;
    }
}
