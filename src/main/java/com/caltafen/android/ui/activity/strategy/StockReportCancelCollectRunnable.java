/*
 * Applies a confirmed uncollect on the handler's thread: swaps the favourite button's left
 * drawable, clears isFavorite so the next tap collects again, posts a NotCollectStrategyEvent with
 * the strategy id and shows a success message.
 */
package com.caltafen.android.ui.activity.strategy;

import android.graphics.drawable.Drawable;

import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.NotCollectStrategyEvent;

class StockReportCancelCollectRunnable implements Runnable {

	final StockReportCancelSuccessCallback callback;
	
	StockReportCancelCollectRunnable(StockReportCancelSuccessCallback cb){
		
		this.callback = cb;
		
	}
	
	@Override
	public void run() {
		
		// 取消收藏
		Drawable drawable = callback.activity.getResources().getDrawable(2130903220);
		
		// setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
		// size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		
		callback.activity.favoriteButton.setCompoundDrawables(drawable, null, null, null);
		
		callback.activity.isFavorite = false;
		
		// 触发取消收藏
		NotCollectStrategyEvent ncsEvent = new NotCollectStrategyEvent(callback.activity.strategyId);
		
		BusProvider.getInstance().post(ncsEvent);
		
		// Toast
		callback.activity.showSuccMsg("取消收藏成功");

	}

}
