/*
 * Runnable that calls initViewData on the given BaseQuFragment when whatever holds it executes
 * run().
 */
package com.caltafen.android.ui.fragment;

class InitViewTask implements Runnable {
    final BaseQuFragment fragment;

    InitViewTask(BaseQuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.initViewData();
    }
}
