/*
 * Measures the usable width for the report's range display once the area view is laid out, and
 * stores it in the activity's rangeIndex.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.caltafen.library.utils.ScreenUtils;

class ReportLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final StockReportActivity activity;

	ReportLayoutListener(StockReportActivity act, RelativeLayout areaView) {
		activity = act;
		layout = areaView;
	}

	@Override
	public void onGlobalLayout() {
		// Unregisters itself first so the width is computed only on the first layout pass.
		layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.rangeIndex = ((ViewGroup) layout.getParent()).getWidth();
		int dp22 = ScreenUtils.dip2px(activity, 22);
		// Subtracts a 22dp margin on each side; if dip2px gives 66 for 22dp, a 1080px parent
		// yields 1080 - 132 = 948.
		activity.rangeIndex = activity.rangeIndex - 2 * dp22;
	}

	final RelativeLayout layout;
}
