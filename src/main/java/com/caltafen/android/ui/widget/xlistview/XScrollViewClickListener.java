package com.caltafen.android.ui.widget.xlistview;

import android.view.View;

/**
 * Click listener for the XScrollView; it does nothing on click.
 */
class XScrollViewClickListener implements View.OnClickListener
{
	final XScrollView scrollView;

	XScrollViewClickListener(XScrollView scrollView)
	{
		this.scrollView = scrollView;
	}

	@Override
	public void onClick(View v)
	{
	}

}
