/*
 * Ends the scroll view's pull-to-refresh state when the individual-stock request fails; the error
 * code and message are both ignored, so no toast appears.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class HomeIndividualFailedCallback implements ResponseFailed {
    final HomeIndividualFragment fragment;

    HomeIndividualFailedCallback(HomeIndividualFragment homeIndividualFragment) {
        this.fragment = homeIndividualFragment;
    }

    @Override
    public void onFailed(int i, String str) {
        this.fragment.scrollView.stopRefresh();
    }
}
