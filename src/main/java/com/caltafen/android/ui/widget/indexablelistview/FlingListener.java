/*
 * Gesture callback for IndexableListView: each fling shows the list's index scroller, if fast
 * scroll has created one, then falls back to the default handling.
 */
package com.caltafen.android.ui.widget.indexablelistview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingListener extends GestureDetector.SimpleOnGestureListener {
    final IndexableListView listView;

    FlingListener(IndexableListView listView) {
        this.listView = listView;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (this.listView.indexScroller != null) {
            this.listView.indexScroller.show();
        }

        // The default returns false, so the fling is not reported as consumed.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
