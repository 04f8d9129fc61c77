package com.caltafen.android.ui.activity.strategy;

/**
 * Runnable posted when the server answers a rename without success. It shows the "modify failed,
 * try again later" message.
 */
class StrategyDetailRenameFailTask implements Runnable {
    final StrategyDetailRenameRenderCallback callback;

    StrategyDetailRenameFailTask(StrategyDetailRenameRenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showSuccMsg("修改失败，请稍后重试");
    }
}
