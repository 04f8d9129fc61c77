/*
 * ListView that measures itself tall enough to hold every row instead of scrolling them, by
 * replacing the height constraint with a huge AT_MOST limit.
 */
package com.caltafen.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class UnScrollListView extends ListView {
	
	public UnScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
        // Shifting right by 2 keeps the size within the 30 bits a MeasureSpec leaves for size,
        // since its top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, 
				        					         MeasureSpec.AT_MOST);
        //MeasureSpec.AT_MOST效果是子View依照自己的大小来设置自己,但是有最大值,不能超过它的parent
        super.onMeasure(widthMeasureSpec, expandSpec); 
    }
}
