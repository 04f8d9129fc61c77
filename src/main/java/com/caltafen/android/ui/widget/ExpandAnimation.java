/*
 * Animation that grows a view's layout height linearly from 0 to the target height. On the last
 * frame it switches to WRAP_CONTENT so that later content changes can resize the view.
 */
package com.caltafen.android.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Grows the view's height from 0 to the target height; it ends at wrap_content. */
class ExpandAnimation extends Animation {
    private final ExpandableLayout layout;
    private final View view;
    private final int targetHeight;

    ExpandAnimation(ExpandableLayout layout, View view, int targetHeight) {
        this.layout = layout;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, a target of 200 at t=0.5 gives 100. At t=1 the view gets WRAP_CONTENT
        // rather than the fixed target height.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
