package com.caltafen.android.listener;

import android.view.View;

public interface TitleBarListener {
	/**
	 * 左边按钮事件监听
	 * 
	 * @param itemId
	 * @param view
	 *            根据给给每个按钮的赋值来做处理
	 */
	public void onLeftClicked(int itemId, View view);

	/**
	 * 右边按钮事件监听
	 * 
	 * @param itemId
	 * @param view
	 *            根据给给每个按钮的赋值来做处理
	 */
	public void onRightClicked(int itemId, View view);
}
