/*
 * Handles a finished individual-stock request. It always ends the pull-to-refresh state first. On
 * success it hands the result to HomeIndividualSuccessRunnable on the fragment's handler and
 * re-arms the auto-refresh timer, while a failed result only shows its message as a toast.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.constant.state.NetState;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

class HomeIndividualSuccessCallback implements ResponseSucess {
    final HomeIndividualFragment fragment;

    HomeIndividualSuccessCallback(HomeIndividualFragment homeIndividualFragment) {
        this.fragment = homeIndividualFragment;
    }

    @Override
    public void onRender(int i, RequestTResult requestTResult) {
        this.fragment.scrollView.stopRefresh();
        if (requestTResult.isSuccess()) {
            this.fragment.silentRefresh = true;
            this.fragment.scrollView.setRefreshTime(TimeUtils.getCurrentTime());
            this.fragment.handler.post(new HomeIndividualSuccessRunnable(this, requestTResult));
            // Removing every pending refreshRunnable before posting again keeps successive
            // successes from stacking extra delayed refreshes.
            this.fragment.handler.removeCallbacks(this.fragment.refreshRunnable);
            // The next refresh is scheduled only when autoRefreshPaused is false and NetState
            // reports auto refresh as enabled; otherwise the timer stays cleared until another
            // success arrives.
            if (!this.fragment.autoRefreshPaused && NetState.openAutoRefresh(this.fragment.getActivity())) {
                this.fragment.handler.postDelayed(this.fragment.refreshRunnable, NetState.getRefreshTimer(this.fragment.getActivity()));
                return;
            }
            return;
        }
        this.fragment.showToast(requestTResult.getMsg());
    }
}
