package com.caltafen.android.ui.activity.strategy;

/**
 * Runnable posted by StrategyDetailFailCallback that closes the progress dialog and shows the
 * failure message.
 */
class StrategyDetailFailToastTask implements Runnable {
    final StrategyDetailFailCallback callback;
    final String message;

    StrategyDetailFailToastTask(StrategyDetailFailCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.activity.dismissProgressDialog();
        // A null message is replaced by the fixed system-busy text.
        this.callback.activity.showToast(this.message != null ? this.message : "系统繁忙，请稍后再试");
    }
}
