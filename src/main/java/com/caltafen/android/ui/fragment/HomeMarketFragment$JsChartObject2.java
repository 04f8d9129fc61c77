package com.caltafen.android.ui.fragment;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

/**
 * JavaScript bridge of the second chart webview.
 */
class HomeMarketFragment$JsChartObject2
{
    final HomeMarketFragment fragment;
    Context mctx;

    public HomeMarketFragment$JsChartObject2( HomeMarketFragment fragment, Context ctx )
    {
        this.fragment = fragment;
        this.mctx = ctx;
    }

    /**
     * Called by page script on a bridge thread, not the UI thread, so showing the view is posted
     * with runOnUiThread.
     */
    @JavascriptInterface
    public void pageLoaded()
    {
        if ( fragment.chartWebView2.getVisibility() == View.GONE )
        {
            fragment.getActivity().runOnUiThread( new ChartWebView2ShowRunnable( this ) );
        }
    }
}
