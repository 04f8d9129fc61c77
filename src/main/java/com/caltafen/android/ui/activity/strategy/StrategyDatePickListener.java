/*
 * Writes the picker's dateDesc into the dateText of the activity held by the owning
 * StrategyDatePickerClicker; the numeric year, month and day are ignored.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.ui.widget.pickerview.dialog.DatePickerDialog;

class StrategyDatePickListener implements DatePickerDialog.OnDatePickedListener{

	final StrategyDatePickerClicker parent;
	
	StrategyDatePickListener(StrategyDatePickerClicker daterClicker){
		
		this.parent = daterClicker;
		
	}
	
	@Override
	public void onDatePickCompleted(int year, int month, int day,
			String dateDesc) {

		parent.activity.dateText.setText(dateDesc);
		
	}

}
