/*
 * Jumps the concept list to the side-bar letter the user touches.
 */
package com.caltafen.android.ui.activity.stocktools;

class StockStrongConceptSideBarListener implements com.caltafen.android.ui.widget.cityselected.SideBar.OnTouchingLetterChangedListener {
    final StockStrongActivity activity;

    StockStrongConceptSideBarListener(StockStrongActivity stockstrongactivity) {
        super();
        activity = stockstrongactivity;
    }

    public void onTouchingLetterChanged(String s) {
    	// The letter is matched as a whole entry of conceptNames. Its first position, or -1 if it
    	// is absent, is kept in conceptIndex and placed at the top of the list.
    	activity.conceptIndex = activity.conceptNames.indexOf(s);
    	activity.conceptList.setSelection(activity.conceptIndex);
    	activity.conceptList.setSelectionFromTop(activity.conceptIndex, 0);
    }
}
