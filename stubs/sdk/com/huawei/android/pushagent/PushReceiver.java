/* Plain stand-in for the Huawei push SDK's PushReceiver: only its nested Event type, which the app's receiver takes. */
package com.huawei.android.pushagent;

public class PushReceiver {
    public enum Event {
        NOTIFICATION_OPENED
    }
}
