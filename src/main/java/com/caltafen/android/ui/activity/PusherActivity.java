/*
 * Passes a tab index from a push on to the main screen. It reads the foragname extra, with blank
 * becoming "0", and posts that value on the bus as an EventPusher. It then finishes itself and
 * starts MainActivity with the same value in a bundle.
 */
package com.caltafen.android.ui.activity;

import android.os.Bundle;

import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.EventPusher;
import com.caltafen.library.utils.StrUtils;

/**
 * 快速推送跳转（直接跳转到首页，然后再跳转到具体位置）
 */
public class PusherActivity extends BaseQuActivity{

	@Override
	protected int setContentLayout() {
		return R.layout.activity_main_push;
	}

	@Override
	protected void buildContentView() {
		// 推送点击
		String forgname = getIntent().getStringExtra(MainActivity.INTENT_FRAGMENT_INDEX);
		// The value must be a decimal int, or parseInt below throws.
		forgname = StrUtils.isBlank(forgname) ? "0" : forgname;
		
		Bundle bundle = new Bundle();
		bundle.putString(MainActivity.INTENT_FRAGMENT_INDEX, forgname);
		
		// 事件分发，进行处理
		BusProvider.getInstance().post(new EventPusher("", Integer.parseInt(forgname)));
		
		// 跳转到首页
		finish();
		activitySwitchWithBundle(MainActivity.class,bundle);
		
	}

	@Override
	protected void initViewData() {
		
	}
	

}
