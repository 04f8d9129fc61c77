/*
 * Lazily created singleton that maps integer ids to iDelayClicker callbacks and fires them through
 * an Android Handler. Each DelayClick or DelaySubmit call for a registered id first removes any
 * pending message with that id and then posts a new one. Repeated calls within the delay therefore
 * collapse into one callback, carrying the last call's param. DelayClickHandler looks the id up
 * again when the message runs, so unregistering before then stops the call.
 */
package com.caltafen.android.manager;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

public class ClickManager {
	
	private static ClickManager instance = null;

	HashMap<Integer, iDelayClicker> clickers = new HashMap<Integer, iDelayClicker>();
	/**
	 * Created as a field, so the handler is bound to the looper of the thread that first calls
	 * instance().
	 */
	private Handler handler = new DelayClickHandler(this);
	
	private ClickManager() {
		
	}

	public static synchronized ClickManager instance() {
		if (instance == null) {
			instance = new ClickManager();
		}
		return instance;
	}

	public synchronized void DelayClick(int messageid) {
		// Ids that were never registered are ignored, and nothing is queued for them.
		if (clickers.containsKey(messageid)) {
			handler.removeMessages(messageid);
			Message msg = Message.obtain();
			msg.what = messageid;
			handler.sendMessageDelayed(msg, 0);
		}
	}


    public synchronized void DelayClick(int messageid, int delaytime) {
        if (clickers.containsKey(messageid)) {
            handler.removeMessages(messageid);
            Message msg = Message.obtain();
            msg.what = messageid;
            handler.sendMessageDelayed(msg, delaytime);
        }
    }

	public synchronized void DelayClick(int messageid, Object param) {
		if (clickers.containsKey(messageid)) {
			handler.removeMessages(messageid);
			Message msg = Message.obtain();
			msg.what = messageid;
			msg.obj = param;
			handler.sendMessageDelayed(msg, 0);
		}
	}

	public synchronized void DelayClick(int messageid, Object param, int delaytime) {
		if (clickers.containsKey(messageid)) {
			handler.removeMessages(messageid);
			Message msg = Message.obtain();
			msg.what = messageid;
			msg.obj = param;
			handler.sendMessageDelayed(msg, delaytime);
		}
	}


	public synchronized void DelaySubmit(int messageid) {
		if (clickers.containsKey(messageid)) {
			handler.removeMessages(messageid);
			Message msg = Message.obtain();
			msg.what = messageid;
			handler.sendMessageDelayed(msg, 0);
		}
	}

	public synchronized void Register(Integer index, iDelayClicker delayClicker) {
		if (clickers.containsKey(index)) {
			clickers.remove(index);
		}
		clickers.put(index, delayClicker);
		
	}

	public void clear() {
		clickers.clear();
	}

	public synchronized void unRegister(Integer index) {
		clickers.remove(index);
		
	}

}
