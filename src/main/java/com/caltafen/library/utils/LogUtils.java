/*
 * Thin wrappers over android.util.Log that all check one static enabled flag, which openLog
 * toggles. Every method except the two-argument d uses the fixed tag.
 */
package com.caltafen.library.utils;

import android.util.Log;

public class LogUtils {

	private static String LOG_TAG = "SampleApp";
	private static boolean enabled = true;

	public static void d(String msg) {
		if(enabled) {
			Log.d(LOG_TAG, msg);
		}
	}
	
	public static void d(String tag,String msg) {
		if(enabled) {
			Log.d(tag, msg);
		}
	}
	
	public static void e(String msg) {
		if(enabled) {
			Log.e(LOG_TAG, msg);
		}
	}
	
	public static void i(String msg) {
		if(enabled) {
			Log.i(LOG_TAG, msg);
		}
	}
	
	public static void openLog(boolean enable) {
		// The new setting applies to every later call from anywhere in the process.
		enabled = enable;
	}
	
	public static void w(String msg) {
		if(enabled) {
			Log.w(LOG_TAG, msg);
		}
	}

}
