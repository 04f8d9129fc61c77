/*
 * Dismisses the share dialog that StockReportShareDialogDelayClicker stored in activity.dialog,
 * reached through the clicker that created this listener.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

class StockReportDialogCloseListener implements View.OnClickListener {

	final StockReportShareDialogDelayClicker dialogClicker;
	
	StockReportDialogCloseListener(StockReportShareDialogDelayClicker clicker){
			
		this.dialogClicker = clicker;
	}
	
	@Override
	public void onClick(View v) {
		
		dialogClicker.activity.dialog.dismiss();
		
	}

}
