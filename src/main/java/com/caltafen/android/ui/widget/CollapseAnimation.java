/*
 * Animation that shrinks a view's layout height linearly with interpolated time. On the final
 * frame it sets the view GONE instead of leaving it at height 0.
 */
package com.caltafen.android.ui.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Shrinks the view's height from its initial height to 0, then hides it. */
class CollapseAnimation extends Animation {
    private final ExpandableLayout layout;
    private final View view;
    private final int initialHeight;

    CollapseAnimation(ExpandableLayout layout, View view, int initialHeight) {
        this.layout = layout;
        this.view = view;
        this.initialHeight = initialHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // For example, an initial height of 200 at t=0.25 gives 200-50=150.
            view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    /**
     * Returning true tells the animation framework that the view's bounds change on each frame.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
