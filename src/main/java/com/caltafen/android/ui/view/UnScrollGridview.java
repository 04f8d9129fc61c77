/*
 * A GridView measured at its full content height, so a parent scroll container can show all rows
 * without the grid scrolling; unlike HeightFixedGridView it leaves overscroll as it is.
 */
package com.caltafen.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

public class UnScrollGridview extends GridView{

	public UnScrollGridview(Context context) {
		super(context);
	}

	public UnScrollGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UnScrollGridview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public UnScrollGridview(Context context, AttributeSet attrs,int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // Any height limit from the parent is replaced by the largest AT_MOST size a MeasureSpec
	    // can carry.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
	    super.onMeasure(widthMeasureSpec, expandSpec);  
	}
}
