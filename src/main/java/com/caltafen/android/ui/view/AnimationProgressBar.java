/*
 * A ProgressBar that animates up to a target progress instead of jumping to it. Each call resets
 * the bar to 0, cancels a previous animator that is still running, and starts an integer animator
 * from 0 to the target whose updates go to an AnimationProgressUpdater built from this bar and the
 * target.
 */
package com.caltafen.android.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimationProgressBar extends ProgressBar {

    /**
     * Kept between calls so the next call can cancel an animation still in progress.
     */
    private ValueAnimator animator;

    public AnimationProgressBar(Context context) {
        super(context);
    }

    public AnimationProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setProgressAnimationed(int progress){
        super.setProgress(0);
        if(animator!=null&&animator.isStarted()&&animator.isRunning()){
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0,progress);
        animator.addUpdateListener(new AnimationProgressUpdater(this, progress));
        // The duration scales with the target, at 15 ms per unit in integer arithmetic: progress
        // 60 gives 60*1500/100 = 900 ms, and 100 gives 1.5 s.
        animator.setDuration(progress*1500/100);//动画间隔 Durations are provided in milliseconds (ms)
        animator.start();
    }

}
