/* Plain stand-in for the Umeng analytics SDK (AnalyticsConfig): only the member the app calls; it does nothing. */
package com.umeng.analytics;

import android.content.Context;

public class AnalyticsConfig {
    public static void setAppkey(Context context, String appkey) {
    }
}
