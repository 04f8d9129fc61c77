package com.caltafen.android.ui.activity.rankings;

/**
 * Redraws the list after an error, showing the just-cleared displayedList.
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
