/*
 * Starts a sales-department search from the input text when the enter key is released, or shows a
 * toast asking for a keyword when the field is empty.
 */
package com.caltafen.android.ui.activity.rankings;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class SalesDepartSearchKeyListener implements View.OnKeyListener {
    final SalesDepartSearchActivity activity;

    SalesDepartSearchKeyListener(SalesDepartSearchActivity salesDepartSearchActivity) {
        this.activity = salesDepartSearchActivity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // search when the enter key is released
        if (event.getAction() == 1 && event.getKeyCode() == 66) {
            String key = this.activity.getTextViewValue(this.activity.searchInput);
            if (!TextUtils.isEmpty(key)) {
                this.activity.requestSearch(key);
            } else {
                this.activity.showToast("请输入关键词！");
            }
        }
        // Returning false leaves the key event unconsumed, so the input field still handles it
        // normally.
        return false;
    }
}
