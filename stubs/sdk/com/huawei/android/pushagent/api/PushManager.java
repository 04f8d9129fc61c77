/* Plain stand-in for the Huawei push SDK's api.PushManager: the device's tags and token request, kept in memory. */
package com.huawei.android.pushagent.api;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushManager {
    private static final Map<String, String> tags = new ConcurrentHashMap<>();

    public static void setTags(Context context, Map<String, String> newTags) {
        tags.putAll(newTags);
    }

    public static void deleteTags(Context context, List<String> keys) {
        for (String key : keys) tags.remove(key);
    }

    /** A push service would answer with a token broadcast; the stand-in issues no token. */
    public static void requestToken(Context context) {
    }
}
