/*
 * Finishes the ten-day trigger times activity when the attached view is clicked, closing that
 * screen.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

class StrategyTenDayTimesCloseListener implements View.OnClickListener {

	 final StrategyTenDayTimesActivity activity;
	 
	 StrategyTenDayTimesCloseListener(StrategyTenDayTimesActivity act){
		 
		 this.activity = act;
		 
	 }
	 
	@Override
	public void onClick(View v) {
		
		activity.finish();
	}

}
