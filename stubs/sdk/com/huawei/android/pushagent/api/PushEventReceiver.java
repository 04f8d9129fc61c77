/*
 * Plain stand-in for the Huawei push SDK's PushEventReceiver. Broadcasts from the stand-in push service (or a
 * test): action com.huawei.android.push.intent.RECEIVE with byte[] extra "msg" (a pushed message),
 * com.huawei.android.push.intent.REGISTRATION with string extra "token", and
 * com.huawei.android.push.intent.CLICK (a notification opened); the intent's extras go along as the Bundle.
 */
package com.huawei.android.pushagent.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;

public abstract class PushEventReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = String.valueOf(intent.getAction());
        if (action.endsWith(".RECEIVE")) {
            onPushMsg(context, extras.getByteArray("msg"), extras);
        } else if (action.endsWith(".REGISTRATION")) {
            onToken(context, extras.getString("token"), extras);
        } else if (action.endsWith(".CLICK")) {
            onEvent(context, PushReceiver.Event.NOTIFICATION_OPENED, extras);
        }
    }

    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
    }

    public abstract boolean onPushMsg(Context context, byte[] msg, Bundle bundle);

    public abstract void onToken(Context context, String token, Bundle extras);
}
