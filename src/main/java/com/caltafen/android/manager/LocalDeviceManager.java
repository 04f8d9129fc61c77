/*
 * Process-wide record of when device info was last reported and with which version. It is loaded
 * from SharedPreferences on the first getInstance call and written back on every update or clear.
 * isDeviceInfoReported needs only a positive time, while isCurrentVersionReported also needs the
 * stored version to be 3.0.
 */
package com.caltafen.android.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalDeviceManager {

	private static LocalDeviceManager instance = null;

	private long reportedTime = 0;
    private String reportedVersion = "1.0";

	private LocalDeviceManager() {

	}
    private boolean saveToPreferences(Context context) {
        try {
            // Any exception while saving is swallowed and shows up only as a false return, which
            // the callers here ignore.
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "spDeviceManager", Context.MODE_PRIVATE).edit();
            editor.putLong("DEVICE_REPORTED_TIME", this.reportedTime);
            editor.putString("DEVICE_REPORTED_VERSION", this.reportedVersion);
            editor.commit();
            return true;
        } catch (Exception ex) {
        }
        return false;
    }
	public static LocalDeviceManager getInstance(Context context) {
		if (instance == null) {
			instance = new LocalDeviceManager();
			// Load failures are swallowed and leave the defaults, time 0 and version 1.0, which
			// read as not reported.
			try {
				SharedPreferences preferences = context
						.getSharedPreferences("spDeviceManager",
								Context.MODE_PRIVATE);
				instance.reportedTime = preferences.getLong(
						"DEVICE_REPORTED_TIME", 0);
                instance.reportedVersion = preferences.getString(
                        "DEVICE_REPORTED_VERSION", "1.0");
			} catch (Exception ex) {
			}
		}
		return instance;
	}

	public void clearDeviceInfoReport(Context context) {
		// Only the time is reset and the stored version stays, but both checks still read false
		// because they need a positive time.
		this.reportedTime = 0;
		saveToPreferences(context);
	}

	public boolean isCurrentVersionReported() {
        return this.reportedTime > 0 && this.reportedVersion.equals("3.0");
	}
	public boolean isDeviceInfoReported() {
		return this.reportedTime > 0;
	}

	public void updateDeviceInfoReport(Context context, long reportedTime, String version) {
		this.reportedTime = reportedTime;
        this.reportedVersion = version;
		saveToPreferences(context);
	}
}
