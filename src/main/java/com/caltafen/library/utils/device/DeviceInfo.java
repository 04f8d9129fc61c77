package com.caltafen.library.utils.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;

/** Identifies the device: the install id as device id, model, brand, OS version. */
public class DeviceInfo {

    /** The id of this installation (kept in filesDir/INSTALLATION). */
    public static String getDeviceId(Context context) {
        return Installation.id(context);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The device's ids as JSON. */
    public static String getExtInfo(Context context) {
        DeviceExtInfo info = new DeviceExtInfo();
        info.DEVICE_ID = getDeviceId(context);
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.ANDROID_ID = androidId == null ? "" : androidId;
        info.INSTALL_ID = Installation.id(context);
        return new Gson().toJson(info);
    }
}
