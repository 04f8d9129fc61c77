/*
 * Builds user-agent parameters as name:value fields joined by "|": app version, Android release,
 * brand and model, screen width and height joined by a comma, and device id.
 */
package com.caltafen.android.util;

import android.content.Context;
import android.os.Build;

import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.library.utils.ScreenUtils;
import com.caltafen.library.utils.device.DeviceInfo;

public class UserAgentUtils {
	public static String getUAParams(Context context) {
		String UA = "";

		UA += "QuchaoguApp:" + GlobalConfig.app_version + "|";
		UA += "android" + ":" + Build.VERSION.RELEASE + "|";
		UA += Build.BRAND + ":" + Build.MODEL + "|";
		UA += "sc:" + ScreenUtils.getScreenW(context) + ","
				+ ScreenUtils.getScreenH(context) + "|";
		UA += "did:" + DeviceInfo.getDeviceId(context);

		return UA;
	}
}
