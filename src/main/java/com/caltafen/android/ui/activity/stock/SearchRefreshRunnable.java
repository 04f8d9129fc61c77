/*
 * Task that, when run, calls showResults with the activity's currentResults and false, reaching
 * the activity through the request listener it holds.
 */
package com.caltafen.android.ui.activity.stock;

/**
 * 重新显示当前搜索结果
 */
class SearchRefreshRunnable implements Runnable {
    final StockSearchRequestListener controller;

    SearchRefreshRunnable(StockSearchRequestListener controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.activity.showResults(controller.activity.currentResults, false);
    }
}
