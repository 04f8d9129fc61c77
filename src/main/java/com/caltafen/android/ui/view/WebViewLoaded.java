/*
 * WebView that signals when drawing has settled. While a DrawFinish listener is set, each onDraw
 * cancels the pending 1001 message and reposts it 200 ms later, so WebViewLoadedHandler calls
 * After() only after 200 ms pass with no further draw.
 */
package com.caltafen.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewLoaded extends WebView {
	/**
	 * A Handler built with no Looper argument binds to the thread that constructs the view, so
	 * After() runs on that thread.
	 */
	private Handler handler = new WebViewLoadedHandler(this);
	DrawFinish drawFinishListener;
	public WebViewLoaded(Context context) {
		super(context);
	}

	public WebViewLoaded(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public WebViewLoaded(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(drawFinishListener != null){
			handler.removeMessages(1001);
			Message msg = Message.obtain();
			msg.what = 1001;
			handler.sendMessageDelayed(msg, 200);
		}
	}


	public void setDf(DrawFinish df) {
		this.drawFinishListener = df;
	}

	public interface DrawFinish {

		void After();

	}

}
