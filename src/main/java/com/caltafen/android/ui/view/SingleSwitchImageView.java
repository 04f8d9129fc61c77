/*
 * An ImageView that holds an on/off flag and shows one of two image resources to match it. The
 * flag starts false, but no image is chosen until setSwitchStatus or changeSwitchStatus runs, so
 * until then the view shows whatever image its layout gives it.
 */
package com.caltafen.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 单个开关
 */
public class SingleSwitchImageView extends ImageView{

	private boolean switchStatus;
	
	public SingleSwitchImageView(Context context) {
		super(context);
		initView();
	}

	public SingleSwitchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SingleSwitchImageView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SingleSwitchImageView(Context context, AttributeSet attrs,int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private void initView(){
		
	}
	
	
	public void changeSwitchStatus(){
		// Goes through the setter so the image is swapped together with the flag.
		setSwitchStatus(!switchStatus);
	}

	public boolean getSwitchStatus() {
		return switchStatus;
	}


	public void setSwitchStatus(boolean switchStatus) {
		this.switchStatus = switchStatus;
		if(this.switchStatus){
			// switch-on image
			this.setImageResource(2130903227);
		}else{
			// switch-off image
			this.setImageResource(2130903226);
		}
	}
}
