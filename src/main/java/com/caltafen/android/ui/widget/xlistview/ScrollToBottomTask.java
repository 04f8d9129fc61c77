package com.caltafen.android.ui.widget.xlistview;

import android.view.View;

/**
 * Task that scrolls the XScrollView fully to its bottom.
 */
class ScrollToBottomTask implements Runnable
{
	final XScrollView scrollView;
	
	ScrollToBottomTask(XScrollView scrollView)
	{
		this.scrollView = scrollView;
	}
	
	@Override
	public void run()
	{
        // Scrolls to the bottom and moves focus to the bottommost focusable view.
        scrollView.fullScroll(View.FOCUS_DOWN);
	}
}
