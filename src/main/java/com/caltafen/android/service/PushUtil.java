/*
 * Routes push-service registration and alias handling to one of two providers, chosen by whether
 * the device brand is "huawei". Any exception is caught and sent through
 * ErrorReport.reportException, so callers never see it.
 */
package com.caltafen.android.service;

import com.caltafen.android.service.huawei.HwPushRegister;
import com.caltafen.android.service.xiaomi.MiPushRegister;
import com.caltafen.library.utils.device.DeviceInfo;

import java.util.Locale;

public class PushUtil {
	
	private static boolean isHuawei() {
		// Lowercasing with Locale.ENGLISH keeps the check independent of the device language,
		// since a Turkish locale would map "I" differently.
		return DeviceInfo.getBrand().toLowerCase(Locale.ENGLISH).equals("huawei");
	}
	
	public static void registerPushService() {
		try {
			if (isHuawei()) {
				HwPushRegister.registerPushService();
			} else {
				MiPushRegister.doRegister();
			}
		} catch (Exception e) {
			// isHuawei is evaluated again here to record which branch was taken.
			ErrorReport.reportException(e, "register push service failed.[isHuawei="+isHuawei()+"]");
		}
	}
	
	public static void setDeviceIdAsAlias() {
		try {
			if (isHuawei()) {
				HwPushRegister.setDeviceIdAsAlias();
			} else {
				MiPushRegister.setDeviceIdAsAlias();
			}
		} catch (Exception e) {
			ErrorReport.reportException(e, "set user id as alias failed");
		}
	}
	
	public static void setUserIdAsAlias() {
		try {
			// User-id aliases exist only on the non-Huawei path, so on Huawei devices this method
			// and clearUserIdAlias do nothing.
			if (!isHuawei()) {
				MiPushRegister.setUserIdAsAlias();
			}
		} catch (Exception e) {
			ErrorReport.reportException(e, "set user id as alias failed");
		}
	}
	
	public static void clearUserIdAlias() {
		try {
			if (!isHuawei()) {
				MiPushRegister.clearAllAlias();
			}
		} catch (Exception e) {
			ErrorReport.reportException(e, "clear user id alias failed");
		}
	}
	
}
