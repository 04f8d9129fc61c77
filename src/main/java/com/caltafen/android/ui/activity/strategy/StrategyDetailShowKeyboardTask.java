/*
 * Runnable that opens the soft keyboard for the rename edit box, using the InputMethodManager it
 * was given and flag 1.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.inputmethod.InputMethodManager;

class StrategyDetailShowKeyboardTask implements Runnable {
    final StrategyDetailActivity activity;
    final InputMethodManager manager;

    StrategyDetailShowKeyboardTask(StrategyDetailActivity activity, InputMethodManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.showSoftInput(this.activity.nameEdit, 1);
    }
}
