/*
 * Drives a PullScrollView's bounce-back after release: each message 1 moves the content's scroll
 * offset one bounceStep toward zero, then reposts itself after 10 ms until the offset reaches zero
 * or bouncing is cleared.
 */
package com.caltafen.android.ui.view;

import android.os.Handler;
import android.os.Message;

class PullScrollHandler extends Handler {

	final PullScrollView scrollView;

	PullScrollHandler(PullScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void handleMessage(Message msg) {
		if (1 == msg.what) {
			if (0 != scrollView.releaseScrollY && scrollView.bouncing) {
				scrollView.releaseScrollY -= scrollView.bounceStep;
				// Example: an offset of -100 with a step of -30 goes -70, -40, -10, then 20; the
				// sign flip means zero was passed, so onPullDown fires once (refreshing blocks
				// repeats) and the offset is pinned at 0.
				if(scrollView.bounceStep < 0 && scrollView.releaseScrollY > 0 
				   || scrollView.bounceStep > 0 && scrollView.releaseScrollY < 0){
					// 越过0点跳出并定在0的位置	
					if(scrollView.bounceStep < 0 && scrollView.releaseScrollY > 0 
					   && !scrollView.refreshing && scrollView.pullDownListener != null){		
						// 表示已经回弹到出现最上头View起点位置,可以刷新
						scrollView.pullDownListener.onPullDown();
						scrollView.refreshing = true;
					}
					scrollView.releaseScrollY = 0;
				}
				scrollView.contentView.scrollTo(0, scrollView.releaseScrollY);
				sendEmptyMessageDelayed(1, 10);
			}

		}
	}
}
