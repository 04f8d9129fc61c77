/*
 * Tags this device with the Huawei push agent so the server can target it. One method requests a
 * push token and marks the vendor as HUAWEI. Others write the device id under a USER_ID or
 * DEVICE_ID key, and the remaining two blank or delete those keys. Every call takes its context
 * from the QuApplication singleton, so that must be initialised first.
 */
package com.caltafen.android.service.huawei;

import com.huawei.android.pushagent.api.PushManager;
import com.caltafen.android.QuApplication;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.utils.device.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HwPushRegister {

    /**
     * The USER_ID tag is given the device id, not a separate user id. Nothing is sent when the id
     * is null or empty.
     */
    public static void setUserIdAsAlias() {
        String deviceId = DeviceInfo.getDeviceId(QuApplication.instance());
        if (deviceId!= null && !deviceId.isEmpty()) {
            String userId = String.valueOf(deviceId);
            HashMap<String, String> tags = new HashMap<>();
            tags.put("USER_ID", userId);
            PushManager.setTags(QuApplication.instance().getApplicationContext(), tags);
        }
    }

    public static void setDeviceIdAsAlias() {
        String deviceId = DeviceInfo.getDeviceId(QuApplication.instance());
        if (deviceId!= null && !deviceId.isEmpty()) {
            String userId = String.valueOf(deviceId);
            HashMap<String, String> tags = new HashMap<>();
            tags.put("DEVICE_ID", userId);
            PushManager.setTags(QuApplication.instance().getApplicationContext(), tags);
        }
    }

    /**
     * Sets USER_ID to an empty string instead of removing the key. DEVICE_ID and VENDOR keep their
     * values.
     */
    public static void clearAlias() {
        HashMap<String, String> tags = new HashMap<>();
        tags.put("USER_ID", "");
        PushManager.setTags(QuApplication.instance().getApplicationContext(), tags);
    }

    public static void clearAllTags(){
        List<String> tags = new ArrayList<>();
        tags.add("USER_ID");
        tags.add("VENDOR");
        // Any failure to delete is reported to ErrorReport and swallowed, so callers never see the
        // exception. DEVICE_ID is not in this list and stays set.
        try {
            PushManager.deleteTags(QuApplication.instance().getApplicationContext(), tags);
        } catch (Exception e) {
            ErrorReport.reportException(e, "Clear Huawei tags failed");
        }
    }

    public static void registerPushService() {
        HashMap<String, String> tags = new HashMap<>();
        tags.put("VENDOR", "HUAWEI");
        PushManager.requestToken(QuApplication.instance().getApplicationContext());
        // Calls setTags on the pushagent-package PushManager, not on the api-package one imported
        // at the top.
        com.huawei.android.pushagent.PushManager.setTags(QuApplication.instance().getApplicationContext(), tags);
    }


}
