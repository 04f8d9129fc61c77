/*
 * Redraws the search result list from displayedList, reading the list when the handler runs it
 * rather than when it was posted.
 */
package com.caltafen.android.ui.activity.rankings;

class SalesDepartSearchUpdateRunnable implements Runnable {
    final SalesDepartSearchSuccessCallback callback;

    SalesDepartSearchUpdateRunnable(SalesDepartSearchSuccessCallback salesDepartSearchSuccessCallback) {
        this.callback = salesDepartSearchSuccessCallback;
    }

    public void run() {
        this.callback.activity.updateList(this.callback.activity.displayedList, false);
    }
}
