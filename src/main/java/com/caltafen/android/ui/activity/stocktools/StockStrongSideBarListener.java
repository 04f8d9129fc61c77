/*
 * Scrolls the industry list to the side-bar letter the user touches.
 */
package com.caltafen.android.ui.activity.stocktools;

class StockStrongSideBarListener implements com.caltafen.android.ui.widget.cityselected.SideBar.OnTouchingLetterChangedListener {
    final StockStrongActivity activity;

    StockStrongSideBarListener(StockStrongActivity stockstrongactivity) {
        super();
        activity = stockstrongactivity;
    }

    public void onTouchingLetterChanged(String s) {
    	// indexOf looks for the letter as a whole entry in industryNames. The first match, or -1
    	// when it is absent, is stored in industryIndex and placed at the top of the list.
    	activity.industryIndex = activity.industryNames.indexOf(s);
        activity.industryList.setSelection(activity.industryIndex);
        activity.industryList.setSelectionFromTop(activity.industryIndex, 0);
    }
}
