/*
 * Closes the chart screen by calling finish on its StockChartActivity when the view is clicked.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;

// 关闭按钮点击监听
class FinishClickListener implements View.OnClickListener {
    final StockChartActivity activity;
    FinishClickListener(StockChartActivity activity) {
        this.activity = activity;
    }
    public void onClick(View arg0) {
        activity.finish();
    }
}
