package com.caltafen.android.ui.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

// js监听
class ReadingsWebviewActivity$myGetValueInterface {
	Context mctx;
	final ReadingsWebviewActivity activity;

	public ReadingsWebviewActivity$myGetValueInterface(ReadingsWebviewActivity activityaArg, Context mctx) {
		this.activity = activityaArg;
		this.mctx = mctx;
	}

	// 被JS调用的
	@JavascriptInterface
	public void getNumber(String homeJson) {
		// JavaScript calls arrive on a WebView thread, not the UI thread. handler2 moves the work
		// onto the main thread.
		activity.handler2.post(new ReadingsNumRunnable(this, homeJson));
	}
}
