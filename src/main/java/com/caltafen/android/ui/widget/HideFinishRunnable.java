package com.caltafen.android.ui.widget;

/** Runs when the animation is over: records the new state and tells the listener. */
class HideFinishRunnable implements Runnable {
    private final ExpandableLayout layout;

    HideFinishRunnable(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.opened = false;
        layout.animating = false;
        if (layout.expandListener != null) {
            layout.expandListener.onCollapse(layout);
        }
    }
}
