/* Plain stand-in for the Huawei push SDK's pushagent.PushManager: setTags, kept with the api PushManager's tags. */
package com.huawei.android.pushagent;

import android.content.Context;

import java.util.Map;

public class PushManager {
    public static void setTags(Context context, Map<String, String> tags) {
        com.huawei.android.pushagent.api.PushManager.setTags(context, tags);
    }
}
