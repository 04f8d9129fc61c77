/*
 * Ends the pull-to-refresh state of the individual-stock home scroll view when a request is
 * cancelled; the int code is ignored and nothing else is shown.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.listener.ResponseCallback.ResponseCancel;

class HomeIndividualCancelCallback implements ResponseCancel {
    final HomeIndividualFragment fragment;

    HomeIndividualCancelCallback(HomeIndividualFragment homeIndividualFragment) {
        this.fragment = homeIndividualFragment;
    }

    @Override
    public void onCancle(int i) {
        this.fragment.scrollView.stopRefresh();
    }
}
