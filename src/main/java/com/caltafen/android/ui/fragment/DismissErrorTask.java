/*
 * Runnable that, when run, closes the given fragment's error dialog.
 */
package com.caltafen.android.ui.fragment;

class DismissErrorTask implements Runnable {
    final BaseQuFragment fragment;

    DismissErrorTask(BaseQuFragment baseQuFragment) {
        this.fragment = baseQuFragment;
    }

    @Override
    public void run() {
        this.fragment.dismissErrorDialog();
    }
}
