package com.caltafen.android.ui.widget.xlistview;

import android.view.View;

/**
 * Task that scrolls the XScrollView fully to its top.
 */
class ScrollToTopTask implements Runnable
{
	final XScrollView scrollView;
	
	ScrollToTopTask(XScrollView scrollView)
	{
		this.scrollView = scrollView;
	}
	
	@Override
	public void run()
	{
        // Scrolls to the top and moves focus to the topmost focusable view.
        scrollView.fullScroll(View.FOCUS_UP);
	}
}
