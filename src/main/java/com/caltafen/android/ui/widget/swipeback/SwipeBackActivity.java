package com.caltafen.android.ui.widget.swipeback;

import android.support.v4.app.FragmentActivity;

/**
 * Plain stand-in for the swipe-to-go-back activity base: a FragmentActivity that only remembers
 * whether swiping back is enabled (there is no swipe gesture).
 */
public class SwipeBackActivity extends FragmentActivity {
    private boolean swipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }
}
