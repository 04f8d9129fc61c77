package com.caltafen.android.ui.activity.strategy;

/**
 * Runnable run after a successful rename. It shows the stored name in nameView and clears the edit
 * box.
 */
class StrategyDetailRenameSuccessTask implements Runnable {
    final StrategyDetailRenameRenderCallback callback;

    StrategyDetailRenameSuccessTask(StrategyDetailRenameRenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.nameView.setText(this.callback.name);
        this.callback.activity.nameEdit.setText("");
    }
}
