/*
 * EditText that shows a clear icon in its right drawable slot while it is focused and not empty,
 * and empties the text when a touch is released over that icon. Focus changes and text edits both
 * update the icon through setClearIconVisible, and afterTextChanged is forwarded to an optional
 * IAfterTextChangeListener.
 */
package com.caltafen.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

public class ClearEditText extends EditText implements TextWatcher,
		View.OnFocusChangeListener {

	/**
	 * The icon is kept here because the right slot is set to null whenever it is hidden.
	 */
	private Drawable clearIconDrawable;
	/**
	 * Holds the last focus state; onTextChanged checks it so that edits made without focus never
	 * show the icon.
	 */
	private boolean hasFocus;
	private IAfterTextChangeListener textChangeListener;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/** 初始化view **/
	private void initView() {
		clearIconDrawable = getCompoundDrawables()[2];
		if (clearIconDrawable == null) {
			// 默认的清除图标
			clearIconDrawable = getResources().getDrawable(
					2130837627);
		}
		// Compound drawables need bounds before they can be drawn, so these are set once to the
		// icon's intrinsic size.
		clearIconDrawable.setBounds(0, 0,
				clearIconDrawable.getIntrinsicWidth(),
				clearIconDrawable.getIntrinsicHeight());
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点发生变化的监听器
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生变化的监听
		addTextChangedListener(this);
	}

	/**
	 * 设置晃动动画
	 * 
	 * @param counts
	 *            1秒钟晃动多少下
	 */
	public static Animation shakeAnimation(int counts) {
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		// The cycle interpolator swings the 10-pixel shift back and forth counts times within the
		// 1000 ms; counts of 5 gives five shakes.
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(textChangeListener != null){
			textChangeListener.onTxtAfterChange(s);
		}
	}

	/**
	 * 设置监听内容改变变化监听器
	 * 
	 * @param textChangeListener
	 */
	public void setOnTxtChanged(IAfterTextChangeListener textChangeListener) {
		this.textChangeListener = textChangeListener;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (hasFocus) {
			setClearIconVisible(s.length() > 0);
		}
	}

	/**
	 * <p>
	 * Title: hasFoucs
	 * </p>
	 * <p>
	 * Description: 判断当前输入框是否获得焦点
	 * </p>
	 * 
	 * @return true 是
	 */
	public boolean hasFoucs() {
		return hasFocus;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFocus = hasFocus;
		if (hasFocus) {
			// On gaining focus, the icon appears only if text is already present; losing focus
			// always hides it.
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 设置清除图标的显示与隐藏，调用
	 * setCompoundDrawables为EditText绘制上去
	 * 
	 * @param visible
	 */
	public void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIconDrawable : null;
		// The other three slots are read back and passed unchanged, so only the right drawable
		// changes.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/**
	 * 当手指抬起的位置在清除图标的区域时，清空输入内容；
	 * 图标区域通过EditText的宽度减去总右内边距和右内边距来计算
	 * 
	 * @param event
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// A hit needs x strictly between the width minus the total right padding and the
				// width minus the right padding; for example, a width of 400 with paddings of 60
				// and 10 gives 340 to 390.
				boolean touchable = event.getX() > (getWidth()
						- getTotalPaddingRight())
						&& (event.getX() < (getWidth() - getPaddingRight()));
				if (touchable) {
					// This fires onTextChanged with a length of 0, which hides the icon while the
					// field is focused.
					this.setText("");
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 设置晃动
	 */
	public void setShakeAnimation() {
		this.setAnimation(shakeAnimation(5));
	}

	public interface IAfterTextChangeListener{

		void onTxtAfterChange(Editable s);

	}

	public interface onTextChanged {
	}
}
