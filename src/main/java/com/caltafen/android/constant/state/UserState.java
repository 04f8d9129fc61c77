/*
 * Keeps the signed-in user's id, mobile number, session string and device-report state in one
 * lazily created, process-wide instance stored in the private quchaogu_app preferences.
 * getInstance loads the saved values on its first call. Each mutator changes fields and then
 * rewrites every stored field through saveToPrefs. The session string is restored only while its
 * saved timestamp is within GlobalConfig.cookie_lifetime. currBalance lives only in memory.
 */
package com.caltafen.android.constant.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltafen.android.constant.GlobalConfig;

/**
 * 数据缓存类
 * 用于缓存一些用户数据
 * 本类属于全局变量类
 */
public class UserState {
	private static UserState sharedInstance = null;
	
	private String userId = "";
	private String qtString = "";
	private String mobile = "";
	private long cookieTimestamp = 0;
	private long deviceReportTime = 0;
	private String reportedAppVersion = "1.0";
	//当前余额
	private long currBalance = 0;
	
	private UserState() {
		
	}
	private boolean saveToPrefs(Context ctx) {
		boolean succeeded = false;
		try {
			SharedPreferences preferences = ctx.getSharedPreferences("quchaogu_app", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("user_id", userId);
			editor.putString("mobile", mobile);
			editor.putString("qtstr", qtString);
			editor.putLong("cookie_timestamp", cookieTimestamp);
			editor.putLong("device_reported", deviceReportTime);
			editor.putString("", reportedAppVersion);
			// commit writes synchronously, and this method reports true whenever no exception is
			// thrown.
			editor.commit();
			succeeded = true;
		} catch (Exception e) {}
		return succeeded;
	}	
	public boolean clearQTString(Context ctx) {
		// Clears the id and the session string but keeps the mobile number and cookie timestamp.
		this.userId = "";
		this.qtString = "";
		return this.saveToPrefs(ctx);
	}	
	//更新qtstring
	public void updateCookie(Context ctx, String mobile, String qtstring, String userId) {
		this.userId = userId;
		this.mobile = mobile;
		this.qtString = qtstring;
		// Restarts the lifetime window, so checkCookieExpire returns false until cookie_lifetime
		// seconds have passed.
		this.cookieTimestamp = System.currentTimeMillis();
		this.saveToPrefs(ctx);
	}

    public void updateDeviceInfoReport(Context ctx, long timestamp, String appver) {
        deviceReportTime = timestamp;
        reportedAppVersion = appver;
        saveToPrefs(ctx);
    }
	public void clearDeviceInfoReport(Context ctx) {
		// The saved version is kept, but with the time at 0 both report checks return false.
		deviceReportTime = 0;
		saveToPrefs(ctx);
	}
	public boolean checkCookieExpire() {
        long curr = System.currentTimeMillis();
        // cookie_lifetime is scaled by 1000 to milliseconds. For example, with 3600 and a saved
        // timestamp T, the cookie counts as expired from T+3,600,000 ms onward.
        if (this.cookieTimestamp + (GlobalConfig.cookie_lifetime * 1000) > curr) {
            return false;
        } else {
            return true;
        }
    }  
	
	//获取qtstring
	public String getQTString() {
        return qtString;
    }	
	/**
	 * 获取mobile
	 */
	public String getMobile() {
		return this.mobile;
	}
	/**
	 * 获取userId
	 */
	public String getUserId() {
		return this.userId;
	}
	
    public boolean isCurrentVersionReported() {
        if (deviceReportTime > 0 && reportedAppVersion.equals(GlobalConfig.app_version)) {
            return true;
        } else {
            return false;
        }
    }	
    public boolean isDeviceInfoReported() {
        if (deviceReportTime > 0) {
            return true;
        } else {
            return false;
        }
    }	
	
	public static UserState getInstance(Context ctx) {
		if (UserState.sharedInstance == null) {
			UserState.sharedInstance = new UserState();
			try {
				SharedPreferences preferences = ctx.getSharedPreferences("quchaogu_app", Context.MODE_PRIVATE);
				UserState.sharedInstance.cookieTimestamp = preferences.getLong("cookie_timestamp", 0);
				// An expired session string is dropped at load, while the user id and mobile
				// number are restored either way.
				if (UserState.sharedInstance.cookieTimestamp + (GlobalConfig.cookie_lifetime * 1000) > System.currentTimeMillis()) {
					UserState.sharedInstance.qtString = preferences.getString("qtstr", "");
				} else {
					UserState.sharedInstance.qtString = "";
				}
				UserState.sharedInstance.userId = preferences.getString("user_id", "");
				UserState.sharedInstance.mobile = preferences.getString("mobile", "");
				UserState.sharedInstance.deviceReportTime = preferences.getLong("device_reported", 0);
				UserState.sharedInstance.reportedAppVersion = preferences.getString("", "1.0");

			} catch (Exception e) {}
		}
		return UserState.sharedInstance;
	}
	public long getCurrBalance() {
		return currBalance;
	}
	public void setCurrBalance(long currBalance) {
		this.currBalance = currBalance;
	}
 
}
