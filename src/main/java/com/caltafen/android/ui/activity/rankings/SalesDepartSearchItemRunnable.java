/*
 * After its delay, adds the tapped row's name to search history. It rereads displayedList at run
 * time, using the entry at position minus one.
 */
package com.caltafen.android.ui.activity.rankings;

class SalesDepartSearchItemRunnable implements Runnable {
    final SalesDepartSearchItemClickListener listener;
    final int position;

    SalesDepartSearchItemRunnable(SalesDepartSearchItemClickListener salesDepartSearchItemClickListener, int i) {
        this.listener = salesDepartSearchItemClickListener;
        this.position = i;
    }

    public void run() {
        this.listener.activity.addHistory((String) this.listener.activity.displayedList.get(this.position - 1));
    }
}
