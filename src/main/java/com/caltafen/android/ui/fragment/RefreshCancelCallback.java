/*
 * On a cancelled request, stops both the list's refresh and its load-more, whatever error number
 * is passed.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.listener.ResponseCallback;

class RefreshCancelCallback implements ResponseCallback.ResponseCancel {
    final HomeReadingsFragment fragment;

    RefreshCancelCallback(HomeReadingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancle(int errorNo) {
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }
}
