package com.caltafen.android.ui.widget.xlistview;

import android.view.View;

/**
 * Forwards a click on a view to the SimpleHeaderListView.
 */
class SimpleHeaderClickListener implements View.OnClickListener
{
	final SimpleHeaderListView headerListView;

	SimpleHeaderClickListener(SimpleHeaderListView headerListView)
	{
		this.headerListView = headerListView;
	}

	@Override
	public void onClick(View v)
	{
		// Every click goes to handleClick, whatever view was hit.
		headerListView.handleClick();
	}
}
