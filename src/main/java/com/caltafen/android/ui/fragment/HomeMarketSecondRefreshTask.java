package com.caltafen.android.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

// Timer task that hands a message with what = 1290 to the fragment's handler.
class HomeMarketSecondRefreshTask extends TimerTask {
	final HomeMarketFragment fragment;

	HomeMarketSecondRefreshTask(HomeMarketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Message msg = Message.obtain();
		// The value 1290 is the only difference from HomeMarketRefreshTask's 1029, so changing
		// either one changes what the handler receives.
		msg.what = 1290;
		fragment.handler.sendMessage(msg);
	}
}
