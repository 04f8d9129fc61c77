/*
 * Static facade over one private SharedPreferences file. init must run before any getter or
 * setter, since all of them use the shared field it sets. The one-argument getters fall back to
 * false, 0 or the empty string, and each setter commits its single value at once.
 */
package com.caltafen.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

	private static SharedPreferences preferences;

	public static boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public static float getFloat(String key) {
		return getFloat(key, 0);
	}

	public static float getFloat(String key, float defValue) {
		return preferences.getFloat(key, defValue);
	}

	public static int getInt(String key) {
		return getInt(key, 0);
	}

	public static int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public static long getLong(String key) {
		return getLong(key, 0);
	}

	public static long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

	public static String getString(String key) {
		return getString(key, "");
	}

	public static String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public static void init(Context context) {
		// Every call uses the same file name and mode, so calling init again rebinds to the same
		// store.
		preferences = context.getSharedPreferences("T9", Context.MODE_PRIVATE);
	}

	public static void setBoolean(String key, boolean value) {
		// commit writes synchronously and returns only after the change is saved, so a caller
		// waits on the disk write.
		preferences.edit().putBoolean(key, value).commit();
	}

	public static void setFloat(String key, float value) {
		preferences.edit().putFloat(key, value).commit();
	}

	public static void setInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public static void setLong(String key, long value) {
		preferences.edit().putLong(key, value).commit();
	}

	public static void setString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

}
