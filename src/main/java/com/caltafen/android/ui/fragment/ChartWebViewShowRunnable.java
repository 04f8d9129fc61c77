/*
 * Mirror of ChartWebView2ShowRunnable: makes the first chart WebView visible and removes the
 * second, reaching both through the fragment held by its JsChartObject.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.library.utils.LogUtils;

// Shows the first chart WebView and hides the second one.
class ChartWebViewShowRunnable implements Runnable {
	final HomeMarketFragment.JsChartObject jsChartObject;

	ChartWebViewShowRunnable(HomeMarketFragment.JsChartObject jsChartObject) {
		this.jsChartObject = jsChartObject;
	}

	@Override
	public void run() {
		jsChartObject.fragment.chartWebView.setVisibility(View.VISIBLE);
		LogUtils.d("mwebview", "mwebview");
		// GONE frees the second chart's layout space for the first.
		jsChartObject.fragment.chartWebView2.setVisibility(View.GONE);
	}
}
