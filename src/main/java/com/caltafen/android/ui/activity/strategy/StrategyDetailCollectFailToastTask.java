package com.caltafen.android.ui.activity.strategy;

/**
 * Runnable posted by StrategyDetailCollectFailCallback that closes the progress dialog and toasts
 * the failure message.
 */
class StrategyDetailCollectFailToastTask implements Runnable {
    final StrategyDetailCollectFailCallback callback;
    final String message;

    StrategyDetailCollectFailToastTask(StrategyDetailCollectFailCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.activity.dismissProgressDialog();
        // A null message falls back to the fixed system-busy text.
        this.callback.activity.showToast(this.message != null ? this.message : "系统繁忙，请稍后再试");
    }
}
