/*
 * Runnable posted through the search screen's handler; it redraws the list from currentResults,
 * which the request listener sets before posting it.
 */
package com.caltafen.android.ui.activity.stock;

// StockSearchRequestListener 搜索结果更新Runnable
class SearchResultsUpdater implements Runnable {
        final StockSearchRequestListener listener;
        
        SearchResultsUpdater(StockSearchRequestListener listener) {
            this.listener = listener;
        }
        
        public void run() {
            listener.activity.showResults(listener.activity.currentResults, false);
        }
    }
