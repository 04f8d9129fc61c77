/*
 * Runs on the fragment's handler to replace the fragment's stocks with the result payload, cast
 * unchecked to a List, and then redraws through updateViews.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.library.http.result.RequestTResult;

import java.util.List;

class HomeIndividualSuccessRunnable implements Runnable {
    final HomeIndividualSuccessCallback parent;
    final RequestTResult result;

    HomeIndividualSuccessRunnable(HomeIndividualSuccessCallback homeIndividualSuccessCallback, RequestTResult requestTResult) {
        this.parent = homeIndividualSuccessCallback;
        this.result = requestTResult;
    }

    @Override
    public void run() {
        // getT must return a List here, or this line throws ClassCastException.
        this.parent.fragment.stocks = (List) this.result.getT();
        this.parent.fragment.updateViews();
    }
}
