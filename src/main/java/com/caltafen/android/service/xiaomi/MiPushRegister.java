/*
 * Registers the app with Xiaomi push and manages the device's alias. Registration happens only in
 * the app's main process, while the SDK logger is installed in every process. Alias changes are
 * asynchronous SDK commands, and MiMessageReceiver reports the ones that fail.
 */
package com.caltafen.android.service.xiaomi;

import android.app.ActivityManager;
import android.content.Context;

import com.caltafen.android.QuApplication;
import com.caltafen.library.utils.device.DeviceInfo;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class MiPushRegister {
    public static final String TAG = "MiPushRegister";
    public static final String APP_ID = "YOUR_MI_APP_ID";
    public static final String APP_KEY = "YOUR_MI_APP_KEY";


    /**
     * The main process is the one whose name equals the package name. This returns true only when
     * that entry's pid is the current process id.
     */
    private static boolean isMainProcess(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        String packageName = context.getPackageName();

        final int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo applicationProcessInfo : processInfoList) {
            if (applicationProcessInfo.pid == pid && packageName.equals(applicationProcessInfo.processName)) {
                return true;
            }
        }

        return false;
    }

    public static void doRegister() {
        // Other app processes, such as services running in their own process, skip registration so
        // the app registers just once.
        if (isMainProcess(QuApplication.instance())) {
            MiPushClient.registerPush(QuApplication.instance(), APP_ID, APP_KEY);
        }

        MiPushLogger logger = new MiPushLogger();
        Logger.setLogger(QuApplication.instance(), logger);

    }

    /**
     * Uses the device id as the alias, exactly as setDeviceIdAsAlias does. Nothing is sent when
     * the id is null or empty.
     */
    public static void setUserIdAsAlias() {
        String userId = DeviceInfo.getDeviceId(QuApplication.instance());
        if (userId != null && !userId.isEmpty()) {
            MiPushClient.setAlias(QuApplication.instance().getApplicationContext(), String.valueOf(userId), "");
        }
    }

    public static void setDeviceIdAsAlias() {
        String userId = DeviceInfo.getDeviceId(QuApplication.instance());
        if (userId != null && !userId.isEmpty()) {
            MiPushClient.setAlias(QuApplication.instance().getApplicationContext(), String.valueOf(userId), "");
        }
    }

    public static void clearAlias(String alias) {
        MiPushClient.unsetAlias(QuApplication.instance().getApplicationContext(), alias, "");
    }

    public static void clearAllAlias(){
        // A null list means there is nothing to remove. Otherwise each alias gets its own unset
        // request.
        List<String> currentAlias = MiPushClient.getAllAlias(QuApplication.instance().getApplicationContext());
        if (currentAlias != null){
            for (String alias : currentAlias) {
                clearAlias(alias);
            }
        }
    }
}
