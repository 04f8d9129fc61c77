/*
 * Handles the title bar of the sales-department detail screen: the left button closes the screen,
 * and the right button switches to SalesDepartSearchActivity.
 */
package com.caltafen.android.ui.activity.rankings;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

/**
 * 营业部详情标题栏监听器
 */
class SalesDepartTitleBarListener implements TitleBarListener {

	final SalesDepartDetailActivity activity;

	SalesDepartTitleBarListener(SalesDepartDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClicked(int type, View view) {
		activity.finish();
	}

	@Override
	public void onRightClicked(int type, View view) {
		activity.activitySwitch(SalesDepartSearchActivity.class);
	}
}
