/*
 * Sends the Xiaomi push SDK's log output to Android debug logging under MiPushRegister.TAG. Any
 * tag the SDK supplies is discarded.
 */
package com.caltafen.android.service.xiaomi;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

final class MiPushLogger implements LoggerInterface {
    @Override
    public void setTag(String tag) {
        // ignore
    }

    @Override
    public void log(String content, Throwable t) {
        Log.d(MiPushRegister.TAG, content, t);
    }

    @Override
    public void log(String content) {
        Log.d(MiPushRegister.TAG, content);
    }
}
