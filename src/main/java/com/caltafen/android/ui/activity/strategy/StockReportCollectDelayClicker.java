/*
 * Handles a delayed tap on the favourite control: it stops with a toast when offline, stops
 * silently when isLoginAndRefresh reports no login, and otherwise calls uncollectStrategy or
 * collectStrategy according to isFavorite.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.bus.FlowBus;
import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.library.utils.NetWorkUtils;

class StockReportCollectDelayClicker implements iDelayClicker {

	final StockReportActivity activity;
	
	StockReportCollectDelayClicker(StockReportActivity act){
			
		this.activity = act;
	}
	
	@Override
	public void delay(Object obj) {
		
		if (!NetWorkUtils.isNetWorkConnected((BaseQuActivity)activity.mContext)) { // 提醒网络不给力
			
			activity.showToast("请检查您的网络");
			
			return;
			
		}
		
		boolean islogin = FlowBus.isLoginAndRefresh((BaseQuActivity)activity.mContext); //判断是否登录
		
		if ( !islogin ) return;
		
		// 已经收藏,触发取消收藏逻辑
		if (activity.isFavorite){
			
			activity.uncollectStrategy();
			
		}else {  // 请求收藏逻辑
			
			activity.collectStrategy();
			
		}
		
	}

}
