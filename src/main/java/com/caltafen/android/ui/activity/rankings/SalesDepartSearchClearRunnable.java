package com.caltafen.android.ui.activity.rankings;

/**
 * Redraws the list after an error or an empty result, showing displayedList.
 */
class SalesDepartSearchClearRunnable implements Runnable {
    final SalesDepartSearchSuccessCallback callback;

    SalesDepartSearchClearRunnable(SalesDepartSearchSuccessCallback salesDepartSearchSuccessCallback) {
        this.callback = salesDepartSearchSuccessCallback;
    }

    public void run() {
        this.callback.activity.updateList(this.callback.activity.displayedList, false);
    }
}
