/*
 * Handles Huawei push agent callbacks for notification events, raw message payloads and token
 * delivery. The event and token handlers read their values from the extras bundle they are given.
 */
package com.caltafen.android.service.huawei;

import android.content.Context;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;

public class HwMessageReceiver extends PushEventReceiver {

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        // The bundle must be non-null, because getString is called on it directly.
        String url          = extras.getString("url");
        String title        = extras.getString("title");
        String stockCode  = extras.getString("foragname");
    }




    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // Returns false for every raw payload, whatever its bytes or bundle hold.
        return false;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
    }
}
