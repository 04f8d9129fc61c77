package com.caltafen.android.ui.fragment;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

/**
 * JavaScript bridge of the first chart webview.
 */
class HomeMarketFragment$JsChartObject
{
    final HomeMarketFragment fragment;
    Context mctx;

    public HomeMarketFragment$JsChartObject( HomeMarketFragment fragment, Context ctx )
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
        if ( fragment.chartWebView.getVisibility() == View.GONE )
        {
            fragment.getActivity().runOnUiThread( new ChartWebViewShowRunnable( this ) );
        }
    }
}
