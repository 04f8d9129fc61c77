/*
 * Chains animations on a FloatView: when the animation this listener is attached to ends, it
 * starts the view's out animation, and it ignores repeat and start events.
 */
package com.caltafen.android.ui.view;

import android.view.animation.Animation;

class FloatViewAnimationListener implements Animation.AnimationListener {
	
	final FloatView floatView;

	FloatViewAnimationListener(FloatView floatView) {
		this.floatView = floatView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		floatView.startOutAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
	
}
