/*
 * Reacts to each broadcast it receives by reading the current refresh interval through
 * NetState.getRefreshTimer. It posts that interval as an EventRefreshChangeTime on the shared bus
 * for subscribers.
 */
package com.caltafen.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.EventRefreshChangeTime;
import com.caltafen.android.constant.state.NetState;

public class NetStateReceiver  extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		long refreshTime = NetState.getRefreshTimer(context);
		BusProvider.getInstance().post(new EventRefreshChangeTime(refreshTime));
	}
}
