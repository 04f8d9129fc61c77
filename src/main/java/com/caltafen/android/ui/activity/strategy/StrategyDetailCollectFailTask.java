package com.caltafen.android.ui.activity.strategy;

/**
 * Runnable posted when the server answers a collect request without success. It shows the "collect
 * failed, try again later" message.
 */
class StrategyDetailCollectFailTask implements Runnable {
    final StrategyDetailCollectRenderCallback callback;

    StrategyDetailCollectFailTask(StrategyDetailCollectRenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showSuccMsg("收藏失败，请稍后重试");
    }
}
