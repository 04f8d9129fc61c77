/*
 * Runnable that ends the pull-to-refresh animation of the fragment's scroll view.
 */
package com.caltafen.android.ui.fragment;

class StopRefreshTask2 implements Runnable {
    final StockDetailRequestListener helper;

    StopRefreshTask2(StockDetailRequestListener stockDetailRequestListener) {
        this.helper = stockDetailRequestListener;
    }

    @Override
    public void run() {
        // The stop is skipped when the fragment has no activity or its activity is finishing,
        // because the task may run after either happens.
        if (this.helper.fragment.getActivity() != null && !this.helper.fragment.getActivity().isFinishing()) {
            this.helper.fragment.scrollView.stopRefresh();
        }
    }
}
