package com.caltafen.android.ui.activity.strategy;

/**
 * Runnable posted when the server answers an uncollect request without success. It shows the
 * "uncollect failed, try again later" message.
 */
class StrategyDetailUncollectFailTask implements Runnable {
    final StrategyDetailUncollectRenderCallback callback;

    StrategyDetailUncollectFailTask(StrategyDetailUncollectRenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showSuccMsg("取消收藏失败，请稍后重试");
    }
}
