/*
 * Shared click handler for the flier title bar's four side views: it finds which view was clicked
 * and reports the side (left or right) and the slot (1 for first, 2 for second) to the layout's
 * onTitleClickListener.
 */
package com.caltafen.android.ui.view;

import android.view.View;

class FlierTitleBarClickListener implements View.OnClickListener{
	
	final FlierTitleBarLayout titleBarLayout;
	
	FlierTitleBarClickListener(FlierTitleBarLayout titleBarLayout){
		this.titleBarLayout = titleBarLayout;
	}
	
	@Override
	public void onClick(View v) {
		// The listener is read on every click, so clicks do nothing while it is unset, and views
		// other than these four fall through silently.
		if(titleBarLayout.onTitleClickListener != null){
			if(v.equals(titleBarLayout.leftFirstView)){
				titleBarLayout.onTitleClickListener.onLeftClicked(1, titleBarLayout.leftFirstView);
			}else if(v.equals(titleBarLayout.leftSecondView)){
				titleBarLayout.onTitleClickListener.onLeftClicked(2, titleBarLayout.leftSecondView);
			}else if(v.equals(titleBarLayout.rightFirstView)){
				titleBarLayout.onTitleClickListener.onRightClicked(1, titleBarLayout.rightFirstView);
			}else if(v.equals(titleBarLayout.rightSecondView)){
				titleBarLayout.onTitleClickListener.onRightClicked(2, titleBarLayout.rightSecondView);
			}
		}
	}
	
}
