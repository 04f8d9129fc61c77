/*
 * A ScrollView that fades a white background into the title bar set by setTitleBarLayout as the
 * content scrolls through the top third of the screen, and switches the bar's back icon and title
 * color between light and dark.
 */
package com.caltafen.android.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.caltafen.android.R;
import com.caltafen.library.utils.ScreenUtils;

public class TitleBarBlurScrollView extends ScrollView {

	private FlierTitleBarLayout titleBarLayout;
	private boolean darkTitle = false;
	private boolean lightTitle = false;
	private float blurDistance;
	
	public TitleBarBlurScrollView(Context context) {
		super(context);
	}

	public TitleBarBlurScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		blurDistance = (float)(ScreenUtils.getScreenH(context)/3);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(titleBarLayout==null){
			return;
		}
		if(t>blurDistance){
			return;
		}
		// Alpha grows with the scroll position: at half the distance result is 128, giving
		// "#80FFFFFF", a half-transparent white; a single hex digit is zero-padded, so 10 gives
		// "0A".
		int result = (int)((t/ blurDistance)*256);
		
		String alphaStr = Integer.toString(result, 16).toUpperCase();
		alphaStr = alphaStr.length() == 1?"0"+alphaStr:alphaStr;
		String colorStr = "#"+alphaStr+"FFFFFF";
		try {
			titleBarLayout.setBackgroundColor(Color.parseColor(colorStr));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(t>oldt){//向下滑动
			lightTitle = false;
			// The dark and light flags keep each switch from repeating on every scroll event; they
			// flip only after alpha crosses 200 in the matching direction.
			if(darkTitle||result<=200){
				return;
			}
			titleBarLayout.getLeftImageBtn().setImageResource(R.drawable.xiajiantou_icon);
			titleBarLayout.getmCenterTextView().setTextColor(0xFF000000);
			darkTitle = true;
		}else if(t<oldt){
			darkTitle = false;
			if(lightTitle||result>200){
				return;
			}
			titleBarLayout.getLeftImageBtn().setImageResource(R.drawable.back_botton);
			titleBarLayout.getmCenterTextView().setTextColor(0xFFFFFFFF);
			lightTitle = true;
		}
	}
	
	
	public void setTitleBarLayout(FlierTitleBarLayout titleBarLayout) {
		this.titleBarLayout = titleBarLayout;
	}
}
