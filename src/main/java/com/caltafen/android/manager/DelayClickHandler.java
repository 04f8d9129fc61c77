/*
 * Runs on the Handler's thread and calls the clicker registered for msg.what with msg.obj, but
 * only if that clicker is still registered at that moment.
 */
package com.caltafen.android.manager;

import android.os.Handler;
import android.os.Message;

class DelayClickHandler extends Handler {

	final ClickManager manager;

	DelayClickHandler(ClickManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (this.manager.clickers.get(msg.what) != null) {
            this.manager.clickers.get(msg.what).delay(msg.obj);
		}
	}

}
