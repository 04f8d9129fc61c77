/*
 * Runnable that dismisses holder.fragment's progress dialog. When the fragment's direction equals
 * "0", it also re-enables the list's load-more click and sets the list's status to 2.
 */
package com.caltafen.android.ui.fragment;

class ProgressDismissTask implements Runnable {
    final ReadingsFailCallback holder;

    ProgressDismissTask(ReadingsFailCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.fragment.dismissProgressDialog();
        if (holder.fragment.direction == "0") {
            holder.fragment.listView.setLoadMoreClickable(true);
            holder.fragment.listView.setTxtStatus(2);
        }
    }
}
