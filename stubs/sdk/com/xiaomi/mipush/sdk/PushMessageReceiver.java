/*
 * Plain stand-in for the Xiaomi push SDK's PushMessageReceiver. The stand-in push service (MiPushClient, or a
 * test) sends the app's receiver one of two broadcasts:
 *   action com.xiaomi.mipush.RECEIVE_MESSAGE: string extra "kind" = clicked | arrived | pass_through; every
 *   other string extra is a field of the message;
 *   action com.xiaomi.mipush.COMMAND_RESULT: string extra "command" (register, set-alias ...), long extra
 *   "result_code".
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String ACTION_COMMAND = "com.xiaomi.mipush.COMMAND_RESULT";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (ACTION_COMMAND.equals(intent.getAction())) {
            MiPushCommandMessage message = new MiPushCommandMessage(extras.getString("command"),
                    extras.getLong("result_code"));
            if ("register".equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            } else {
                onCommandResult(context, message);
            }
        } else if (ACTION_MESSAGE.equals(intent.getAction())) {
            Map<String, String> fields = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!"kind".equals(key) && value instanceof String) fields.put(key, (String) value);
            }
            MiPushMessage message = new MiPushMessage(fields);
            String kind = extras.getString("kind");
            if ("clicked".equals(kind)) {
                onNotificationMessageClicked(context, message);
            } else if ("arrived".equals(kind)) {
                onNotificationMessageArrived(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        }
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
