/*
 * Plain stand-in for the SwipeBackLayout library's activity base (no registry serves it), under the
 * package the app imports: a FragmentActivity that only remembers whether swiping back is enabled
 * (there is no swipe gesture).
 */
package com.caltafen.android.ui.widget.swipeback;

import android.support.v4.app.FragmentActivity;

public class SwipeBackActivity extends FragmentActivity {
    private boolean swipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }
}
