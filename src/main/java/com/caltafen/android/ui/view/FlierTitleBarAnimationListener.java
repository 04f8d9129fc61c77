/*
 * When the flier title bar's animation ends, this listener starts the come-in animation toward the
 * layout's comeInTarget. Repeat and start events are ignored.
 */
package com.caltafen.android.ui.view;

import android.view.animation.Animation;

class FlierTitleBarAnimationListener implements Animation.AnimationListener{
	
	final FlierTitleBarLayout titleBarLayout;
	
	FlierTitleBarAnimationListener(FlierTitleBarLayout titleBarLayout){
		this.titleBarLayout = titleBarLayout;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// comeInTarget is read when the animation ends rather than at construction, so the latest
		// value stored on the layout is used.
		titleBarLayout.playComeInAnimation(titleBarLayout.comeInTarget);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
