/*
 * Builds and shows the share dialog from an inflated layout, wires its dismiss button to
 * StockReportDialogCloseListener, and stores the shown dialog in activity.dialog so that listener
 * can close it.
 */
package com.caltafen.android.ui.activity.strategy;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.caltafen.android.R;
import com.caltafen.android.manager.iDelayClicker;

class StockReportShareDialogDelayClicker implements iDelayClicker {

	final StockReportActivity activity;
	
	StockReportShareDialogDelayClicker(StockReportActivity act){
			
		this.activity = act;
	}
	
	@Override
	public void delay(Object obj) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.mContext);
		
		final View dialogView = View.inflate(activity.mContext, 2130968700, null);

		builder.setView(dialogView);

		final LinearLayout dismissBtn = (LinearLayout) dialogView.findViewById(R.id.dpc_btn_dismiss);

		dismissBtn.setOnClickListener(new StockReportDialogCloseListener(this));

		// The close listener reads this field only when clicked, so assigning it after wiring the
		// listener is fine.
		activity.dialog = builder.show();
		
		// 点击空白处dismiss
		activity.dialog.setCanceledOnTouchOutside(true);


		
	}

}
