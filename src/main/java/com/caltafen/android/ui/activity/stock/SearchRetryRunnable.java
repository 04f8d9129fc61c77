/*
 * Runnable that reaches StockSearchActivity through a StockSearchRequestListener and passes its
 * currentResults back to showResults with false.
 */
package com.caltafen.android.ui.activity.stock;

/**
 * 重新显示当前搜索结果
 */
class SearchRetryRunnable implements Runnable {
    final StockSearchRequestListener controller;

    SearchRetryRunnable(StockSearchRequestListener controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.activity.showResults(controller.activity.currentResults, false);
    }
}
