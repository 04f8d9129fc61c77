package com.caltafen.android.ui.widget;

/** Runs when the animation is over: records the new state and tells the listener. */
class ShowFinishRunnable implements Runnable {
    private final ExpandableLayout layout;

    ShowFinishRunnable(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.opened = true;
        layout.animating = false;
        if (layout.expandListener != null) {
            layout.expandListener.onExpand(layout);
        }
    }
}
