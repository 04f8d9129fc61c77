package com.caltafen.android.ui.activity.strategy;

/**
 * Runnable posted by StrategyDetailUncollectFailCallback that closes the progress dialog and
 * toasts the failure message.
 */
class StrategyDetailUncollectFailToastTask implements Runnable {
    final StrategyDetailUncollectFailCallback callback;
    final String message;

    StrategyDetailUncollectFailToastTask(StrategyDetailUncollectFailCallback callback, String message) {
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
