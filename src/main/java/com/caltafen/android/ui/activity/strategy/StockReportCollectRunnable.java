/*
 * Applies a confirmed collect on the handler's thread: sets the favourite button's left drawable,
 * marks isFavorite so the next tap uncollects, posts a CollectStrategyEvent with the strategy id
 * on the bus and shows a success message.
 */
package com.caltafen.android.ui.activity.strategy;

import android.graphics.drawable.Drawable;

import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.CollectStrategyEvent;

class StockReportCollectRunnable implements Runnable{

	final StockReportCollectSuccessCallback callback;
	
	StockReportCollectRunnable(StockReportCollectSuccessCallback cb){
		
		this.callback = cb;
		
	}
	
	@Override
	public void run() {
		
		 // 转换收藏
		 Drawable drawable = callback.activity.getResources().getDrawable(2130903218);
		
		 // Bounds must be set before setCompoundDrawables, or the icon draws with zero size.
		 drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		
		 callback.activity.favoriteButton.setCompoundDrawables(drawable, null, null, null);
		
		 callback.activity.isFavorite = true;
		
		// 触发更新收藏列表
		 CollectStrategyEvent csEvent = new CollectStrategyEvent(callback.activity.strategyId);
		
		 BusProvider.getInstance().post(csEvent);
		
		 // 收藏成功
		 callback.activity.showSuccMsg("收藏成功");

	}

}
