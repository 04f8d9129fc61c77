/*
 * A TextView that plays an entrance or exit animation loaded from the app's animation resources.
 * Each constructor stores its context, and both start methods use it to load their animation, so
 * either can be called any time after construction.
 */
package com.caltafen.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.caltafen.android.R;

public class FloatView extends TextView {
	private Context context;

	public FloatView(Context context) {
		super(context);
		setContext(context);
	}

	public FloatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setContext(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public FloatView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		setContext(context);
	}

	private void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * Loads the entrance animation and attaches a FloatViewAnimationListener built with this view
	 * before starting it, so that listener receives this animation's callbacks; the exit animation
	 * gets no listener.
	 */
	public void startInAnimation(){
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.addhint_in);
		animation.setAnimationListener(new FloatViewAnimationListener(this));
		startAnimation(animation);
	}
	public void startOutAnimation(){
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.addhint_out);
		startAnimation(animation);
	}
	
}
