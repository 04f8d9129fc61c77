/*
 * Runnable that swaps the fragment's two chart WebViews, reaching them through the fragment of the
 * JsChartObject2 it was built with.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.library.utils.LogUtils;

// Hides the first chart WebView and shows the second one.
class ChartWebView2ShowRunnable implements Runnable {
	final HomeMarketFragment.JsChartObject2 jsChartObject2;

	ChartWebView2ShowRunnable(HomeMarketFragment.JsChartObject2 jsChartObject2) {
		this.jsChartObject2 = jsChartObject2;
	}

	@Override
	public void run() {
		// GONE, not INVISIBLE, so the hidden chart also gives up its layout space.
		jsChartObject2.fragment.chartWebView.setVisibility(View.GONE);
		jsChartObject2.fragment.chartWebView2.setVisibility(View.VISIBLE);
		LogUtils.d("mwebview2", "mwebview");
	}
}
