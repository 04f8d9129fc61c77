/*
 * A ListView meant for a scrolling parent: onMeasure replaces the height limit with the largest
 * AT_MOST size so every row is laid out, and all four constructors turn off overscroll through
 * initView.
 */
package com.caltafen.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度无限 ListView
 */
public class HeightFixedListView extends ListView{
	public HeightFixedListView(Context context) {
		super(context);
		initView(context);
	}

	public HeightFixedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public HeightFixedListView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public HeightFixedListView(Context context, AttributeSet attrs,int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	public void initView(Context context){
		setOverScrollMode(OVER_SCROLL_NEVER);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // The incoming height spec is ignored; Integer.MAX_VALUE >> 2 is the largest size that
	    // fits beside the two mode bits of a MeasureSpec.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
	            MeasureSpec.AT_MOST);
	    super.onMeasure(widthMeasureSpec, expandSpec);  
	}
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
