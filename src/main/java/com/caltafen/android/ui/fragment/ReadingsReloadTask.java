/*
 * Runnable that refreshes the readings list by passing the fragment's current readingsList to
 * refreshListView.
 */
package com.caltafen.android.ui.fragment;

class ReadingsReloadTask implements Runnable {
    final HomeReadingsFragment fragment;

    ReadingsReloadTask(HomeReadingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshListView(fragment.readingsList);
    }
}
