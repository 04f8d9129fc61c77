package com.caltafen.android.ui.widget.xlistview;

import android.view.View;

/**
 * Forwards a click on a view to the XListView.
 */
class XListViewClickListener implements View.OnClickListener
{
	final XListView listView;

	XListViewClickListener(XListView listView)
	{
		this.listView = listView;
	}

	@Override
	public void onClick(View v)
	{
		// The clicked view is ignored; every click calls handleClick.
		listView.handleClick();
	}

}
