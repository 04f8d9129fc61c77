/*
 * Ends the scroll view's pull-to-refresh after a minute response. It checks again, when it runs,
 * that the activity exists and is not finishing, because it runs later than the check in
 * handleResult.
 */
package com.caltafen.android.ui.fragment;

class StopRefreshIfAliveRunnable implements Runnable {
    final StockDetailRequestListener2 listener;

    StopRefreshIfAliveRunnable(StockDetailRequestListener2 stockDetailRequestListener2) {
        this.listener = stockDetailRequestListener2;
    }

    @Override
    public void run() {
        if (this.listener.fragment.getActivity() != null && !this.listener.fragment.getActivity().isFinishing()) {
            this.listener.fragment.scrollView.stopRefresh();
        }
    }
}
