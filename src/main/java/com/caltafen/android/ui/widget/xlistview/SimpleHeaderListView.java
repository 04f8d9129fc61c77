package com.caltafen.android.ui.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a plain header; tapping the header scrolls the list back to its top.
 */
public class SimpleHeaderListView extends ListView {

	public SimpleHeaderListView(Context context) {
		this(context, null);
	}

	public SimpleHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TextView header = new TextView(context);
		header.setOnClickListener(new SimpleHeaderClickListener(this));
		addHeaderView(header, null, false);
	}

	void handleClick() {
		setSelection(0);
	}
}
