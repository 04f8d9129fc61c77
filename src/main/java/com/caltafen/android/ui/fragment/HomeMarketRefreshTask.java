package com.caltafen.android.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

// Timer task that hands a message with what = 1029 to the fragment's handler.
class HomeMarketRefreshTask extends TimerTask {
	final HomeMarketFragment fragment;

	HomeMarketRefreshTask(HomeMarketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// This task differs from HomeMarketSecondRefreshTask only in sending what = 1029; the
		// other sends 1290.
		Message msg = Message.obtain();
		msg.what = 1029;
		fragment.handler.sendMessage(msg);
	}
}
