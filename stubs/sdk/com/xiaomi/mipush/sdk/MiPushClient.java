/*
 * Plain stand-in for the Xiaomi push SDK's MiPushClient: registration and the device's aliases are kept in
 * memory, and each command's result goes back, on the main thread, to the app's receivers that the manifest
 * declares for it (see PushMessageReceiver), as a push service delivers it.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {
    private static String appId;
    private static final Set<String> aliases = new LinkedHashSet<>();

    public static synchronized void registerPush(Context context, String id, String key) {
        appId = id;
        Logger.log("register " + id);
        result(context, "register", 0L);
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        // As a push service does, a command before registration fails.
        if (appId != null) aliases.add(alias);
        result(context, "set-alias", appId != null ? 0L : 1L);
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
        result(context, "unset-alias", 0L);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(aliases);
    }

    private static void result(Context context, String command, long code) {
        final Intent intent = new Intent(PushMessageReceiver.ACTION_COMMAND);
        intent.setPackage(context.getPackageName());
        intent.putExtra("command", command);
        intent.putExtra("result_code", code);
        final Context app = context.getApplicationContext();
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            final String receiver = info.activityInfo.name;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((BroadcastReceiver) Class.forName(receiver).newInstance()).onReceive(app, intent);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
    }
}
