/*
 * Turns a ValueAnimator's progress into integer progress on an AnimationProgressBar, scaling the
 * animator's current fraction to the range 0 to maxProgress on every frame and then requesting a
 * redraw.
 */
package com.caltafen.android.ui.view;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;

/** Listener that updates the progress of the view every time the animation is
 * updated.
 */
class AnimationProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
	
	final AnimationProgressBar progressBar;
	final int maxProgress;
	private IntEvaluator evaluator;

	AnimationProgressUpdater(AnimationProgressBar progressBar, int maxProgress) {
		this.progressBar = progressBar;
		this.evaluator = new IntEvaluator();
		this.maxProgress = maxProgress;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float fraction = animation.getAnimatedFraction();
		// IntEvaluator computes (int)(0 + fraction * maxProgress), which truncates; for example, a
		// maxProgress of 100 with fraction 0.256 gives 25.
		Integer progress = evaluator.evaluate(fraction, 0, maxProgress);
		progressBar.setProgress(progress);
		progressBar.invalidate();
	}
}
