/*
 * A GridView that measures tall enough for every row, for use inside a scrolling parent, with
 * overscroll turned off when it is built.
 */
package com.caltafen.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HeightFixedGridView extends GridView{

	public HeightFixedGridView(Context context) {
		super(context);
		initView(context);
	}

	public HeightFixedGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public HeightFixedGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public void initView(Context context){
		setOverScrollMode(OVER_SCROLL_NEVER);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // Shifting by two keeps the size inside the 30 bits a MeasureSpec leaves for size, so
	    // AT_MOST asks for the full content height.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
	            MeasureSpec.AT_MOST);
	    super.onMeasure(widthMeasureSpec, expandSpec);  
	}
}
