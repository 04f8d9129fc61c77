/*
 * Receives WebViewLoaded's delayed 1001 message and calls the view's DrawFinish listener, checking
 * it again because setDf may have cleared it during the delay; other codes are ignored.
 */
package com.caltafen.android.ui.view;

import android.os.Handler;
import android.os.Message;

class WebViewLoadedHandler extends Handler {
	final WebViewLoaded webView;
	
	WebViewLoadedHandler(WebViewLoaded webView) {
		this.webView = webView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1001:
			if(webView.drawFinishListener != null){
				webView.drawFinishListener.After();
			}
			break;
		default:
		}
	}
}
