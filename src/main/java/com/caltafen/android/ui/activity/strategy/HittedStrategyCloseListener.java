/*
 * Closes the hit-strategy screen by finishing its activity whenever the attached view is clicked.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

class HittedStrategyCloseListener implements View.OnClickListener {

	final HittedStrategyActivity activity;
	
	HittedStrategyCloseListener(HittedStrategyActivity act){
		
			this.activity = act;
			
	}
			
	@Override
	public void onClick(View v) {
		
		activity.finish();
		
	}

}
